@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.ui.unit.LayoutDirection
import app.base.RootContent
import app.feature.FeatureContent
import app.forecast.ForecastDay
import app.grid.GridScrollState
import app.grid.GridSpan
import app.list.ListScrollState
import app.material.HolderValue
import app.material.IconFunctions
import app.material.TextFunctions
import app.material.ValueHolder
import app.measure.MeasuredItem
import app.resources.ResourceFunctions
import app.runtime.ComposeContext
import app.runtime.ComposeFlags
import app.runtime.MutableValueState
import app.shared.SharedFunctions
import app.span.SpanMath
import app.text.TextResources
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
     * The first argument is ignored; only kind is stored.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Each kind casts its arguments to fixed types, so a wrong type throws ClassCastException.
        // Kinds above 28 and negative kinds all take the else branch.
        return when (kind) {
            0 -> (second as SaveableValue).toSaveable()
            1 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                // Bit 0 of changed and whether the low two bits differ from 2 decide whether the
                // body runs. For example, changed = 2 gives (0, false) and changed = 3 gives (1,
                // true). Every composable kind below uses the same test.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            2 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Only this back icon has a non-empty description.
                    IconFunctions.icon(SharedFunctions.backIcon(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            3 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            4 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            5 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            6 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            7 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    ComposeFunctions.image(
                        ResourceFunctions.painter(drawable.android_btn_valider, composer, 0), "", null, null, null,
                        0.0f, null, composer, 56, 124
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            8 -> {
                // The first argument is ignored; only the day's key is returned.
                val day = second as ForecastDay
                day.info.key
            }
            9 -> {
                // Fold step with no separator before the first element: "" plus A gives "A", then
                // "A" plus B gives "A, B".
                val acc = first as String
                val element = second as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            10 -> {
                // Adds an element to a context, keeping any continuation interceptor last.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Any entry in acc with the same key is removed first, so element replaces it
                // rather than duplicating it.
                var result: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                // If acc held only element's key, or nothing, the result is element alone.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            // Here the interceptor was the only other entry, so [I] plus B gives
                            // [B, I].
                            CombinedContext(result, interceptor)
                        } else {
                            // For example, [A, I] plus B gives [[A, B], I].
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
            11 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    WidgetFunctions.content(null, composer, 0)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            12 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    com.bumptech.glide.d_2.j(FeatureContent.content, composer, 48)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            13 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            14 -> {
                // In Ltr this is (1 + -1) * size / 2 = 0; otherwise it is (1 + 1) * size / 2 =
                // size. With size 100 that gives 0 in Ltr and 100 in Rtl.
                val size = first as Int
                Math.round(
                    (1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        (size / 2.0f)
                )
            }
            15 -> {
                // With a zero bias the direction has no effect and the result is round(size / 2).
                // For size 101 that is 50.5, which Math.round turns into 51.
                val size = first as Int
                Math.round(
                    (1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) *
                        ((size + 0) / 2.0f)
                )
            }
            16 -> {
                // The second argument is ignored.
                val composer = first as ComposeContext
                RootContent.content(ComposeFlags.update(1), composer)
                Unit
            }
            // For kinds 17 to 20, second is the size handed to the intrinsic measurement.
            17 -> (first as MeasuredItem).minIntrinsicWidth(second as Int)
            18 -> (first as MeasuredItem).maxIntrinsicWidth(second as Int)
            19 -> (first as MeasuredItem).minIntrinsicHeight(second as Int)
            20 -> (first as MeasuredItem).maxIntrinsicHeight(second as Int)
            // Throws if the holder's current state is not a MutableValueState.
            21 -> ((second as ValueHolder).state.current as MutableValueState).value as HolderValue
            22 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconFunctions.icon(SharedFunctions.backIcon(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            23 -> {
                val state = second as ListScrollState
                // The list is index first, then offset; whatever reads it back must use the same
                // order.
                listOf(state.position.index(), state.position.offset())
            }
            24 -> {
                val composer = first as ComposeContext
                ResourceFunctions.content(ComposeFlags.update(1), composer)
                Unit
            }
            // Both arguments are ignored and a new GridSpan is built on every call.
            25 -> GridSpan(SpanMath.packed(1))
            26 -> {
                val state = second as GridScrollState
                listOf(state.position.index(), state.position.offset())
            }
            27 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                // Nothing is emitted when the body runs; the only work is skipping when it does
                // not.
                if (!composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    composer.skipRest()
                }
                Unit
            }
            28 -> {
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextFunctions.text(
                        TextResources.string(android.R.string.dialog_alert_title, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
            else -> {
                // Also handles every kind not listed above.
                val composer = first as ComposeContext
                val changed = second as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextFunctions.text(
                        TextResources.string(string.error_data_load, composer), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipRest()
                }
                Unit
            }
        }
    }
}
