package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.dispatch.w_2

import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinEndReached
import app.bulletin.model.BulletinScreenState
import app.bulletin.model.DayItem
import app.bulletin.model.LiveEndReached
import app.bulletin.model.Page
import app.bulletin.model.SectionType
import app.bulletin.pages.BulletinHeader
import app.components.HeroCard
import app.design.Palette
import app.live.header.LiveHeader
import app.style.LocalPalette

import app.coroutine.q_2

import app.ui4.m0_2
import app.ui4.y3_2

import app.ui.theme.c0_2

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
    @JvmField val sectionContent: u1.m_2,
    @JvmField val isLive: Boolean,
) : Function4<i0.b_2, Int, Composer, Int, Unit> {

    override fun invoke(
        stickyHeader: i0.b_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the changed bits allow it and composer.skipping agrees.
        if ((changed and 0x81) == 128 && composer.skipping) {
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

            val colorSchemeLocal = h1.o0_2.a
            val surface = (composer.j(colorSchemeLocal) as m0_2).n
            val base = q_2.a
            val rectangle = c0_2.b
            val calendarModifier = g0.c_2.z(w_2.f(base, surface, rectangle), 10f, 16f)
            val pageState = selectedPageState
            val page = pageState.value
            composer.X(1899278045)
            // The page setter is built once, when the slot holds the empty marker, and stored with
            // i0 for later passes.
            var pageSetter = composer.L()
            val empty = m1.l.a
            if (pageSetter === empty) {
                pageSetter = po.c_2(pageState, 12)
                composer.i0(pageSetter)
            }
            val onPageChange = pageSetter as Function1<*, *>
            composer.p(false)
            com.bumptech.glide.d_2.m(calendarModifier, entries, page, onPageChange, composer, 3072)

            // Hero card
            val currentPage = pageState.value
            composer.X(1899284327)
            val dayState = itemsState
            // A hero card shows only on BULLETIN or LIVE pages whose current day has a hero.
            if (currentPage == Page.BULLETIN || currentPage == Page.LIVE) {
                val hero = dayState.value.info.hero
                if (hero != null) {
                    val heroModifier = w_2.f(base, (composer.j(colorSchemeLocal) as m0_2).n, rectangle)
                    composer.X(-2063437270)
                    val heroChanged = composer.h(hero)
                    val onHero = onDateSelected
                    // The click handler is rebuilt when hero, onDateSelected or state changes;
                    // otherwise the stored one is reused.
                    val invalid = heroChanged or composer.f(onHero) or composer.h(state)
                    var heroClick = composer.L()
                    if (invalid || heroClick === empty) {
                        heroClick = c0.i_2(hero, 20, onHero, state)
                        composer.i0(heroClick)
                    }
                    val heroOnClick = heroClick as Function0<*>
                    composer.p(false)
                    HeroCard(w_2.k(heroModifier, heroOnClick), hero, composer, 0)
                }
            }
            // This closes the group opened before the page check, so it runs on every page.
            composer.p(false)

            // Divider
            composer.X(-1816442436)
            y3_2.e(null, 0f, i6.a_2.f(composer, false, composer.j(LocalPalette) as Palette), composer, 0, 3)

            val ordinal = pageState.value.ordinal
            val onEmpty = this.onEmpty
            when (ordinal) {
                0 -> {
                    composer.X(1899358973)
                    val title = calendarConfig.title
                    val bulletinDate = dayState.value.info.date
                    // U may return null; then no end callback fires.
                    val maxBulletinDate = zt.n_2.U(bulletinHeaders.entriesByDate.keys) as LocalDate?
                    // Past the last loaded date
                    if (maxBulletinDate != null && bulletinDate.isAfter(maxBulletinDate)) {
                        // This runs while composing, so onEmpty is called on every pass that sees
                        // the date past the last key.
                        onEmpty.invoke(BulletinEndReached)
                    }
                    composer.X(1899382348)
                    val stateChanged = composer.h(state)
                    var dayAction = composer.L()
                    if (stateChanged || dayAction === empty) {
                        // The action is cached until state changes. dayState is not part of that
                        // check, so the same instance keeps writing to whichever dayState it
                        // captured.
                        dayAction = DateMatchAction(state, dayState, 0)
                        composer.i0(dayAction)
                    }
                    val bulletinOnDateSelected = dayAction as Function1<*, *>
                    composer.p(false)
                    BulletinHeader(bulletinHeaders, title, bulletinDate, bulletinItems, isLive, bulletinOnDateSelected, composer, 0)
                    composer.p(false)
                }
                1 -> {
                    composer.X(-1248329723)
                    // With no month groups nothing is drawn for this page, and the group is still
                    // closed below.
                    if (!monthGroups.isEmpty()) {
                        val title = calendarConfig.title
                        val liveDate = dayState.value.info.date
                        val maxLiveDate = zt.n_2.U(monthGroups.keys) as LocalDate?
                        // Past the last loaded date
                        if (maxLiveDate != null && liveDate.isAfter(maxLiveDate)) {
                            onEmpty.invoke(LiveEndReached)
                        }
                        composer.X(1899422924)
                        val stateChanged = composer.h(state)
                        var dayAction = composer.L()
                        if (stateChanged || dayAction === empty) {
                            dayAction = DateMatchAction(state, dayState, 1)
                            composer.i0(dayAction)
                        }
                        val liveOnDateSelected = dayAction as Function1<*, *>
                        composer.p(false)
                        LiveHeader(liveHeaders, title, liveDate, liveItems, isLive, liveOnDateSelected, composer, 0)
                    }
                    composer.p(false)
                }
                else -> {
                    composer.X(-1247074378)
                    composer.p(false)
                }
            }
        }
    }
}
