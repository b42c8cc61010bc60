/*
 * Builds an article screen as a lazy column followed by an animated button, written directly
 * against the Composer. ArticleMapContent folds its arguments into a dirty bitmask and skips the
 * whole body when nothing compared has changed. Otherwise it fills remembered slots in a fixed
 * order: list state, a composition-bound coroutine scope, the list content, two scroll snapshots,
 * a derived position check and the button content. The position check drives the button's
 * visibility, and the restart group at the end lets the runtime rerun the function with the
 * arguments through ArticleMapContentRestart.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the remembered coroutine scope uses compose internals (as rememberCoroutineScope)

package app.article.ui

import androidx.compose.runtime.Composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.composeValue
import app.compose.invokeComposable
import app.content.ScreenContentLambda
import coordinates.ScrollToTopButtonContent
import app.editorial.EditorialArticle2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import position.ScrollPositionCheck
import restart.ArticleMapContentRestart

/**
 * Created once, when this file's class is loaded, and handed to the restart as the placeholder
 * slot on every composed pass.
 */
@JvmField
val placeholderContentSlot = composableLambdaInstance(-1011357590, false, ScreenContentLambda(13))

@JvmField
val BlueHeart = composableLambdaInstance(430347265, false, ScreenContentLambda(14))

/**
 * The caller passes its composer and changed flags, and the function adds bits for each argument.
 * modifier and the two slot parameters are never passed to changed(), so they never cause a
 * recomposition on their own.
 */
fun ArticleMapContent(
    modifier: Modifier,
    article: EditorialArticle2?,
    compact: Boolean,
    onArticleClicked: Function1<*, *>,
    onLocationClicked: Function1<*, *>,
    navigateUp: Function0<*>,
    placeholderContentSlot: Function3<*, *, *, *>?,
    emptyContentSlot: Function3<*, *, *, *>?,
    content: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-514678673)
    // Each compared argument sets one of two bits in its own field. For example, changed(article)
    // adds 32 when the article differs from the last pass and 16 when it matches. Lambdas go
    // through changedInstance, so a new instance counts as a change even if it behaves the same.
    val dirty = changed or (if (composer.changed(article)) 32 else 16) or (if (composer.changed(compact)) 256 else 128) or
        (if (composer.changedInstance(onArticleClicked)) 2048 else 1024) or (if (composer.changedInstance(onLocationClicked)) 16384 else 8192) or
        (if (composer.changedInstance(navigateUp)) 131072 else 65536) or 0xd80000 or
        (if (composer.changedInstance(content)) 67108864 else 33554432)
    val unchanged = 0
    val placeholder: Function3<*, *, *, *>?
    val emptyContent: Function3<*, *, *, *>?
    if ((0x2492493 and dirty) != 38347922 || !composer.skipping) {
        val listState = composer.composeValue { rememberLazyListState() }
        // Each rememberedValue call reads the next slot of this group, so the blocks must run in
        // the same order on every pass. Moving one would hand its slot to the wrong reader.
        var rememberedScope = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedScope === empty) {
            rememberedScope = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(rememberedScope)
        }
        val scope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val listModifier = modifier.fillMaxSize().statusBarsPadding()
        val alignment = Alignment.CenterHorizontally
        // This is 1 when any compared argument has its changed bit. For example, a new article
        // makes (dirty and 0x70) equal 32, which sets the first term to 1, and the list content is
        // then rebuilt with all current arguments.
        val contentChanged = (if ((dirty and 0x70) != 32) 0 else 1) or (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((0x70000 and dirty) == 131072) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            (if ((0xe000 and dirty) == 16384) 1 else 0) or (if ((dirty and 0xe000000) == 67108864) 1 else unchanged)
        var listContent = composer.rememberedValue()
        if (contentChanged != 0 || listContent === empty) {
            val newContent = ArticleMapListContent(
                article, compact, navigateUp, onArticleClicked, onLocationClicked, content, 0,
            )
            composer.updateRememberedValue(newContent)
            listContent = newContent
        }
        composer.invokeComposable { LazyColumn(listModifier, listState, horizontalAlignment = alignment, content = listContent as LazyListScope.() -> Unit) }
        val scrollPosition = listState
        // Each changed(listState) call records listState in its own slot. As a result, the index
        // snapshot, the offset snapshot and the derived check are each rebuilt when a different
        // LazyListState arrives.
        val indexChanged = composer.changed(listState)
        var indexState = composer.rememberedValue()
        if (indexChanged || indexState === empty) {
            indexState = mutableStateOf(scrollPosition.firstVisibleItemIndex)
            composer.updateRememberedValue(indexState)
        }
        val firstIndexState = indexState as MutableState<Int>
        val offsetChanged = composer.changed(listState)
        var offsetState = composer.rememberedValue()
        if (offsetChanged || offsetState === empty) {
            offsetState = mutableStateOf(scrollPosition.firstVisibleItemScrollOffset)
            composer.updateRememberedValue(offsetState)
        }
        val firstOffsetState = offsetState as MutableState<Int>
        val checkChanged = composer.changed(listState)
        var positionCheck = composer.rememberedValue()
        if (checkChanged || positionCheck === empty) {
            positionCheck = derivedStateOf(
                ScrollPositionCheck(listState, 12, firstIndexState, firstOffsetState),
            )
            composer.updateRememberedValue(positionCheck)
        }
        val buttonContent = composer.composeValue { rememberComposableLambda(103023431, true, ScrollToTopButtonContent(7, scope, listState)) }
        // The button is shown while the derived check reads false, and it fades as the value
        // flips.
        composer.invokeComposable { AnimatedVisibility(
            !((positionCheck as State<*>).value as Boolean), enter = fadeIn(), exit = fadeOut(),
            content = { buttonContent.invoke(this, currentComposer, 0) },
        ) }
        // On a composed pass the slots become this file's fixed values. A skipped pass passes
        // the arguments through, so the restart carries what was actually used.
        placeholder = app.article.ui.placeholderContentSlot
        emptyContent = BlueHeart
    } else {
        composer.skipToGroupEnd()
        placeholder = placeholderContentSlot
        emptyContent = emptyContentSlot
    }
    // A non-null scope means the group can be invalidated. The restart object reruns
    // ArticleMapContent with the stored arguments and the caller's original changed flags.
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ArticleMapContentRestart(
            modifier, article, compact, onArticleClicked, onLocationClicked, navigateUp, placeholder, emptyContent,
            content, changed,
        ))
    }
}
