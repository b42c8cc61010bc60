package app.bulletin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import forecast.DayStyle
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** The day cells of the bulletin's day row, for callers that pass their Composer explicitly. */
object DayCells {

    /** A day of the row: its short weekday over its day of month, highlighted by [style] when [isSelected]. */
    @JvmStatic
    fun dayCell(modifier: Modifier?, date: LocalDate, isSelected: Boolean, style: DayStyle, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1150212371)
        composer.invokeComposable {
            val color = if (isSelected) style.selectedTextColor else style.textColor
            Column(
                (modifier ?: Modifier)
                    .background(if (isSelected) style.selectedBackground else Color.Transparent, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), color = color)
                Text(date.dayOfMonth.toString(), color = color, fontWeight = FontWeight.Bold)
            }
        }
        composer.endReplaceGroup()
    }
}
