package model

import androidx.compose.ui.graphics.Color

/**
 * A weather alert shown as a banner: [level] 1 to 3 picks the alert colours (any other level the neutral theme),
 * a specified icon colour draws the warning icon before the title or the message.
 */
data class Alert(
    val title: String?,
    val message: String?,
    val level: Int,
    val titleIconColor: Color? = null,
    val messageIconColor: Color? = null
)
