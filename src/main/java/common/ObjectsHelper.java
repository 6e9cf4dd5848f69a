/*
 * Equal when both are the same reference, both null, or a's equals says so.
 */
package common;

public final class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
