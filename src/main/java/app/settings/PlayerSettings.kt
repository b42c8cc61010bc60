package app.settings

/** The video player's sound setting: [muted] plays at volume 0 (alerts.ui.AlertMapEffect's player effect). */
data class PlayerSettings(
    val muted: Boolean
)
