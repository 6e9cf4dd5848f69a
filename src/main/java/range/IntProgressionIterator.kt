/*
 * Yields first, first+step, … up to and including last. last must be reachable from first by step,
 * or the walk overshoots it.
 */
package range

class IntProgressionIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    private var next = if (if (step > 0) first > last else first < last) last else first
    private var hasMore = if (step > 0) first <= last else first >= last
    override fun hasNext(): Boolean = hasMore
    override fun nextInt(): Int {
        val it = next
        // Reaching last ends the walk. A later call throws, and so does any call on an empty
        // progression, because next starts at last.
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
