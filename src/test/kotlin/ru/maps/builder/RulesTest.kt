/*
 * Checks rules that need no Android: progressions stop at the last value their step reaches, and
 * RandomDelay.pick covers a whole TimeRange.
 */
package ru.maps.builder

import delay.RandomDelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import range.IntProgression
import range.IntRange
import range.LongProgression
import range.TimeRange
import units.Durations

class RulesTest {
    @Test
    fun progressionsEndOnTheLastValueTheirStepReaches() {
        // From 1 by 3 the values are 1, 4 and 7; the next, 10, passes the end 9, so 9 itself is
        // never reached.
        assertEquals(listOf(1, 4, 7), IntProgression(1, 9, 3).toList())
        assertEquals(listOf(-5, -2, 1), IntProgression(-5, 3, 3).toList())
        // A negative step counts down 10, 7, 4; the next, 1, passes the end 2.
        assertEquals(listOf(10, 7, 4), IntProgression(10, 2, -3).toList())
        assertEquals(listOf(-1L, -4L, -7L), LongProgression(-1, -8, -3).toList())
        assertEquals(emptyList<Int>(), IntRange.EMPTY.toList())
        // A zero step is refused at construction.
        assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, 0) }
    }

    @Test
    fun theStartDelayIsDrawnFromTheWholeRange() {
        val drawn = (1..2000).map { RandomDelay.pick(TimeRange(4000, 6000), Durations.MILLIS) }
        assertTrue(drawn.all { it in 4000..6000 })
        // Over 2000 draws, values within 100 of each end must occur, so picks squeezed into the
        // middle of the range fail.
        assertTrue(drawn.min() < 4100 && drawn.max() > 5900)
    }
}
