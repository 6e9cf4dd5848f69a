// Stand-in (stubs/) for Kotlin's internal platform random base class, which other modules can't
// extend: a kotlin.random.Random drawn from a java.util.Random.
package random

abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
