package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.compose.invokeComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui3.ListLambda
import com.zenvitix.marine.androidapp.utils.labelStringId

/** Composables of the app screens called with an explicit Composer. */
object AppUtils {

    /** A section title: [text] in the theme's title style, bold, on at most [maxLines] lines. */
    @JvmStatic
    fun Title(text: String, maxLines: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1137560934)
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(maxLines)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Text(
                    text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold,
                    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis
                )
            }
        }
        composer.endRestartGroup()?.updateScope(ListLambda(text, maxLines, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * An alert of the alert list (alerts/ui/ItemListContent): the watched location's name, the name under it and the
     * threshold text, in a row that calls [onClick]; a suspended alert is drawn dimmed.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AlertCard(modifier: androidx.compose.ui.Modifier?, filter: alerts.model.AlertFilter, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Column(
            (modifier ?: androidx.compose.ui.Modifier).fillMaxWidth().clickable(onClick = onClick).padding(16.dp)
                .alpha(if (filter.suspended) 0.5f else 1f)
        ) {
            Text(filter.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (filter.underName.isNotEmpty()) Text(filter.underName, style = MaterialTheme.typography.bodyMedium)
            filter.thresholdText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }

    /** The expand arrow, turned by [angle] degrees (0 points down), in [color] (a packed Color value). */
    @JvmStatic
    fun RotatingArrow(angle: Float, changed: Int, color: Long, modifier: Modifier, composer: Composer) {
        composer.startRestartGroup(-1988530154)
        val dirty = changed or (if (composer.changed(angle)) 4 else 2) or (if (composer.changed(color)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Icon(Icons.Filled.KeyboardArrowDown, null, modifier.rotate(angle), Color(color.toULong()))
            }
        }
        composer.endRestartGroup()?.updateScope(animation.AnimationCallback(modifier, angle, color, changed) as (Composer, Int) -> Unit)
    }

    /** The "all" row of a parameter list (app.map.MapComposeLambda kind 2): a checkbox with the count of [params]; a tap gives [onToggle] the opposite of [showAll]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SelectAllToggle(showAll: Boolean, params: List<*>, onToggle: (Boolean) -> Unit) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.clickable { onToggle(!showAll) },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.Checkbox(checked = showAll, onCheckedChange = { onToggle(it) })
            androidx.compose.material3.Text("${params.size}")
        }
    }

    /** A map picker value (app.map.MapComposeLambda kind 6): the value in unit [unitId], with its direction when [showDirection] and one is known, in the picker's colour. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun UnitValueRow(data: com.eldetra.component.map.data.model.picker.MapPickerData, unitId: Int?, showDirection: Boolean) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Text(
                String.format(java.util.Locale.getDefault(), "%.1f", data.value),
                color = data.color ?: androidx.compose.ui.graphics.Color.Unspecified
            )
            val direction = data.direction
            if (showDirection && direction != null) {
                androidx.compose.material3.Text(" ${direction.toInt()}°")
            }
        }
    }

    /**
     * The entity-type sheet (alerts/ui/ListsScreenLambda kind 1 restarts it): [entityTypes] in a list on [listState],
     * each with its label and a checkbox ticked when it is in [selected]; a tap gives [onToggle] the type, the OK
     * button calls [onValidate].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun EntityTypeSheet(
        modifier: Modifier,
        listState: androidx.compose.foundation.lazy.LazyListState,
        entityTypes: List<com.zenvitix.marine.data.database.models.EntityType>,
        selected: List<com.zenvitix.marine.data.database.models.EntityType>,
        onToggle: (com.zenvitix.marine.data.database.models.EntityType) -> Unit,
        onValidate: () -> Unit
    ) {
        androidx.compose.foundation.layout.Column(modifier.fillMaxWidth()) {
            androidx.compose.foundation.lazy.LazyColumn(androidx.compose.ui.Modifier.weight(1f, fill = false), state = listState) {
                items(entityTypes.size) { index ->
                    val type = entityTypes[index]
                    androidx.compose.foundation.layout.Row(
                        androidx.compose.ui.Modifier.fillMaxWidth().clickable { onToggle(type) }.padding(horizontal = 16.dp),
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    ) {
                        androidx.compose.material3.Checkbox(checked = type in selected, onCheckedChange = { onToggle(type) })
                        Text(androidx.compose.ui.res.stringResource(type.labelStringId()))
                    }
                }
            }
            androidx.compose.material3.TextButton(onClick = onValidate, modifier = androidx.compose.ui.Modifier.padding(8.dp)) {
                Text(androidx.compose.ui.res.stringResource(com.zenvitix.marine.androidapp.R.string.ok))
            }
        }
    }

    /** A thin horizontal rule between list parts, in [modifier]'s room (app.ui3.RoutedLambda variant 1 restarts it). */
    @JvmStatic
    fun Separator(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1916372403)
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { androidx.compose.material3.HorizontalDivider(modifier) }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.RoutedLambda(modifier, changed, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A place search over [viewModel]: the query field holding [query] (its placeholder the string [hint], none for
     * 0) with [trailing] at its end; typing gives [onQueryChange] the new text and runs the view model's search on it;
     * a progress bar while the view model loads, then [content] (the results). alerts.ui.ForecastLambda kind 2
     * restarts it.
     */
    @JvmStatic
    fun LocationSearchScreen(
        viewModel: app.search2.SearchViewModel,
        query: String,
        hint: Int,
        onQueryChange: Function1<String, Unit>,
        trailing: androidx.compose.runtime.internal.ComposableLambda,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1506781923)
        composer.invokeComposable {
            val loading = viewModel.loading.observeAsState(false).value
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
                androidx.compose.material3.TextField(
                    value = query,
                    onValueChange = {
                        onQueryChange.invoke(it)
                        viewModel.searchFlow.value = viewModel.searchFlow.value.copy(query = it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = if (hint != 0) { { Text(androidx.compose.ui.res.stringResource(hint)) } } else null,
                    trailingIcon = { trailing.invoke(androidx.compose.runtime.currentComposer, 0) },
                    singleLine = true,
                )
                if (loading == true) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(
            alerts.ui.ForecastLambda(viewModel, query, hint, onQueryChange, trailing, content, changed) as (Composer, Int) -> Unit
        )
    }
}
