package app.util.random

import platformrandom.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Random source backed by the current thread's [ThreadLocalRandom]. */
class ThreadLocalRandomSource : PlatformRandomBase() {
    /**
     * Looked up on every call rather than stored, because ThreadLocalRandom.current() belongs to
     * the calling thread.
     */
    override fun getImpl(): Random = ThreadLocalRandom.current()
    override fun nextInt2(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong2(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun nextLong3(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
}
