/*
 * An arithmetic sequence of Ints from first by step, iterated through IntProgressionIterator. The
 * constructor rejects a step of zero or Int.MIN_VALUE and stores last pulled back to the final
 * value the steps really reach, which the iterator's stop test depends on.
 */
package range

import util.ScreenHelper

public open class IntProgression
    (val first: Int,
     last: Int,
     val step: Int) : Iterable<Int> {

    val last : Int

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        // Move last onto the last value actually reached from first by step
        var run = last
        if (step > 0) {
            // Assuming ScreenHelper.mod gives a non-negative remainder: with first=1, last=10 and
            // step=4, this subtracts (2−1) mod 4 = 1, so last becomes 9.
            if (first < run) run -= ScreenHelper.mod(
                ScreenHelper.mod(
                    run,
                    step
                ) - ScreenHelper.mod(
                    first,
                    step
                ), step
            )
        } else {
            if (step >= 0) throw IllegalArgumentException("Step is zero.")
            // Mirror case for descending steps: first=10, last=1, step=-4 adds (2−1) mod 4 = 1, so
            // last becomes 2 and the values are 10, 6, 2.
            if (first > run) run += ScreenHelper.mod(
                ScreenHelper.mod(
                    first,
                    -step
                ) - ScreenHelper.mod(
                    run,
                    -step
                ), -step
            )
        }
        this.last = run
    }

    override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)

}
