/*
 * Lays out a home screen's sections, each tagged with a tablet alignment, and draws each one with
 * the composable that fits its runtime type. renderSections picks one of two arrangements. The
 * first is a single scrolling column ordered by alignment group. The second pins the TOP sections
 * above a row of three columns, one each for START, CENTER and END, and each column scrolls on its
 * own. Both paths send every section to renderSectionEntry, which passes the click and item-change
 * callbacks through unchanged. Sections whose alignment is in none of the four groups, or whose
 * type matches no branch, are not drawn.
 */
package app.home.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.leanback.transition.d_2
import app.home.TabletAlignmentByIndex
import app.home.TabletHomeAlignment
import app.home.TopTabletAlignmentProvider
import app.ui.categories.CategorySection
import app.home.favorites.showFavorites
import section.HomeSection
import app.ui.categories.HomeSectionSelector
import app.ui.tablet.TabletAlignment
import app.ui.tablet.TabletAlignmentProvider
import com.zenvitix.marine.androidapp.data.model.home.sections.SpotSectionCategory

// Order in which the section groups are laid out.
val alignments =
    arrayOf(
        TabletAlignment.TOP,
        TabletAlignment.START,
        TabletAlignment.CENTER,
        TabletAlignment.END,
    )

/**
 * pinTopSection alone chooses the arrangement. onEntryClicked is handed on under the name
 * onItemClick, and the other arguments are passed through as they are.
 */
@Composable
fun renderSections(
    modifier: Modifier,
    sections: List<TabletAlignmentProvider>,
    pinTopSection: Boolean,
    onEntryClicked: (Any) -> Unit,
    renderAlignmentBased: @Composable (TabletAlignmentProvider) -> Unit,
    onItemChange: ((Any?) -> Unit)?,
) {
    if (pinTopSection) {
        renderTopAlignedSections(
            modifier = modifier,
            sections = sections,
            onItemClick = onEntryClicked,
            renderAlignmentBased = renderAlignmentBased,
            onItemChange = onItemChange,
        )
    } else {
        renderAlignedSections(
            modifier = modifier,
            sections = sections,
            onItemClick = onEntryClicked,
            renderAlignmentBased = renderAlignmentBased,
            onItemChange = onItemChange,
        )
    }
}

/**
 * Renders every section into one vertically scrolling column, grouped by alignment in the order of
 * the alignments array.
 */
@Composable
fun renderAlignedSections(
    modifier: Modifier,
    sections: List<TabletAlignmentProvider>,
    onItemClick: (Any) -> Unit,
    renderAlignmentBased: @Composable (TabletAlignmentProvider) -> Unit,
    onItemChange: ((Any?) -> Unit)?,
) {

    // Entries are emitted straight into this column, so the 25 dp spacing applies between every
    // pair of entries, across group boundaries too, and all groups scroll together.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Looping over alignments rather than over sections reorders the output. For example,
        // sections [END a, TOP b, START c] render as b, c, a. Within a group the input order is
        // kept, because filter preserves order.
        alignments.forEach { alignment ->
            val groupedSections: List<TabletAlignmentProvider> =
                sections.filter { it.tabletAlignment == alignment }

            groupedSections.forEach { section ->
                renderSectionEntry(
                    section = section,
                    isTopSection = false,
                    onItemClick = onItemClick,
                    renderAlignmentBased = renderAlignmentBased,
                    onItemChange = onItemChange,
                )
            }
        }
    }
}

/**
 * Renders the TOP sections in a fixed block, then the START, CENTER and END sections in three
 * side-by-side columns that scroll separately.
 */
