package app.checks

/** State checks that fail with an [IllegalStateException]. */
object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
