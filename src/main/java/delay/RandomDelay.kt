package delay

import java.util.concurrent.TimeUnit
import random.ThreadLocalRandomSource
import range.TimeRange

object RandomDelay {
    /**
     * A random delay from range, both ends included, in milliseconds.
     */
    fun pick(range: TimeRange, unit: TimeUnit): Long =
        unit.toMillis(ThreadLocalRandomSource().nextLong(range.first, range.last + 1))
}
