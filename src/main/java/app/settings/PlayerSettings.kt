package app.settings

/**
 * The video player's sound setting: [muted] plays at volume 0 (alerts.ui.AlertMapEffect's player effect); [isPlaying]
 * is kept when the mute button toggles it (app.compose.generated.BulletinActionLambda case 6).
 */
data class PlayerSettings(
    val muted: Boolean,
    val isPlaying: Boolean
)
