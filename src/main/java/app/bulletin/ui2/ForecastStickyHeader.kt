package app.bulletin.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.gesture.StateHolder
import com.zenvitix.marine.androidapp.R
import weather.AdRequest
import weather.Forecast2
import weather.Section

/**
 * The tabbed bulletin's pinned header (the Forecast2 form of [StickyHeaderContent], LazyColumnContentLambda kind 1):
 * the banner ad slot, which [adContent] draws for [forecast]'s targeting, over the row of [tabs]; a tapped tab
 * becomes [selectedTab]'s value. [onEntry], [onTabSelected] (the body's first callback, which its host gives the
 * purchase screen), [selectedDay], the popups and [compact] are the list's other captures, not read here.
 */
class ForecastStickyHeader(
    @JvmField val tabs: List<*>,
    @JvmField val onEntry: Function1<*, *>,
    @JvmField val onTabSelected: Function1<*, *>,
    @JvmField val selectedTab: MutableState<*>,
    @JvmField val selectedDay: MutableState<*>,
    @JvmField val sharePopup: StateHolder,
    @JvmField val notificationPopup: StateHolder,
    @JvmField val forecast: Forecast2,
    @JvmField val adContent: ComposableLambda,
    @JvmField val compact: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Column(Modifier.background(MaterialTheme.colorScheme.surface)) {
                    adContent.invoke(AdRequest.BANDEAU, forecast.targeting, currentComposer, 0)
                    val sections = tabs.filterIsInstance<Section>()
                    val current = selectedTab.value as Section
                    TabRow(sections.indexOf(current).coerceAtLeast(0)) {
                        sections.forEach { section ->
                            Tab(
                                selected = section == current,
                                onClick = { (selectedTab as MutableState<Any?>).value = section },
                                text = { Text(stringResource(label(section))) }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun label(section: Section): Int = when (section) {
        Section.LIVE -> R.string.bulletin_live
        Section.BULLETIN -> R.string.meteo_consult
        Section.COMPARATOR -> R.string.compare
    }
}
