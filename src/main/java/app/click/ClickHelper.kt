package app.click

/** Handles a click given the clicked list's item count. */
fun interface ClickHelper {
    fun handle(itemCount: Int): Any?
}
