/*
 * Bundles many unrelated no-argument actions into one Function0. The kind fixed at construction
 * picks a branch, which casts target to the type that branch expects and then either performs a
 * side effect and returns Unit or returns a computed value. target and kind must match, because a
 * mismatched target fails its cast with a ClassCastException when invoke runs. Several branches
 * read private fields by reflection. The work branch checks and stores a work chain inside one
 * database transaction before it schedules it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // library-internal: TextFieldScrollerPosition, checkContentUriTriggerWorkerLimits, Recreator, LazyLayoutItemAnimator, ToggleableNode

package app.data.dao

import android.app.ActivityManager
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity
import com.eldetra.component.sections.ui.medias.MediaFullscreenActivity

import io.fenteno.storage.PLYSessionStorage
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment

import java.time.format.DateTimeFormatter
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

import app.article.ui2.ProfileDeleteViewModel
import app.article.ui2.DeleteUiState.Hidden
import login.ContinuationHolder
import login.LoginViewModel
import app.recovery.RecoverUiState.Idle
import app.recovery.RecoverViewModel
import app.account.RequestQueueManager
import app.account.SignUpViewModel
import coil3.memory.MemoryCache
import app.animation2.ContentZoomState
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntRect
import androidx.core.content.ContextCompat
import app.forecast.flow.ForecastViewModel
import app.dispatch.CoroutineTask
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import kotlin.Pair
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import app.map.fallback.ComposeSurface
import app.map.fallback.ComposeTheme
import app.map.fallback.MapParameterState
import app.map.settings.MapPickerSettings
import app.navigation.NavGraphRegistrar
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.foundation.selection.ToggleableNode
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.text.font.FontFamily.Resolver
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits

    class SwitchInvoker(val target: Any?, val kind: Int) : Function0<Any?> {

        /**
         * Kinds 0 through 28 have their own branches. Any other value, negative ones included,
         * falls to the last branch and builds a memory cache from an image loader builder.
         */
        override fun invoke(): Any? = when (kind) {
            // The state is read at call time, so each call returns the current first visible index
            // rather than a value captured earlier.
            0 -> (target as LazyListState).firstVisibleItemIndex
            1 -> PLYSessionStorage.a(target as PLYSessionStorage)
            2 -> PLYSubscriptionsFragment.u(target as PLYSubscriptionsFragment)
            3 -> PLYSubscriptionsTvFragment.p(target as PLYSubscriptionsTvFragment)
            // A null onTap is skipped, and the branch still returns Unit.
            4 -> { (target as MapPickerSettings).onTap?.invoke(); Unit }
            // Each call builds a new formatter from the pattern in target, using the default
            // locale current at that moment.
            5 -> DateTimeFormatter.ofPattern(target as String, Locale.getDefault())
            // The animator keeps its displaying node in a private field.
            6 -> { (target as LazyLayoutItemAnimator<*>).let { it.javaClass.getDeclaredField("displayingNode").apply { isAccessible = true }.get(it) as DrawModifierNode? }?.invalidateDraw(); Unit }
            7 -> (target as SerialDescriptor).hashCode()
            // Returns target unchanged after only checking that it is a Rect; kind 18 does the
            // same for an AnnotatedString.
            8 -> target as Rect

            // Each call registers a new Recreator on the owner's lifecycle, so calling it twice
            // adds two observers.
            9 -> { val owner = target as SavedStateRegistryOwner; owner.lifecycle.addObserver(Recreator(owner)); Unit }
            10 -> {
                val parameters = target as MapParameterState
                // Flips the mode: a ComposeTheme switches to ComposeSurface, and any other state
                // switches back to ComposeTheme.
                val mode = if (parameters.displayModeState.value is ComposeTheme) ComposeSurface else ComposeTheme
                parameters.displayModeState.value = mode
                Unit
            }
            11 -> { (target as ContentZoomState).job = null; Unit }
            // Passes the negation of the current flag, so each call inverts it.
            // The node keeps its flag and change handler in private fields.
            12 -> { (target as ToggleableNode).let { node ->
                val field = { name: String -> node.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(node) }
                (field("onValueChange") as (Boolean) -> Unit).invoke(!(field("value") as Boolean))
            }; Unit }
            13 -> { (target as UnderstandActivity).finish(); Unit }
            14 -> { (target as NavGraphRegistrar).invoke(); Unit }
            15 -> {
                val viewModel = target as ForecastViewModel
                // The work runs in the view model's scope, so it is cancelled when the view model
                // is cleared.
                viewModel.viewModelScope.launch(block = CoroutineTask(25, viewModel).effect())
                Unit
            }

            // Going through the dispatcher gives registered back callbacks the first chance to
            // handle the press before the activity's default handling.
            16 -> { (target as MediaFullscreenActivity).onBackPressedDispatcher.onBackPressed(); Unit }
            17 -> { (target as ProfileDeleteViewModel).uiStateData.postValue(Hidden); Unit }
            18 -> target as AnnotatedString
            19 -> (target as Resolver).resolve()
            // Creates a new scroller position for the given orientation, with its initial offset
            // at 0.
            20 -> { (target as Orientation).let { TextFieldScrollerPosition(it, 0.0f) } }
            21 -> (target as IntRect).topLeft
            22 -> {
                val workContinuation = target as WorkContinuationImpl
                val runtime = workContinuation.workManagerImpl
                val ids = HashSet<String>()
                ids.addAll(workContinuation.ids)
                // Ids of the prerequisite chains of this continuation, as gathered by the library
                // helper.
                val parentIds = WorkContinuationImpl.prerequisitesFor(workContinuation)
                // an id of this chain that also appears among its parents' ids means a cycle
                var hasCycles = false
                // Example: chain ids {a} with parent ids {a, b} set hasCycles at a and stop the
                // loop; with parent ids {b} the loop finishes and hasCycles stays false.
                for (id in ids) {
                    if (parentIds.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) ids.removeAll(workContinuation.ids)

                // A cycle is reported before the database is touched, so no transaction is opened.
                if (hasCycles) throw IllegalStateException("WorkContinuation has cycles ($workContinuation)")

                val database = runtime.workDatabase
                val configuration = runtime.configuration
                // Verify and enqueue run between beginTransaction and endTransaction.
                // setTransactionSuccessful is reached only when neither throws.
                database.beginTransaction()
                // The try block's value, the result of addToDatabase, becomes enqueued.
                // endTransaction runs in finally on both the normal path and the throwing path.
                val enqueued = try {
                    checkContentUriTriggerWorkerLimits(database, configuration, workContinuation)
                    val result = EnqueueRunnable(workContinuation).addToDatabase()
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Schedulers run only when addToDatabase reports that work was added, and only
                // after the transaction has ended.
                if (enqueued) Schedulers.schedule(configuration, runtime.workDatabase, runtime.schedulers)
                Unit
            }

            23 -> { (target as LoginViewModel).state.postValue(ContinuationHolder); Unit }
            24 -> PLYTVLinkActivity.s(target as PLYTVLinkActivity)
            25 -> {
                // NavBackStackEntry's savedStateHandle: the lazy value checks attachment first,
                // then that the entry is not destroyed, then reads the handle from its view model.
                (target as NavBackStackEntry).savedStateHandle
            }

            26 -> { (target as RecoverViewModel).mutableUiState.postValue(Idle); Unit }
            27 -> { (target as SignUpViewModel).mutableState.postValue(RequestQueueManager); Unit }
            // Returns the pair as a two-element list, with the first value before the second.
            28 -> (target as Pair<*, *>).toList()
            else -> {
                val holder = target as coil3.ImageLoader.Builder
                val sizer = MemoryCache.Builder()
                // The builder keeps its application context in a private field.
                val context = coil3.ImageLoader.Builder::class.java.getDeclaredField("application").apply { isAccessible = true }.get(holder) as Context
                // Example: a device that reports low RAM gets 0.15, and any other device keeps
                // 0.2.
                var percent = 0.2
                try {
                    // If the service is missing, !! throws a NullPointerException that the catch
                    // below absorbs, so percent stays 0.2.
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // keeps the default share when the service cannot be read
                }
                // The value is a fraction, so 0.2 means 20 percent of the memory that the builder
                // works out from the context.
                sizer.maxSizePercent(context, percent)
                sizer.build()
            }
        }

    }
