/*
 * Builds the labels for a forecast day picker and hands them to DayPager. DayPickerSection packs
 * the title, header, date, hour, footer and time zone labels into an HourlyRowSlots, along with
 * the model's entries, the date, the settings and onDayChanged. Each label is a full-width Box
 * whose height is a spacing constant times the screen density. TimezoneLabel is the only label
 * with its own remembered state, a flag that shows or hides its explanation dialog.
 */
@file:JvmName("BulletinComposablesKt")

package app.compose.generated

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.ads.interactivemedia.v3.impl.f_2
import com.eldetra.component.bulletin.R
import dialog.TimezoneInfoDialog
import weather.ForecastModel2
import formatting.TimeFormat
import forecast.HourItem
import settings.DisplaySettings
import theme.LocalAppColors
import theme.LocalAppTypography
import java.time.LocalDate
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * Both constants are 15f and feed the label heights below, so changing BaseSpacing also changes
 * ItemSpacing.
 */
val BaseSpacing = 15f
val ItemSpacing = BaseSpacing

@Composable
fun DayPickerSection(
    modifier: Modifier,
    title: String,
    model: ForecastModel2,
    timezone: String?,
    date: LocalDate,
    settings: DisplaySettings,
    visible: Boolean,
    header: @Composable () -> Unit = {},
    footer: @Composable RowScope.() -> Unit = {},
    onDayChanged: (LocalDate) -> Unit,
) {
    // The slots are passed by position, so their order decides which label fills which slot. When
    // visible is false, the date and hour slots emit nothing, but the title and time zone labels
    // still render.
    DayPager(
        modifier,
        model.entries,
        date,
        model.model,
        settings,
        HourlyRowSlots(
            @Composable { UpperCaseLabel(text = title) } as Function2<*, *, *>,
            header as Function2<*, *, *>,
            @Composable { day: LocalDate -> if (visible) DateLabel(date = day) } as Function3<*, *, *, *>,
            @Composable { hour: HourItem -> if (visible) HourLabel(hour = hour) } as Function3<*, *, *, *>,
            footer as Function3<*, *, *, *>,
            @Composable { _: Any?, _: Any? -> TimezoneLabel(timezone = timezone) } as Function4<*, *, *, *, *>,
            @Composable { _: Any?, _: Any? -> } as Function4<*, *, *, *, *>,
        ),
        onDayChanged,
    )
}

@Composable
fun HourLabel(modifier: Modifier = Modifier, hour: HourItem) {
    val density = LocalDensity.current.density
    // The height is spacing times density, used as dp. For example, 15f at density 2.0 gives
    // 30.dp. The content is aligned to the start.
    Box(
        modifier.fillMaxWidth().height((ItemSpacing * density).dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // A selected hour gets a transparent background and every other hour gets the primary
        // border color. This means the highlight marks the unselected hours.
        Text(
            text = f_2.B(hour.time, TimeFormat.HOUR),
            modifier = Modifier.fillMaxWidth().background(
                if (hour.isSelected) Color.Transparent else LocalAppColors.current.borders().primary(),
                RectangleShape,
            ),
            style = LocalAppTypography.current.caption.copy(
                color = LocalAppColors.current.textPrimary(),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
fun DateLabel(modifier: Modifier = Modifier, date: LocalDate) {
    val density = LocalDensity.current.density
    Box(
        modifier.fillMaxWidth().height((BaseSpacing * density).dp),
        contentAlignment = Alignment.Center,
    ) {
        // The date is bold and kept to one line, ellipsized if it overflows the fixed-height box.
        Text(
            text = f_2.B(date, TimeFormat.DAY_MONTH),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.copy(
                color = LocalAppColors.current.textPrimary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
fun TimezoneLabel(modifier: Modifier = Modifier, timezone: String?) {
    val density = LocalDensity.current.density
    // Whether the timezone explanation dialog is shown
    val showDescription = remember { mutableStateOf(false) }
    // The whole box is clickable and opens the dialog by setting the flag. It does this even when
    // timezone is null, but then nothing is drawn.
    Box(
        modifier.fillMaxWidth().height((ItemSpacing * density).dp).clickable { showDescription.value = true },
        contentAlignment = Alignment.CenterStart,
    ) {
        // With a null timezone, the box stays empty and no dialog can appear, because the dialog
        // is nested inside this branch.
        if (timezone != null) {
            // The trailing asterisk marks the time zone as having an explanation that a tap
            // reveals.
            Text(
                text = "$timezone *",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body.copy(
                    color = LocalAppColors.current.textPrimary(),
                    fontSize = 12.sp,
                ),
            )
            if (showDescription.value) {
                // The description string is formatted with the time zone name. It is read only
                // while the dialog is shown.
                val description = stringResource(R.string.bulletin_timezone_desc, timezone)
                // Both callbacks clear the flag, so either dismissal path closes the dialog.
                TimezoneInfoDialog(
                    { showDescription.value = false },
                    { showDescription.value = false },
                    timezone,
                    description,
                )
            }
        }
    }
}

@Composable
fun UpperCaseLabel(modifier: Modifier = Modifier, text: String) {
    val density = LocalDensity.current.density
    Box(
        modifier.fillMaxWidth().height((BaseSpacing * density).dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Kotlin's uppercase() is locale-independent, so the title renders in the same capitals on
        // every device locale. It is kept to one bold line and ellipsized if too long.
        Text(
            text = text.uppercase(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.copy(
                color = LocalAppColors.current.textPrimary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/** A bulletin label in capitals (StringParamInvoker 1): [UpperCaseLabel]. */
@Composable
fun CapsLabel(modifier: Modifier, label: String) = UpperCaseLabel(modifier, label)

/** The bulletin's time zone header (StringParamInvoker 2): [TimezoneLabel] of [title]. */
@Composable
fun TimezoneHeader(modifier: Modifier, title: String) = TimezoneLabel(modifier, title)
