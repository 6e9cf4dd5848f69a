/*
 * Random source backed by ThreadLocalRandom. Each call fetches the calling thread's own generator,
 * so one instance can be shared across threads.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override val impl: Random
        get() {
            return ThreadLocalRandom.current()
        }

    /**
     * from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
