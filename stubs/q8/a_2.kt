// Stand-in (stubs/) for Kotlin's internal platform random base class, under its shipped name: a
// kotlin.random.Random drawn from a java.util.Random.
package q8

abstract class a_2 : kotlin.random.Random() {
    abstract fun g(): java.util.Random

    abstract fun d(from: Int, until: Int): Int

    abstract fun f(from: Long, until: Long): Long

    override fun nextBits(bitCount: Int): Int = g().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(from: Int, until: Int): Int = d(from, until)

    override fun nextLong(from: Long, until: Long): Long = f(from, until)
}
