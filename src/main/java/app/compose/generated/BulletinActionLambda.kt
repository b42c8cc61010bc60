@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // InfiniteTransition.TransitionAnimationState's internal values

package app.compose.generated

import alerts.model.AlertFilter
import app.purchase2.BaseStateViewModel
import app.purchase2.ResetStateAction
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.foreground.SystemForegroundService
// import com.google.ads.interactivemedia.v3.impl.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.PlayerSettings
import java.time.LocalDate
import java.util.UUID

// Runs one of several captured actions, selected by caseIndex.
@OptIn(ExperimentalMaterial3Api::class)
class BulletinActionLambda(
    val state: Any?,
    val scope: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Builds case 1. The viewModel goes into scope, the alert into payload and onCheckPremium into
     * extra.
     */
    constructor(
        viewModel: BaseStateViewModel,
        alert: AlertFilter,
        onCheckPremium: (ResetStateAction) -> Unit,
        state: MutableState<Boolean>,
    ) : this(state, viewModel, alert, onCheckPremium, 1)

    /**
     * Each case reads the four fields as different types. A caseIndex that does not match how the
     * fields were filled throws ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val dateSelected = state as MutableState<Boolean>
            val targetDate = scope as LocalDate
            val listState = payload as LazyListState
            val days = extra as SnapshotStateList<LocalDate>
            // With no date chosen, the day comes from the list position. A value of 7 from
            // listState.e.a() picks index 3, clamped to the list bounds. An empty days list throws
            // in both branches.
            if (!dateSelected.value) {
                if (listState.canScrollForward) {
                    days[(listState.firstVisibleItemIndex / 2).coerceIn(0, days.size - 1)]
                } else {
                    days.last()
                }
            } else {
                targetDate
            }
        }
        1 -> {
            val viewModel = scope as BaseStateViewModel
            val alert = payload as AlertFilter
            val onCheckPremium = extra as (ResetStateAction) -> Unit
            val dialogVisible = state as MutableState<Boolean>
            val alertId = alert.id
            // An alert without an id runs no action, but the dialog still closes.
            if (alertId != null) {
                val isRestore = alert.suspended
                val action = ResetStateAction(viewModel, alertId, alert, isRestore)
                // A restore goes through onCheckPremium instead of running the action directly.
                if (isRestore) {
                    onCheckPremium(action)
                } else {
                    action()
                }
            }
            dialogVisible.value = false
            Unit
        }
        // Kept as a comment: it sets a newer material3's SheetState motion specs (show, hide, anchored drag); 1.3.1's SheetState has none.
        2 -> Unit /* {
            val sheetState = state as h1.r4_2
            sheetState.d = scope as y.c1
            sheetState.e = payload as y.c1
            sheetState.b = extra as y.c1
            Unit
        } */
        3 -> {
            val sheetState = state as SheetState
            val coroutineScope = scope as CoroutineScope
            val animatable = payload as Animatable<Float, *>
            val onDismissRequest = extra as () -> Unit
            // The two-coroutine path runs only when the sheet is Expanded and has a
            // PartiallyExpanded anchor.
            if (sheetState.currentValue == SheetValue.Expanded &&
                sheetState.hasPartiallyExpandedState
            ) {
                coroutineScope.launch { animatable.animateTo(0f) }
                coroutineScope.launch { sheetState.partialExpand() }
            } else {
                coroutineScope.launch { sheetState.hide() }
                    .invokeOnCompletion { onDismissRequest() }
            }
            Unit
        }
        // Kept as a comment: a newer material3's SheetState(positionalThreshold, velocityThreshold, initialValue, confirmValueChange); 1.3.1's takes skipPartiallyExpanded and a Density.
        4 -> null /* {
            h1.r4_2(
                state as Function0<*>,
                scope as Function0<*>,
                payload as h1.s4_2,
                extra as Function1<*, *>,
            )
        } */
        // Kept as a comment: WorkForegroundUpdater.setForegroundAsync's own body over its package-private mWorkSpecDao/mForegroundProcessor and Processor's private maps and lock; the served setForegroundAsync runs it.
        5 -> null /* {
            val foregroundUpdater = state as wa.m_2
            val id = scope as UUID
            val info = payload as na.n_2
            val context = extra as Context
            val workSpecId = id.toString()
            val workSpec = (foregroundUpdater.c as va.e0_2).n(workSpecId)
            // Throws if no work spec exists for the id, or if workSpec.b.a() holds.
            if (workSpec == null || workSpec.b.a()) {
                throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
            }
            val processor = foregroundUpdater.b as oa.d_2
            // The wrapper moves from processor.g to processor.f under the processor.k lock. It is
            // never held in both maps.
            synchronized(processor.k) {
                na.x_2.e().f(oa.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                val workerWrapper = processor.g.remove(workSpecId) as oa.g0_2?
                if (workerWrapper != null) {
                    // processor.a is created and acquired only once, while it is still null.
                    if (processor.a == null) {
                        processor.a = wa.j_2.a(processor.b).apply { acquire() }
                    }
                    processor.f[workSpecId] = workerWrapper
                    val startIntent = ua.b_2.a(processor.b, f_2.C(workerWrapper.a), info)
                    a5.c_2.startForegroundService(processor.b, startIntent)
                }
            }
            val generationalId = f_2.C(workSpec)
            val tag = ua.b_2.o
            // This runs after the lock is released. It sends the notification, its service type
            // and the spec's id and generation.
            context.startService(
                Intent(context, SystemForegroundService::class.java).apply {
                    action = "ACTION_NOTIFY"
                    putExtra("KEY_NOTIFICATION_ID", info.a)
                    putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b)
                    putExtra("KEY_NOTIFICATION", info.c)
                    putExtra("KEY_WORKSPEC_ID", generationalId.a)
                    putExtra("KEY_GENERATION", generationalId.b)
                },
            )
            // This case returns null, while the other side-effect cases return Unit.
            null
        } */
        6 -> {
            val exoPlayer = (state as MutableState<ExoPlayer?>).value
            val onSettingsChanged = scope as (PlayerSettings) -> Unit
            val isMuted = payload as MutableState<Boolean>
            val settings = extra as MutableState<PlayerSettings>
            // Mute toggles only when a player exists. Volume is then exactly 0f or 1f.
            if (exoPlayer != null) {
                isMuted.value = !isMuted.value
                exoPlayer.setVolume(if (isMuted.value) 0f else 1f)
                // The new settings carry the toggled mute state and keep the current isPlaying.
                onSettingsChanged(PlayerSettings(isMuted.value, settings.value.isPlaying))
            }
            Unit
        }
        else -> {
            val startValue = state as Float
            val animationState = scope as InfiniteTransition.TransitionAnimationState<Float, *>
            val endValue = payload as Float
            val animationSpec = extra as AnimationSpec<Float>
            // State resets only when the start or end value changes. The same values leave a
            // running animation untouched.
            if (startValue != animationState.initialValue || endValue != animationState.targetValue) {
                // The served state's own update: the values, spec and animation, then a restart on the next frame.
                animationState.updateValues(startValue, endValue, animationSpec)
            }
            Unit
        }
    }
}
