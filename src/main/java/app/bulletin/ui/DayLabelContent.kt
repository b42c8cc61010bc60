/*
 * Adapts two four-argument composable slots by kind. Kind 0 draws a day cell for a Day's date
 * using the DayStyle in data, and any other kind draws an hour label whose text is the String in
 * data.
 */
package app.bulletin.ui

import androidx.compose.runtime.Composer

import weather.Day
import forecast.DayStyle
import forecast.HourSlot
import hourly.HourLabels
import androidx.compose.foundation.layout.ColumnScope

class DayLabelContent(val data: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val day = p1 as Day
                val isSelected = p2 as Boolean
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Shifting left by three and keeping 0x380 moves bits 4 to 6 of changed to bits 7
                // to 9. For example, 0x30 becomes 0x180.
                DayCells.dayCell(null, day.daily.date, isSelected, data as DayStyle, composer, (changed shl 3) and 0x380)
            }
            else -> {
                val scope = p1 as ColumnScope
                val slot = p2 as HourSlot
                val composer = p3 as Composer
                (p4 as Number).toInt()
                HourLabels.label(null, data as String, composer, 0)
            }
        }
    }
}
