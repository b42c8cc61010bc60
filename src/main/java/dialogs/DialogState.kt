package dialogs

/** What a dialog shows: its title, its message and the choices offered. */
data class DialogState(val title: String?, val message: String, val choices: List<String>)
