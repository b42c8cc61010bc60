package app.changes

/** A list of composition changes waiting to be applied. */
class ChangeList {
    val changes = ArrayList<Any?>()
}
