package dialogs

/** A dialog's title, text and button labels. */
class DialogModel(@JvmField val title: String, @JvmField val text: String, @JvmField val confirm: String, @JvmField val dismiss: String)
