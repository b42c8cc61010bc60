package app.ui

/** A click handler that runs [action] ([kind] 20: the close button of a banner). */
class ClickForwarder(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
