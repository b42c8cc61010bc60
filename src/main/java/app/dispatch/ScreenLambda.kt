/*
 * Packs many small two-argument functions into one class, and the kind value fixed at construction
 * chooses which branch each invoke call runs and how its two untyped arguments are cast. Most
 * branches are composable bodies that take a Composer and a changed-flags Int, emit an icon,
 * image, text or other content, and return Unit. The other branches compute values: a saveable
 * form, a key, a coroutine context fold step, a layout offset, an intrinsic size or a scroll
 * position pair. Because kind never changes, one instance always behaves the same way, and passing
 * the wrong argument types for its kind fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.ads.CachedStates
import app.base.RootContent
import app.compose.composeValue
import app.compose.invokeComposable
import app.forecast.ForecastDay
import app.material.HolderValue
import app.material.ValueHolder
import app.resources.ResourceFunctions
import app.widget.WidgetFunctions
import com.zenvitix.marine.androidapp.R.drawable
import com.eldetra.component.map.R.string
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class ScreenLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so this builds the same function as the primary constructor
     * with the given kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Kinds 0 to 28 each have their own branch, and every other value falls through to the else
     * branch, which shows the data-load error text.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Only the second argument is used; the first is ignored.
            0 -> (second as SaveableValue).toSaveable()
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 1 always composes, while changed 2 or 6 skips the
                // group when the composer is skipping.
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Unlike the neighbouring back icons, this one is given a non-empty content
                    // description.
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Draws the drawable resource as an image with an empty content description.
                    composer.invokeComposable { Image(
                        painterResource(drawable.android_btn_valider), ""
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val day = second as ForecastDay
                // Returns the key of the day's info; the first argument is unused.
                day.info.key
            }
            9 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Joins context elements into one string. An empty accumulator yields just the
                // element text, and otherwise the element is appended after a comma and space, so
                // folding A then B gives "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            10 -> {
                // Adds an element to a context, keeping any continuation interceptor last.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first makes an element with the same key replace the
                // old one instead of appearing twice; if nothing else remains, the result is the
                // element alone.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(result, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Passes a null first argument and flags of 0 to the widget content.
                    WidgetFunctions.content(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Wraps the cached content in the theme function with a flags value of 48.
                    com.bumptech.glide.d_2.AppTheme(CachedStates.stateOne as Function2<Composer, Int, Unit>, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val size = first as Int
                Math.round(
                    (1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        (size / 2.0f)
                )
            }
            15 -> {
                val size = first as Int
                // The direction term is zero either way, so this always returns half the size
                // rounded; for example, 101 gives 50.5 and Math.round yields 51.
                Math.round(
                    (1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) *
                        ((size + 0) / 2.0f)
                )
            }
            16 -> {
                val composer = first as Composer
                // Ignores the second argument and calls the root content with flags produced by
                // updateChangedFlags(1) on every invoke.
                RootContent.content(updateChangedFlags(1), composer)
                Unit
            }
            // Kinds 17 to 20 forward the Int in second as the cross-axis size to the matching
            // intrinsic measurement of the measurable in first.
            17 -> (first as IntrinsicMeasurable).minIntrinsicWidth(second as Int)
            18 -> (first as IntrinsicMeasurable).maxIntrinsicWidth(second as Int)
            19 -> (first as IntrinsicMeasurable).minIntrinsicHeight(second as Int)
            20 -> (first as IntrinsicMeasurable).maxIntrinsicHeight(second as Int)
            // Reads the holder's current state, which must be a MutableState whose value is a
            // HolderValue, otherwise the casts throw.
            21 -> ((second as ValueHolder).state.current as MutableState<*>).value as HolderValue
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val state = second as LazyListState
                // Returns the first visible item index followed by its scroll offset as a
                // two-element list.
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            24 -> {
                val composer = first as Composer
                // Uses the same pattern as kind 16, but for the resource content.
                ResourceFunctions.content(updateChangedFlags(1), composer)
                Unit
            }
            // Every call returns a span of one cell; both arguments are ignored.
            25 -> GridItemSpan(1)
            26 -> {
                val state = second as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                // Emits nothing. It only skips the group when the low two bits of changed are 2
                // and the composer is skipping; otherwise it returns Unit without content.
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Text(
                        stringResource(android.R.string.dialog_alert_title)
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for any kind not listed above, including negative values.
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    composer.invokeComposable { Text(
                        stringResource(string.error_data_load)
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
