/*
 * Ascending Int range with step 1, so last is never adjusted. Every empty range equals every other
 * empty range and hashes to -1.
 */
package range

public class IntRange(first: Int, last: Int) : IntProgression(first, last, 1) {

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * 1..0, the value of EMPTY, is empty under this test.
     */
    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"
}
