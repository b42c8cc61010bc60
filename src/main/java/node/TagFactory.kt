package node

/** Updates a [TagTarget] with new values (app.layout.ScrollState kind 3). */
fun interface TagFactory {
    fun update(target: TagTarget, values: List<Any?>)

    companion object {
        /** The factory that updates [target]. */
        @JvmStatic
        fun ofNode(target: TagTarget): TagFactory = target.tagFactory
    }
}