@Composable
fun renderTopAlignedSections(
    modifier: Modifier,
    sections: List<TabletAlignmentProvider>,
    onItemClick: (Any) -> Unit,
    renderAlignmentBased: @Composable (TabletAlignmentProvider) -> Unit,
    onItemChange: ((Any?) -> Unit)?,
) {

    // This outer column has no verticalScroll, so the TOP block stays in place while the columns
    // below scroll. Its only padding is horizontal; vertical padding comes from the inner blocks.
    Column(
        modifier = modifier.padding(horizontal = 15.dp),
    ) {
        val topSections = sections.filter { it.tabletAlignment == TabletAlignment.TOP }
        // hasTopSection decides whether the top block is emitted and how much top padding each
        // column below receives.
        val hasTopSection = topSections.isNotEmpty()

        if (hasTopSection) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is the only call that passes isTopSection = true. That makes favourites
                // fill the width, and the flag is also given to d_2.m.
                topSections.forEach { section ->
                    renderSectionEntry(
                        section = section,
                        isTopSection = true,
                        onItemClick = onItemClick,
                        renderAlignmentBased = renderAlignmentBased,
                        onItemChange = onItemChange,
                    )
                }
            }
        }

        // The three boxes have equal weight, so they split the width left after the two 15 dp gaps
        // evenly. A group with no sections still takes its third, because its box is emitted
        // anyway.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            renderPaddedBox(
                modifier = Modifier.weight(1f, fill = true),
                hasContentAbove = hasTopSection,
            ) {
                sections
                    .filter { it.tabletAlignment == TabletAlignment.START }
                    .forEach { section ->
                        renderSectionEntry(
                            section = section,
                            isTopSection = false,
                            onItemClick = onItemClick,
                            renderAlignmentBased = renderAlignmentBased,
                            onItemChange = onItemChange,
                        )
                    }
            }

            renderPaddedBox(
                modifier = Modifier.weight(1f, fill = true),
                hasContentAbove = hasTopSection,
            ) {
                sections
                    .filter { it.tabletAlignment == TabletAlignment.CENTER }
                    .forEach { section ->
                        renderSectionEntry(
                            section = section,
                            isTopSection = false,
                            onItemClick = onItemClick,
                            renderAlignmentBased = renderAlignmentBased,
                            onItemChange = onItemChange,
                        )
                    }
            }

            renderPaddedBox(
                modifier = Modifier.weight(1f, fill = true),
                hasContentAbove = hasTopSection,
            ) {
                sections
                    .filter { it.tabletAlignment == TabletAlignment.END }
                    .forEach { section ->
                        renderSectionEntry(
                            section = section,
                            isTopSection = false,
                            onItemClick = onItemClick,
                            renderAlignmentBased = renderAlignmentBased,
                            onItemChange = onItemChange,
                        )
                    }
            }
        }
    }
}

/**
 * Chooses how a single section is drawn from its runtime type and routes its callbacks to that
 * composable.
 */
@Composable
fun renderSectionEntry(
    section: TabletAlignmentProvider,
    isTopSection: Boolean,
    onItemClick: (Any) -> Unit,
    renderAlignmentBased: @Composable (TabletAlignmentProvider) -> Unit,
    onItemChange: ((Any?) -> Unit)?,
) {
    // Branches are tested in order, so a section that is several of these types takes the first
    // matching branch. A type matching none of them falls to else and draws nothing.
    when (section) {
        is TopTabletAlignmentProvider -> {
            // Search entry; opens the section when tapped.
            d_2.m(0, null, { onItemClick(section) }, currentComposer, isTopSection)
        }

        is TabletHomeAlignment -> {
            // The section's own reports (openResearch, onClick) hand over the whole section; the
            // favourites' entries (edit, login, a favourite) go to onItemClick as they are.
            showFavorites(
                cityName = null,
                lstFavoris = section.favorites,
                // TabletHomeAlignment holds no location flag; its one flag, hasName (a user is logged in), is passed.
                hasCurrentLocation = section.hasName,
                fillMaxWidth = isTopSection,
                onCurrentClick = onItemClick,
                openResearch = { onItemClick(section) },
                onClick = { onItemClick(section) },
            )
        }

        is TabletAlignmentByIndex -> renderAlignmentBased(section)

        // A tapped category card reports its item; cards report themselves once visible.
        is SpotSectionCategory ->
            CategorySection(
                Modifier,
                stringResource(section.titleId),
                section.items,
                onItemClick,
                onItemChange,
                currentComposer, 0
            )

        is HomeSection ->
            HomeSectionSelector(
                query = null,
                title = stringResource(section.titleId),
                itemsList = section.items,
                onItemChange = onItemChange,
                onItemClick = onItemClick,
            )

        else -> {}
    }
}

/**
 * Wraps one alignment group in its own scrolling column, with top padding that depends on whether
 * the pinned block sits above it.
 */
@Composable
fun renderPaddedBox(
    modifier: Modifier,
    hasContentAbove: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Each box remembers its own scroll state, so the three columns scroll independently.
    // verticalScroll comes before padding, so the padding scrolls with the content. When
    // hasContentAbove is true, the top block's own 15 dp vertical padding already separates them,
    // so the top padding here is 0 dp; otherwise it is 15 dp.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(top = if (hasContentAbove) 0.dp else 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // content runs in this ColumnScope, so the entries it emits are spaced 30 dp apart and
        // centred horizontally.
        content()
    }
}
