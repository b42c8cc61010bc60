package app.ui.localization

import androidx.compose.ui.graphics.Color

/**
 * The colours of the alert screens: the text of their filled buttons, and the danger role (delete actions) whose
 * content colour is [ThemeColors.alertRed].
 */
class AlertsColorScheme(private val buttonContent: Color, private val danger: RoleColors) {
    fun buttonContent(): Color = buttonContent
    fun danger(): RoleColors = danger

    /** The colours of one role: its content (text and icons). */
    class RoleColors(private val content: Color) {
        fun content(): Color = content
    }

    companion object {
        /** White button text; danger content in the theme's alert red. */
        @JvmField
        val Default = AlertsColorScheme(Color.White, RoleColors(Color(ThemeColors.alertRed.toULong())))
    }
}
