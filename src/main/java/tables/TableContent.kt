package tables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An information table: a [title] over its [rows] (a null row is an empty line), framed in [borderColor] (the
 * content colour when null).
 */
data class TableContent(val title: String, val rows: List<String?>, val borderColor: TableColor?)

/**
 * A colour given for the light and the dark theme, as ARGB values.
 */
data class TableColor(val light: Long, val dark: Long) {
    @Composable
    fun resolve(): Color = Color(if (isSystemInDarkTheme()) dark else light)
}
