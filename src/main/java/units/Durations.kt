/*
 * Names the millisecond time unit as one shared constant.
 */
package units

import java.util.concurrent.TimeUnit

object Durations {
    val MILLIS: TimeUnit = TimeUnit.MILLISECONDS
}
