package range

/**
 * A span of time from first to last, both included.
 */
class TimeRange(first: Long, last: Long) : LongProgression(first, last, 1)
