/*
 * Renders the body for the selected page of an animated-content transition, choosing one of three
 * page composables by the page's ordinal. The bulletin branch passes the selected day's date, two
 * remembered wrappers around onSelect, and a section slot built from SectionContent. The live
 * branch passes that same date with the live items. The third branch builds a full-width surface
 * box by hand and places a secondary page inside it. Each branch opens a differently keyed replace
 * group, so switching pages swaps the slot contents rather than reusing another page's slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ComposeUiNode and the cached box policy, as the inline Box expands them
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.bulletin.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.compose.composeValue

import app.bulletin.data.YearMonthItems
import app.bulletin.model.BulletinScreenState
import app.bulletin.model.DayItem
import app.bulletin.model.Page
import app.bulletin.pages.BulletinPage
import app.live.pages.LivePage
import app.pages.SecondaryPage
import app.ui.theme.LocalPalette

import androidx.compose.runtime.MutableState

class PageContent(
    @JvmField val pageState: BulletinScreenState,
    @JvmField val items: YearMonthItems,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val liveItems: YearMonthItems,
    @JvmField val selectedPageState: MutableState<DayItem>,
    @JvmField val content: ComposableLambda,
    @JvmField val showContent: Boolean,
) : Function4<AnimatedContentScope, Page, Composer, Int, Unit> {

    override fun invoke(
        animatedContent: AnimatedContentScope,
        selectedPage: Page,
        composer: Composer,
        changed: Int
    ) {
        val ordinal = selectedPage.ordinal
        val dayState = selectedPageState
        val state = pageState
        val empty = Composer.Empty
        val onSelect = this.onSelect
        // Only ordinals 0, 1 and 2 have branches. Any higher ordinal closes an empty group and
        // throws NoWhenBranchMatchedException.
        when (ordinal) {
            0 -> {
                composer.startReplaceGroup(462652742)
                // This value is read during composition, so a newly selected day recomposes this
                // body and BulletinPage receives the new date.
                val myDate = dayState.value.info.date
                composer.startReplaceGroup(-2063275190)
                val firstChanged = composer.changed(onSelect)
                var firstAction = composer.rememberedValue()
                // The wrapper is rebuilt only when onSelect differs from the instance stored on
                // the last pass, or when the slot still holds Composer.Empty on first composition.
                // Otherwise BulletinPage keeps getting the same handler object. The wrapper
                // forwards only its first argument and drops the second.
                if (firstChanged || firstAction === empty) {
                    firstAction = { value: Any?, _: Any? -> onSelect.invoke(value) }
                    composer.updateRememberedValue(firstAction)
                }
                val firstHandler = firstAction as Function2<*, *, *>
                composer.endReplaceGroup()
                // A separately keyed group holds a second wrapper of the same shape, so the two
                // handlers are distinct objects even though both forward their first argument to
                // onSelect.
                composer.startReplaceGroup(-2063268122)
                val secondChanged = composer.changed(onSelect)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = { value: Any?, _: Any? -> onSelect.invoke(value) }
                    composer.updateRememberedValue(secondAction)
                }
                val secondHandler = secondAction as Function2<*, *, *>
                composer.endReplaceGroup()
                // Remembers a composable lambda keyed 1454788076 around SectionContent with
                // variant 0. When invoked with a section type, it forwards that type and
                // state.header to content.
                val sectionLambda = composer.composeValue { rememberComposableLambda(1454788076, true, SectionContent(content, state, 0)) }
                BulletinPage(pageState, myDate, items, firstHandler, secondHandler, sectionLambda, composer, 196608)
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(463650570)
                // Both pages take their date from the same selected-day state, so switching
                // between them keeps the date.
                LivePage(state, dayState.value.info.date, liveItems, composer, 0)
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(464084508)
                val base = Modifier
                val fullFraction = 1.0f
                val filled = base.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-1816442436)
                val palette = composer.composeValue { LocalPalette.current }
                composer.endReplaceGroup()
                // The fill comes before the padding, so the 20 dp horizontal and 15 dp vertical
                // padding area is coloured as well.
                val background = filled.background(palette.surfaceContainer, RectangleShape).padding(Dp(20f), Dp(15f))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(background)
                val factory = ComposeUiNode.Constructor
                // Creates the layout node on first composition and reuses it on later passes. This
                // start must be matched by the endNode below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on insertion, or when it differs from the value
                // remembered in this slot, so passes with an unchanged hash skip that node update.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val show = showContent
                // With showContent true, the secondary page takes 66% of the box's inner width;
                // otherwise it takes all of it. For example, a 300 dp inner width gives the page
                // 198 dp.
                val pageModifier = base.fillMaxWidth(if (show) 0.66f else fullFraction)
                composer.startReplaceGroup(-1314364526)
                val selectChanged = composer.changed(onSelect)
                var selectAction = composer.rememberedValue()
                // Rebuilt only when onSelect changes or on first composition. This wrapper takes
                // one argument, unlike the two-argument wrappers built for the bulletin page.
                if (selectChanged || selectAction === empty) {
                    selectAction = { value: Any? -> onSelect.invoke(value) }
                    composer.updateRememberedValue(selectAction)
                }
                val selectHandler = selectAction as Function1<*, *>
                composer.endReplaceGroup()
                SecondaryPage(pageModifier, pageState, show, selectHandler, composer, 0)
                // endNode closes the box node and endReplaceGroup the group opened for this page.
                composer.endNode()
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-2063285922)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
