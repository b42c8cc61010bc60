package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.dispatch.v_2
import app.dispatch.w_2

import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinScreenState
import app.bulletin.model.DayItem
import app.bulletin.model.Page
import app.bulletin.pages.BulletinPage
import app.design.Palette
import app.live.pages.LivePage
import app.pages.SecondaryPage
import app.style.LocalPalette

import app.coroutine.q_2

import g0.e2_2
import g0.m1_2

import app.ui.theme.c0_2

import androidx.compose.runtime.MutableState

class PageContent(
    @JvmField val pageState: BulletinScreenState,
    @JvmField val items: YearMonthItems,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val liveItems: YearMonthItems,
    @JvmField val selectedPageState: MutableState<DayItem>,
    @JvmField val content: u1.m_2,
    @JvmField val showContent: Boolean,
) : Function4<x.i_2, Page, Composer, Int, Unit> {

    override fun invoke(
        animatedContent: x.i_2,
        selectedPage: Page,
        composer: Composer,
        changed: Int
    ) {
        val ordinal = selectedPage.ordinal
        val dayState = selectedPageState
        val state = pageState
        val empty = m1.l.a
        val onSelect = this.onSelect
        // Ordinals 0, 1 and 2 are handled. Any other closes its group, then throws
        // NoWhenBranchMatchedException.
        when (ordinal) {
            0 -> {
                composer.X(462652742)
                val myDate = dayState.value.info.date
                composer.X(-2063275190)
                val firstChanged = composer.f(onSelect)
                var firstAction = composer.L()
                // Both handlers wrap the same onSelect and differ only in the 2 versus 3 argument.
                // Each is rebuilt when onSelect changes.
                if (firstChanged || firstAction === empty) {
                    firstAction = j0.j_2(onSelect, 2, 0.toByte())
                    composer.i0(firstAction)
                }
                val firstHandler = firstAction as Function2<*, *, *>
                composer.p(false)
                composer.X(-2063268122)
                val secondChanged = composer.f(onSelect)
                var secondAction = composer.L()
                if (secondChanged || secondAction === empty) {
                    secondAction = j0.j_2(onSelect, 3, 0.toByte())
                    composer.i0(secondAction)
                }
                val secondHandler = secondAction as Function2<*, *, *>
                composer.p(false)
                // The section lambda is keyed by 1454788076 and wraps SectionContent variant 0.
                val sectionLambda = u1.n_2.c(1454788076, SectionContent(content, state, 0), composer)
                BulletinPage(pageState, myDate, items, firstHandler, secondHandler, sectionLambda, composer, 196608)
                composer.p(false)
            }
            1 -> {
                composer.X(463650570)
                LivePage(state, dayState.value.info.date, liveItems, composer, 0)
                composer.p(false)
            }
            2 -> {
                composer.X(464084508)
                val base = q_2.a
                val fullFraction = 1.0f
                val filled = e2_2.d(base, 1.0f)
                composer.X(-1816442436)
                val palette = composer.j(LocalPalette) as Palette
                composer.p(false)
                // The container fills full width with padding of 20 and 15.
                val background = g0.c_2.z(w_2.f(filled, palette.container().color(), c0_2.b), 20f, 15f)
                val boxPolicy = g0.n_2.d(b2.d_2.b, false)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = b2.a_2.c(background, composer)
                val factory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(boxPolicy, b3.g_2.g, composer)
                m1.h_2.r(locals, b3.g_2.f, composer)
                val setHash = b3.g_2.j
                // Unlike the other nodes, the hash is written only for a new node or when the
                // stored value differs from it.
                if (composer.S || composer.L() != hash) {
                    v_2.s(hash, composer, hash, setHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                val show = showContent
                // When showContent is true the page takes 0.66 of the width, otherwise all of it.
                val pageModifier = e2_2.d(base, if (show) 0.66f else fullFraction)
                composer.X(-1314364526)
                val selectChanged = composer.f(onSelect)
                var selectAction = composer.L()
                if (selectChanged || selectAction === empty) {
                    selectAction = m1_2(9, onSelect)
                    composer.i0(selectAction)
                }
                val selectHandler = selectAction as Function1<*, *>
                composer.p(false)
                SecondaryPage(pageModifier, pageState, show, selectHandler, composer, 0)
                // p(true) closes the box node and p(false) closes the group opened for this page.
                composer.p(true)
                composer.p(false)
            }
            else -> {
                composer.X(-2063285922)
                composer.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
