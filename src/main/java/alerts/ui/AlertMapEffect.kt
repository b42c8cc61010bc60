package alerts.ui

import alerts.model.AlertLoaded
import alerts.model.AlertState
import alerts.model.ClearEvent
import alerts.model.ClosedState
import alerts.model.NoAlertState
import alerts.model.NoDataState
import alerts.model.OpenState
import android.webkit.WebView
import androidx.media3.exoplayer.ExoPlayer
import app.lambdas.SwitchLambda
import app.layout.InvokingStringCallback
import app.layout.NoOpStringCallback
import app.player.LANGUAGES
import app.work.WebViewScripts
import app.settings.PlayerSettings
import com.eldetra.component.alerts.data.model.AlertSpot
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import map.bridge.CircleEntry
import map.bridge.MapScript
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.time.LocalDateTime

class AlertMapEffect(
    private val branch: Int,
    private val flag: Any?,
    private val textState: Any?,
    private val target: Any?,
    private val source: Any?
) {
    suspend fun run() {
        when (branch) {
            0 -> {

                val visible = flag as MutableState<Boolean>

                val alert = source as State<AlertSpot>

                val delayState = textState as MutableState<*>

                val onAlertStateChanged = target as Function1<AlertState, Unit>

                // Order matters: visible wins over delayState, and a delayState that is neither
                // OpenState nor ClosedState gives ClearEvent.
                val alertState = when {
                    visible.value -> AlertLoaded(alert.value)

                    delayState.value is OpenState -> NoAlertState

                    delayState.value is ClosedState -> NoDataState

                    else -> ClearEvent
                }
                onAlertStateChanged(alertState)
            }
            1 -> {

                val markerToDelete = source as SnapshotStateMap<Any?, Any?>

                val ipWebView = target as WebView?

                val ready = flag as MutableState<Boolean>


                val helpers = textState as MutableState<String>

                // ready stays false while the queue drains and becomes true only after the loop,
                // even when the queue was empty.
                ready.value = false

                // Drain the queued map elements into the web view
                while (markerToDelete.isNotEmpty()) {
                    val key = markerToDelete.keys.first()
                    val entity = markerToDelete.remove(key) as MapScript?
                    if (entity is CircleEntry) {

                        val clearCallback = SwitchLambda(ipWebView, 6, entity, helpers)

                        // When helpers holds the literal text "null", no deleteMarkers script runs
                        // and clearCallback is called at once. With a null web view, neither the
                        // script nor the callback runs.
                        if (helpers.value != "null") {

                            ipWebView?.evaluateJavascript("map.deleteMarkers(" + helpers.value + ");", InvokingStringCallback(clearCallback) as android.webkit.ValueCallback<String>)
                        } else {

                            clearCallback()
                        }

                    } else if (entity != null) {

                        ipWebView?.let { WebViewScripts.inject(it, entity, NoOpStringCallback() as android.webkit.ValueCallback<String>) }
                    }

                }

                ready.value = true
            }
            // No public member: this is compose-foundation's text field cursor handle pointer input (the
            // pointer-input scope, its TextDragObserver and TextFieldSelectionManager: detectDownAndDragGesturesWithObserver
            // and a tap that shows the selection toolbar, launched as an UNDISPATCHED pair), all internal.
            2 -> Unit /* {

                val vm = flag as AlertRepository

                val alertSource = textState as StateSource

                val alertFilter = source as AlertFilter

                val scope = target as CoroutineScope

                // UNDISPATCHED runs each job on the caller's thread up to its first suspension, so
                // StateSyncJob starts before CoroutineTask.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateSyncJob(vm, alertSource, 0))

                scope.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineTask(vm, alertFilter, 19))
            } */
            3 -> {

                val pendingDate = flag as MutableState<LocalDateTime?>

                val info = target as LazyListState

                val callback = source as Function3<LocalDateTime, Any?, Boolean, Unit>


                val founded = info.isScrollInProgress

                // Nothing happens while the list is scrolling. Clearing pendingDate after the call
                // means each date is passed to callback at most once.
                if (!founded && pendingDate.value != null) {

                    pendingDate.value?.let { date ->

                        callback(date, (textState as MutableState<*>).value, false)

                        pendingDate.value = null
                    }
                }
            }
            else -> {

                val settings = flag as MutableState<PlayerSettings>

                val mutedState = source as MutableState<Boolean>

                val playerState = target as MutableState<ExoPlayer?>

                val items = textState as MutableState<PlayerSettings>

                val languages = LANGUAGES

                // items is synced first. Volume is set only when a player exists: 0f when muted,
                // otherwise 1f.
                items.value = settings.value

                playerState.value?.let { player ->

                    mutedState.value = settings.value.muted

                    player.setVolume(if (mutedState.value) 0f else 1f)
                }
            }
        }
    }
}
