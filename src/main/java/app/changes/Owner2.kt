package app.changes

/** A list of composition changes waiting to be applied. */
class Owner2 {
    val changes = ArrayList<Any?>()
}
