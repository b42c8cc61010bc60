package node

/** A target that its [TagFactory] updates with new values while it is attached (app.layout.ScrollState kind 3). */
interface TagTarget {
    fun isAttached(): Boolean

    val tagFactory: TagFactory
}
