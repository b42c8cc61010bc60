/*
 * Composes the sticky header of a lazy list from top to bottom. First comes a banner section
 * through sectionContent, then a call given the entries, the current page and a setter for
 * selectedPageState. A hero card follows on the bulletin and live pages, then a divider, then the
 * bulletin or live date header. The current page lives in selectedPageState and the chosen day in
 * itemsState; both are read during composition, so a change to either recomposes the header. The
 * date headers receive a DateMatchAction that writes itemsState, hero clicks go to onDateSelected,
 * and a selected date past the last loaded one makes onEmpty receive the matching end-reached
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // material3's LocalColorScheme
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.bulletin.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.compose.composeValue
import app.compose.invokeComposable

import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinEndReached
import app.bulletin.model.BulletinScreenState
import app.bulletin.model.DayItem
import app.bulletin.model.LiveEndReached
import app.bulletin.model.Page
import app.bulletin.model.SectionType
import app.bulletin.pages.BulletinHeader
import app.components.HeroCard
import app.live.header.LiveHeader
import app.ui.theme.LocalPalette

import java.time.LocalDate

import androidx.compose.runtime.MutableState

class StickyHeaderContent(
    @JvmField val entries: ArrayList<*>,
    @JvmField val onDateSelected: Function1<Any?, Unit>,
    @JvmField val onEmpty: Function1<Any?, Unit>,
    @JvmField val selectedPageState: MutableState<Page>,
    @JvmField val itemsState: MutableState<DayItem>,
    @JvmField val bulletinItems: YearMonthItems,
    @JvmField val liveItems: YearMonthItems,
    @JvmField val headerContent: BulletinScreenState,
    @JvmField val sectionContent: ComposableLambda,
    @JvmField val isLive: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        stickyHeader: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the changed bits allow it and composer.skipping agrees.
        if ((changed and 0x81) == 128 && composer.skipping) {
            // 0x81 keeps bits 0 and 7, and a skip needs bit 7 set with bit 0 clear. For example,
            // changed = 128 can skip, while 129 always runs the body.
            composer.skipToGroupEnd()
        } else {
            val type = SectionType.BANNER
            val state = headerContent
            val headerTitle = state.header
            val bulletinHeaders = state.bulletinHeaders
            val liveHeaders = state.liveHeaders
            val calendarConfig = state.config
            val monthGroups = liveHeaders.entriesByDate
            sectionContent.invoke(type, headerTitle, composer, 6)

            val colorSchemeLocal = LocalColorScheme
            // This is the surface colour of the material3 colour scheme in scope. The hero card
            // reads it again for its own background.
            val surface = (composer.consume(colorSchemeLocal) as ColorScheme).surface
            val base = Modifier
            val rectangle = RectangleShape
            // The fill comes before the padding, so the 10 dp horizontal and 16 dp vertical
            // padding area is filled too.
            val calendarModifier = base.background(surface, rectangle).padding(Dp(10f), Dp(16f))
            val pageState = selectedPageState
            // Reading the page here makes this header recompose whenever selectedPageState
            // changes.
            val page = pageState.value
            composer.startReplaceGroup(1899278045)
            // The page setter is built once, when the slot holds the empty marker, and stored with
            // updateRememberedValue for later passes.
            var pageSetter = composer.rememberedValue()
            val empty = Composer.Empty
            if (pageSetter === empty) {
                pageSetter = { newPage: Page -> pageState.value = newPage }
                composer.updateRememberedValue(pageSetter)
            }
            val onPageChange = pageSetter as Function1<*, *>
            composer.endReplaceGroup()
            com.bumptech.glide.d_2.m(calendarModifier, entries, page, onPageChange, composer, 3072)

            // Hero card
            val currentPage = pageState.value
            composer.startReplaceGroup(1899284327)
            val dayState = itemsState
            // The hero card appears only on the BULLETIN and LIVE pages, and only when the
            // selected day has a hero.
            if (currentPage == Page.BULLETIN || currentPage == Page.LIVE) {
                val hero = dayState.value.info.hero
                if (hero != null) {
                    val heroModifier = base.background((composer.consume(colorSchemeLocal) as ColorScheme).surface, rectangle)
                    composer.startReplaceGroup(-2063437270)
                    val heroChanged = composer.changedInstance(hero)
                    val onHero = onDateSelected
                    // The click handler is rebuilt when the hero instance, onDateSelected or the
                    // screen state changes, and on first composition.
                    val invalid = heroChanged or composer.changed(onHero) or composer.changedInstance(state)
                    var heroClick = composer.rememberedValue()
                    if (invalid || heroClick === empty) {
                        // A click passes the hero object itself to onDateSelected, not a date.
                        heroClick = { onHero.invoke(hero) }
                        composer.updateRememberedValue(heroClick)
                    }
                    val heroOnClick = heroClick as Function0<*>
                    composer.endReplaceGroup()
                    HeroCard(heroModifier.clickable(onClick = heroOnClick as () -> Unit), hero, composer, 0)
                }
            }
            composer.endReplaceGroup()

            // Divider
            composer.startReplaceGroup(-1816442436)
            // The divider is tinted with the palette's outlineVariant colour and is drawn on every
            // page.
            val dividerColor = composer.composeValue { LocalPalette.current }.outlineVariant; composer.invokeComposable { HorizontalDivider(color = dividerColor) }

            val ordinal = pageState.value.ordinal
            val onEmpty = this.onEmpty
            // Ordinal 0 gets the bulletin header and 1 the live header. Any other page closes an
            // empty group and draws no date header, whereas PageContent throws for such an
            // ordinal.
            when (ordinal) {
                0 -> {
                    composer.startReplaceGroup(1899358973)
                    val title = calendarConfig.title
                    val bulletinDate = dayState.value.info.date
                    // This is the latest date among the bulletin header keys, or null when there
                    // are none; with no keys the end check below is skipped.
                    val maxBulletinDate = bulletinHeaders.entriesByDate.keys.maxOrNull() as LocalDate?
                    // Past the last loaded date
                    if (maxBulletinDate != null && bulletinDate.isAfter(maxBulletinDate)) {
                        // This runs during composition, so it fires again on every recomposition
                        // while the selected date stays past the end. A selected day one day after
                        // the latest key triggers it; the latest key itself does not, because
                        // isAfter is strict.
                        onEmpty.invoke(BulletinEndReached)
                    }
                    composer.startReplaceGroup(1899382348)
                    val stateChanged = composer.changedInstance(state)
                    var dayAction = composer.rememberedValue()
                    // Rebuilt only when the screen state instance changes or on first composition.
                    // DateMatchAction searches that state's days, so an action kept from an older
                    // instance would search the older days.
                    if (stateChanged || dayAction === empty) {
                        dayAction = DateMatchAction(state, dayState, 0)
                        composer.updateRememberedValue(dayAction)
                    }
                    val bulletinOnDateSelected = dayAction as Function1<*, *>
                    composer.endReplaceGroup()
                    BulletinHeader(bulletinHeaders, title, bulletinDate, bulletinItems, isLive, bulletinOnDateSelected, composer, 0)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(-1248329723)
                    // The live branch draws nothing and skips the end check when monthGroups is
                    // empty, whereas the bulletin header is drawn even with no bulletin entries.
                    if (!monthGroups.isEmpty()) {
                        val title = calendarConfig.title
                        val liveDate = dayState.value.info.date
                        val maxLiveDate = monthGroups.keys.maxOrNull() as LocalDate?
                        // Past the last loaded date
                        if (maxLiveDate != null && liveDate.isAfter(maxLiveDate)) {
                            onEmpty.invoke(LiveEndReached)
                        }
                        composer.startReplaceGroup(1899422924)
                        val stateChanged = composer.changedInstance(state)
                        var dayAction = composer.rememberedValue()
                        if (stateChanged || dayAction === empty) {
                            // Variant 1 runs the same lookup as variant 0, and the separate group
                            // key keeps this remembered action apart from the bulletin one.
                            dayAction = DateMatchAction(state, dayState, 1)
                            composer.updateRememberedValue(dayAction)
                        }
                        val liveOnDateSelected = dayAction as Function1<*, *>
                        composer.endReplaceGroup()
                        LiveHeader(liveHeaders, title, liveDate, liveItems, isLive, liveOnDateSelected, composer, 0)
                    }
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-1247074378)
                    composer.endReplaceGroup()
                }
            }
            // Closes the group opened before the divider, so the divider and the date header both
            // sit inside that one group.
            composer.endReplaceGroup()
        }
    }
}
