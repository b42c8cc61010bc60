package forecast

import androidx.compose.ui.graphics.Color

/** Colours of a day cell of the bulletin's day row: its text, and its text and background when selected. */
data class DayStyle(val textColor: Color, val selectedTextColor: Color, val selectedBackground: Color)
