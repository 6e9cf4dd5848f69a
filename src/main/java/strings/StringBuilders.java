/*
 * Wraps the StringBuilder constructor, starting from the given text.
 */
package strings;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
