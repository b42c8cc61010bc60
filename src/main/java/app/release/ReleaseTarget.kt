package app.release

/** Something that closes what it holds when it is released (app.dispatch.CoroutineTask, task 12). */
interface ReleaseTarget {
    fun closeOnRelease()
}
