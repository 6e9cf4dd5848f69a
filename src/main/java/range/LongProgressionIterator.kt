/*
 * Walks a Long progression up to and including last, which must be reachable from first by step.
 */
package range

class LongProgressionIterator(first: Long, private val last: Long, private val step: Long) : LongIterator() {
    private var next = if (if (step > 0) first > last else first < last) last else first
    private var hasMore = if (step > 0) first <= last else first >= last
    override fun hasNext(): Boolean = hasMore
    override fun nextLong(): Long {
        val it = next
        // Hitting last clears hasMore. Calling again, or calling on an empty progression where
        // next starts at last, throws NoSuchElementException.
        if (it == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return it
    }
}
