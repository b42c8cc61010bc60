/*
 * Bundles nine unrelated callbacks into one Function1, with five captured values and an integer
 * mode fixed at construction. invoke switches on mode and casts the captured values and its
 * argument to the types that branch needs. The branches consume a queued scroll event, register a
 * map lifecycle observer, reset alert selections, register an activity result launcher, draw a
 * text cursor, build the account graph, push back stack entries, emit lazy list items and start
 * text input. Instances share no state: each branch changes only the refs and states it was given,
 * and a mode that does not match the captured values fails at its first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kind 0 is foundation's ScrollingLogic, 3 activity-compose's launcher holder, 4 foundation's cursor (CursorAnimationState, LegacyTextFieldState, DefaultCursorThickness), else its LegacyTextInputMethodRequest

package app.lambdas

import account.ui.AccountFragment
import account.ui.AccountSectionInfo
import alerts.model.AlertCategory
import alerts.model.AlertParameter
import alerts.model.AlertUnit
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.LifecycleOwner
import app.work.constraints.DispatchFunction
import app.detail.screen.accountGraph
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.text.input.EditCommand
import androidx.activity.result.contract.ActivityResultContract
import details.DetailContent
import androidx.navigation.NavController
import entries.KeyFactory
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import handlers.ContextHandler
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.channels.Channel
import activity.ActivityResultAdapter
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.foundation.lazy.LazyListScope
import app.ui2.IndexGetter
import lists.ItemFactory
import app.map.MapConfiguration
import app.map.mapPauseObserver
import com.eldetra.component.map.data.network.model.parameters.LatLng
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.foundation.gestures.ScrollingLogic
import platform.ActionBinding
import platform.DisposableResult
import androidx.activity.result.ActivityResultRegistry
import screens.ScreenContent
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest

/**
 * Modes 0 to 7 pick their own branches, and any other value runs the text input branch; the mode 6
 * constructor reorders its arguments so the entry list lands in first and the visited flag in
 * fifth.
 */
class BranchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    // Constructor used for mode 6
    constructor(
        isFocused: Ref.BooleanRef,
        sentBlocks: ArrayList<Any?>,
        prevIdx: Ref.IntRef,
        renderer: NavController,
        payload: Bundle
    ) : this(sentBlocks, prevIdx, renderer, payload, isFocused, 6)

    /**
     * Returns a Boolean for mode 0, a DisposableResult for mode 1, an ActionBinding for mode 3 and
     * Unit otherwise, so callers must know the mode to use the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (mode) {
        0 -> {
            // Takes at most one event per call, so draining several queued events needs repeated
            // calls until this returns false.
            val node = first as MouseWheelScrollingLogic
            val latest = second as Ref.ObjectRef<Any?>
            val rotation = third as Ref.FloatRef
            val anim = fourth as ScrollingLogic
            val locked = fifth as Ref.BooleanRef
            val delta = p0 as Float
            val msg = MouseWheelScrollingLogic.pollEvent(node.events as Channel<*>)
            if (msg != null) {
                node.handleEvent(msg)
                // latest gathers every consumed event through Step.merge, so rotation reflects the
                // combined offset rather than only this message.
                val merged = (latest.element as Step).merge(msg)
                latest.element = merged
                rotation.element = with(anim) { merged.offset.reverseIfNeeded().toFloat() }
                // locked turns true when the gathered rotation and the incoming delta differ by
                // more than isNearlyZero accepts; for example, a rotation of 3.0 against a delta
                // of 3.0 leaves it false.
                locked.element = !PrecipitationRisk.isNearlyZero(rotation.element - delta)
            }
            msg != null
        }
        1 -> {
            val lManager: LifecycleOwner = first as LifecycleOwner
            // The two providers are passed without being called, so the observer can read their
            // values whenever it runs.
            val observer = mapPauseObserver(
                second as InteractiveMapActivity,
                third as MapConfiguration,
                fourth as () -> LatLng,
                fifth as () -> Float
            )
            lManager.lifecycle.addObserver(observer)
            // The observer stays registered after this returns; the result carries the owner and
            // the observer together.
            DisposableResult(2, lManager, observer)
        }
        2 -> {
            val selectedCategory = first as MutableState<Any?>
            val selectedParameter = second as MutableState<Any?>
            val selectedUnit = third as MutableState<Any?>
            val selectedParameterValue = fourth as MutableState<Any?>
            val showDropdown = fifth as MutableState<Any?>
            val category = p0 as AlertCategory
            // Choosing a category cascades: the parameter, unit and threshold each reset to the
            // first entry of the level above, so a category with no parameters sets all three to
            // null.
            selectedCategory.value = category
            selectedParameter.value = category.parameters.firstOrNull()
            selectedUnit.value = (selectedParameter.value as AlertParameter?)?.units?.firstOrNull()
            val unit = selectedUnit.value as AlertUnit?
            // The unit's thresholds win whenever a unit is selected, even if it has none
            val thresholds = if (unit != null) {
                unit.thresholds
            } else {
                (selectedParameter.value as AlertParameter?)?.thresholds
            }
            selectedParameterValue.value = thresholds?.firstOrNull()
            showDropdown.value = false
            Unit
        }
        3 -> {
            val launcher = first as ActivityResultLauncherHolder<Any?>
            val registry = second as ActivityResultRegistry
            val key = third as String
            val contract = fourth as ActivityResultContract<Any?, Any?>
            val callback = fifth as MutableState<Any?>
            // Each call replaces the holder's launcher with a new registration under key, and the
            // callback state is wrapped rather than read now.
            launcher.launcher = registry.register(key, contract, ActivityResultAdapter(callback))
            ActionBinding(launcher, 1)
        }
        4 -> {
            val cursor = first as CursorAnimationState
            val state = second as OffsetMapping
            val info = third as TextFieldValue
            val mapSize = fourth as LegacyTextFieldState
            val anchor = fifth as Brush
            val draft = p0 as ContentDrawScope
            // Content is drawn first, so the cursor line always lies on top of the text.
            draft.drawContent()
            val alpha = cursor.cursorAlpha
            // At zero alpha nothing is drawn.
            if (alpha != 0.0f) {
                // The selection's start is the offset.
                val transformed = state.originalToTransformed(info.selection.start)
                // With no layout yet, bounds fall back to an empty rect at the origin, which gives
                // a zero-height line at x = halfWidth.
                val layoutResult = mapSize.layoutResult
                val bounds = if (layoutResult != null) {
                    layoutResult.value.getCursorRect(transformed)
                } else {
                    Rect(0.0f, 0.0f, 0.0f, 0.0f)
                }
                // The thickness in pixels is floored to a whole number and kept at 1 or more; for
                // example, 2.75 px gives 2 and 0.9 px gives 1.
                var width = floor(with(draft) { DefaultCursorThickness.toPx() }.toDouble()).toFloat()
                if (width < 1.0f) width = 1.0f

                // Keep the line inside the canvas and snap it to the pixel grid
                val halfWidth = width / 2
                var x = bounds.left + halfWidth
                // x is kept within [halfWidth, canvas width - halfWidth], and halfWidth wins if the
                // canvas is narrower.
                val maxX = draft.size.width - halfWidth
                // Worked case: with width 2 on a canvas 1 px wide, maxX is 0, so x drops to 0 and
                // is then raised back to 1.
                if (x > maxX) x = maxX
                val clampedX = if (x < halfWidth) halfWidth else x

                // Odd widths are centred on a pixel centre and even widths on a pixel edge, so the
                // stroke covers whole pixels: width 1 at x 10.8 gives 10.5, and width 2 at x 11.3
                // gives 11.0.
                val k = if (width.toInt() % 2 == 1) {
                    floor(clampedX.toDouble()).toFloat() + 0.5f
                } else {
                    round(clampedX.toDouble()).toFloat()
                }

                draft.drawLine(anchor, Offset(k, bounds.top), Offset(k, bounds.bottom), width, alpha = alpha)
            }
            Unit
        }
        5 -> {
            val navigator = first as AccountFragment
            val route = second as String
            val controller = third as NavHostController
            val widget = fourth as AccountNavActions
            val context = fifth as Context
            val builder = p0 as NavGraphBuilder
            val sections = listOf(
                AccountSectionInfo(0), AccountSectionInfo(1), AccountSectionInfo(2), AccountSectionInfo(3),
                AccountSectionInfo(4)
            )
            // Adds the account destinations to the builder under the fixed name "Screen.Account".
            // It takes the fragment's navigator, ad helper and analytics helper, and wraps the
            // fragment and the context in two callback objects.
            accountGraph(
                builder, "Screen.Account", route, controller, widget,
                navigator.navigator, navigator.adHelper, navigator.analyticsHelper, sections,
                DispatchFunction(1, navigator, context), ContextHandler(20, navigator, context)
            )
            Unit
        }
        6 -> {
            // The entry is pushed onto renderer through addEntryToBackStack, which is looked up by
            // name and made accessible before it is invoked.
            val visited = fifth as Ref.BooleanRef
            val entries = first as ArrayList<Any?>
            val lastIndex = second as Ref.IntRef
            val renderer = third as NavController
            val payload = fourth as Bundle
            val block = p0 as NavBackStackEntry
            visited.element = true
            // lastIndex marks where the previous pushed run ended. With entries [a, b, c, d],
            // lastIndex 0 and block c, the list passed is [a, b, c], and lastIndex becomes 3.
            val idx = entries.indexOf(block)
            NavController::class.java.getDeclaredMethod(
                "addEntryToBackStack", androidx.navigation.NavDestination::class.java, Bundle::class.java,
                NavBackStackEntry::class.java, List::class.java
            ).also { it.isAccessible = true }.invoke(
                renderer,
                block.destination,
                payload,
                block,
                if (idx != -1) {
                    // Entries must arrive in list order, because an entry found before lastIndex
                    // makes subList throw; an entry missing from the list passes an empty list and
                    // leaves lastIndex unchanged.
                    entries.subList(lastIndex.element, idx + 1)
                        .also { lastIndex.element = idx + 1 }
                } else emptyList()
            )
            Unit
        }
        7 -> {
            val scope = p0 as LazyListScope
            val data = first as List<Any?>?
            val error = second as List<Any?>
            val hourlyData = third as MutableState<Any?>
            val locationState = fourth as List<Any?>
            val day = fifth as Function1<Any?, Any?>
            // A non-null data list wins, so an empty data list shows no rows and the error list is
            // used only when data is null.
            if (data != null) {
                scope.items(
                    data.size,
                    ItemFactory(10, KeyFactory(4), data),
                    IndexGetter(data, 7),
                    ComposableLambda(
                        802480018,
                        ScreenContent(data, error, hourlyData, locationState, day), true
                    )
                )
            } else {
                scope.items(
                    error.size,
                    ItemFactory(11, KeyFactory(5), error),
                    IndexGetter(error, 8),
                    ComposableLambda(
                        802480018,
                        DetailContent(error, locationState, day, 1), true
                    )
                )
            }
            Unit
        }
        else -> {
            val prj = first as TextFieldValue
            val animatable = second as LegacyPlatformTextInputServiceAdapter
            val selected = third as ImeOptions
            val current = fourth as (List<EditCommand>) -> Unit
            val hourlyData = fifth as (ImeAction) -> Unit
            val contentState = p0 as LegacyTextInputMethodRequest
            // The adapter's text input modifier node is fetched through its
            // getTextInputModifierNode method; it may be null, and in that case null goes on to
            // startInput.
            val accountState = Class.forName("androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter").getDeclaredMethod("getTextInputModifierNode")
                .also { it.isAccessible = true }.invoke(animatable) as androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode?
            contentState.startInput(prj, accountState, selected, current, hourlyData)
            Unit
        }
    }
}

/**
 * Kind 7's item content handed on through an unchecked cast, as alerts.ui.LazyItemsContent does: `as` to a function
 * type of arity 4 checks the arity, and a ComposableLambda reports arity 2 to that check.
 */
@Suppress("UNCHECKED_CAST")
private fun ComposableLambda(key: Int, block: Any, tracked: Boolean): @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, tracked, block) as @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit
