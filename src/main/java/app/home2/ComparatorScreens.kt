package app.home2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.painter.Painter
import app.compose.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bulletin2.ZoneLogo
import app.bulletin2.ZoneTitle
import app.compose.generated.DayPickerSection
import com.zenvitix.marine.androidapp.R
import dialog.TimezoneInfoDialog
import java.time.LocalDate
import theme.LocalAppColors
import weather.ForecastModel2
import weather.Model2
import weather.UnitDisplayConfiguration

/**
 * Section layouts of the home and comparator screens.
 */
object ComparatorScreens {

    /**
     * A home section: its [title] (and [subtitle] when given) above the section's [content], which
     * is laid out in a column across the width.
     */
    @JvmStatic
    @Composable
    fun SectionColumn(
        modifier: Modifier,
        title: String,
        subtitle: String?,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, Modifier.padding(bottom = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) {
                Text(subtitle, Modifier.padding(bottom = 8.dp), fontSize = 14.sp)
            }
            content()
        }
    }

    /**
     * A section under an upper-case title: [icon], then [title] in capitals, with [trailing] at the end of its row,
     * above [content]; the defaulted [modifier] (bit 0 of [defaults]) is the plain Modifier. Its restart
     * is alerts.ui.ForecastLambda kind 3.
     */
    @JvmStatic
    fun showUppercaseSection(
        modifier: Modifier?,
        title: String,
        icon: Painter,
        trailing: Function2<Composer, Int, Unit>,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1270342153)
        val usedModifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier
        composer.invokeComposable {
            Column(usedModifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(icon, null)
                    Text(title.uppercase(), Modifier.weight(1f).padding(start = 8.dp))
                    trailing.invoke(currentComposer, 0)
                }
                content.invoke(currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(
            alerts.ui.ForecastLambda(modifier, title, icon, trailing, content, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /**
     * The model comparator of a bulletin, the comparator tab of the hourly panel (app.bulletin2.DatePickerContent's
     * other kind; kind 0 is the bulletin's own panel, BulletinPanelKt.bulletinContent, with the same arguments):
     * [table] paged by day from [date] in the place's [timezone], each model's title over the pages (a tap opens
     * the model's description) and each model's logo under them; [onDayChanged] receives the day the pages settle on.
     */
    @JvmStatic
    @Composable
    fun showComparator(
        table: ForecastModel2,
        timezone: String,
        date: LocalDate,
        units: UnitDisplayConfiguration,
        expanded: Boolean,
        onDayChanged: (LocalDate) -> Unit
    ) {
        val scale = LocalDensity.current.fontScale
        // The model whose title was tapped; null while the dialog is hidden.
        val selectedModel = remember { mutableStateOf<Model2?>(null) }
        // One table a model, as the bulletin panel's title and logo rows take the first model of theirs.
        val models = table.model.map { table.copy(model = listOf(it)) }
        Column {
            DayPickerSection(
                Modifier.padding(start = 10.dp),
                stringResource(R.string.compare),
                table,
                timezone,
                date,
                units,
                expanded,
                { Column { models.forEach { ZoneTitle(it, scale, selectedModel) } } },
                { Row { models.forEach { ZoneLogo(it, scale) } } },
                onDayChanged
            )
            HorizontalDivider(color = LocalAppColors.current.borders().primary())
        }
        val model = selectedModel.value
        if (model != null) {
            TimezoneInfoDialog(
                { selectedModel.value = null },
                { selectedModel.value = null },
                model.name + " " + model.resolution,
                model.description
            )
        }
    }
}
