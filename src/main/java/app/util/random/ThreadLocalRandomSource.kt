/*
 * Supplies a Kotlin Random whose every call asks ThreadLocalRandom.current() for the calling
 * thread's generator, so threads share no generator state. Ranged calls pass from (inclusive) and
 * until (exclusive) straight through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.util.random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Random source backed by the current thread's [ThreadLocalRandom]. */
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
}
