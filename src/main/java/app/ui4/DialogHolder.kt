package app.ui4

/** A dialog that can be shown and dismissed. */
interface DialogHolder {
    fun show()
    fun dismiss()
}
