// LazyListState.snapToItemIndexInternal (task 22) is the library's internal member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.os.SystemClock
import android.text.TextUtils
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.awaiting.awaitWork
import app.ui.SwitchingFlow
import app.coroutine.ValueBuffer
import app.coroutines.DataStoreHolder
import app.data.ScopedTask
import app.data.SyncRequest
import app.forecast.flow.ForecastViewModel
import androidx.compose.runtime.withFrameMillis
import app.home.HomeViewModel
import app.image.DataSource
import app.image.SourceCollector
import app.input.EventLoop
import app.input.InputProcessor
import app.jobs.JobHolder
import androidx.compose.foundation.lazy.LazyListState
import app.map.MapViewModel
import app.measurement.MeasurementClient
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import app.overlay.OverlayAction
import app.overlay.OverlayHost
import app.overlay.OverlayState
import app.pager.PagerHolder
import app.storage.DataStoreHolder as PreferencesHolder
import app.purchase.ErrorEvent
import app.purchase.HasSubscription
import app.purchase.SubscriptionState
import androidx.lifecycle.MutableLiveData
import app.purchase.UserViewModel
import app.release.ReleaseTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.room.ConnectionAutoCloser
import app.scroll.ScrollAnimator
import app.search2.SearchViewModel
import app.settings.appDataStore
import app.timing.DebounceTimeout
import app.ui.callbacks.CallbackHolder
import app.ui.callbacks.ScopeHolder
import app.ui.EventCollector
import app.videos.VideosError
import app.videos.VideosLoaded
import app.videos.VideosLoading
import videos.VideosViewModel
import app.dispatch.LoginScreen
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import app.dispatch.PurchaseScreen
import com.zenvitix.marine.data.network.models.VideosContent
import com.zenvitix.marine.data.network.models.VideosSection
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent
import com.soltebex.initialization.TaskFlowCollector
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

// Runs one of several coroutine bodies, chosen by taskId; payload is the object that body works on.
class CoroutineTask(private val taskId: Int, private val payload: Any?) {

    // Item index to scroll to, only used by task 22.
    private var index = 0

    /**
     * Fixes taskId to 22 and is the only place index is set; every other task leaves index at 0
     * and never reads it.
     */
    constructor(listState: LazyListState, index: Int) : this(22, listState) {
        this.index = index
    }

    /** This task as a LaunchedEffect block (the Java composables remember it and pass it to LaunchedEffect). */
    fun effect(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { run() }

    /**
     * Returns the chosen branch's result. Flow-collecting and sending branches yield Unit, 6
     * yields null, and 3, 5, 8, 13, 20 and the fallback hand back the value their last call
     * produced, so a caller must know which taskId it built.
     */
    suspend fun run(): Any? {

        // Each branch casts payload to the type it expects, so a payload of the wrong type fails
        // with ClassCastException before any work starts.
        return when (taskId) {
            0 -> {
                // These three refs outlive single emissions: the collector gets the same holders
                // on every value, so state written while handling one update is visible when the
                // next one arrives.
                val first = ObjectRef<Any?>()
                val second = ObjectRef<Any?>()
                val third = ObjectRef<Any?>()
                val f0 = payload as WeatherState
                val flow = f0.updates.flow
                // collect suspends for as long as the flow keeps emitting, so Unit is returned
                // only once the flow completes or this coroutine is cancelled.
                flow.collect(WeatherStateCollector(first, second, third, f0, 0))
                Unit
            }
            1 -> {
                val f0 = payload as Bug575715479Workaround
                awaitWork(f0, null)
                Unit
            }
            2 -> {
                val f0 = payload as FrameLoop
                val receiveChannel = f0.frameSignals
                // Nothing runs until the first signal arrives; with a null channel this wait is
                // skipped.
                receiveChannel?.receive()

                // The loop has no exit of its own and ends only when cancellation is thrown out of
                // a suspending receive or frame wait.
                while (true) {
                    if (f0.target != null) {
                        // Suspends until the next frame, so onFrame runs at most once per frame
                        // for each received signal; with no target the frame is skipped and the
                        // loop just waits for the next signal.
                        withFrameMillis { }
                        (f0.target as FrameTargetNode?)?.onFrame()
                    }
                    val receiveChannel2 = f0.frameSignals
                    receiveChannel2?.receive()
                }
            }
            3 -> {
                val f0 = payload as MeasurementClient
                // The status returned by the service becomes run's result.
                f0.service.getMeasurementApiStatus()
            }
            4 -> {
                val f0 = payload as LoginScreen
                val fVar = f0.usersFlowSource
                val flow = fVar.dataFlow()
                flow.collect(EventCollector(f0, 0))
                Unit
            }
            5 -> {
                val f0 = payload as DataStoreHolder
                val flow = f0.dataStore.data
                // Returns the first emitted value and stops collecting.
                SwitchingFlow(flow, 1).first()
            }
            6 -> {
                val f0 = payload as CallbackHolder
                (f0.callback as suspend () -> Any?).invoke()
                // Whatever the callback returns is dropped; this branch always yields null.
                null
            }
            7 -> {
                val f0 = payload as ScopeHolder
                // receiveAsFlow lets each element be taken by one collector only, so a second
                // collector on the same channel would split the events rather than see them all.
                val flow = f0.impl.receiveAsFlow()
                flow.collect(EventCollector(f0, 1))
                Unit
            }
            8 -> {
                val f0 = payload as InputProcessor
                val channel = f0.events as Channel<*>
                // coroutineScope does not return until every child the loop launches has finished,
                // and its result is passed back as run's result.
                coroutineScope(EventLoop(channel, null))
            }
            9 -> {
                val f0 = payload as DataSource
                // mapLatest cancels the mapping still running for an older snapshot value when a
                // newer one appears, so only the latest value's result reaches the collector.
                val flow = snapshotFlow(SnapshotReader(f0, 11)).mapLatest(SnapshotMapper(17, null, f0))
                flow.collect(SourceCollector(f0, 0))
                Unit
            }
            10 -> {
                val f0 = payload as HomeViewModel
                val eventSourceManager = f0.eventSourceManager
                // send may suspend until the channel accepts the request.
                eventSourceManager.primary.send(SyncRequest(2, 5, null))
                Unit
            }
            11 -> {
                val f0 = payload as MapViewModel
                val eventSourceManager = f0.eventSourceManager
                eventSourceManager.secondary.send(SyncRequest(2, 4, null))
                Unit
            }
            12 -> {
                val f0 = payload as ReleaseTarget
                f0.closeOnRelease()
                Unit
            }
            13 -> {
                val f0 = payload as PreferencesHolder
                val flow = f0.store.data
                // If the store's flow completes without emitting, firstOrNull yields null and the
                // branch returns an empty map rather than null.
                val firstOrNull = flow.firstOrNull() as Preferences?
                firstOrNull?.asMap() ?: emptyMap<Preferences.Key<*>, Any>()
            }
            14 -> {
                val f0 = payload as PurchaseScreen
                val flowWrapper = f0.userViewModel.userData
                // The first value is treated as a String; TextUtils.isEmpty counts both null and
                // "" as empty.
                val first = SwitchingFlow(flowWrapper, 20).first()
                val isEmpty = TextUtils.isEmpty(first as String?)
                if (isEmpty) {
                    val function = f0.actionsInterceptor
                    if (function != null) function.invoke(false)
                    // Clearing the interceptor after one call means a later run of this task will
                    // not call it again.
                    f0.actionsInterceptor = null
                } else if (f0.purchaseCompleted) {
                    val function1 = f0.actionsInterceptor
                    if (function1 != null) function1.invoke(true)
                    f0.actionsInterceptor = null
                } else {
                    val viewModel = f0.userViewModel
                    // Task 15 is launched, not awaited, so this branch returns before the
                    // subscription check finishes, and that check is tied to viewModelScope rather
                    // than to this coroutine.
                    viewModel.viewModelScope.launch { CoroutineTask(15, viewModel).run() }
                }
                Unit
            }
            // Loading is raised first. A null account id settles on ErrorEvent.
            15 -> {
                val f0 = payload as UserViewModel
                val subscriptionState = f0.state as MutableLiveData<SubscriptionState>
                val loading = f0.loading
                // loading is updated with postValue, which is delivered asynchronously, while
                // subscriptionState below is assigned directly; LiveData requires that direct
                // assignment to happen on the main thread.
                loading.postValue(true)
                val flowWrapper2 = f0.userData
                val first2 = SwitchingFlow(flowWrapper2, 23).first()
                val accountId = first2 as String?
                if (accountId == null) {
                    subscriptionState.value = ErrorEvent
                    loading.postValue(false)
                } else {
                    // The repository's answer decides the state below: a content with a non-empty
                    // active value gives HasSubscription.
                    val subscription = f0.repository.fetchSubscription(accountId) as SubscriptionContent?
                    if (subscription != null) {
                        val active = subscription.active
                        // A non-null but empty active value counts as ErrorEvent.
                        if (active != null && !active.isEmpty()) {
                            subscriptionState.value = HasSubscription.INSTANCE
                        } else subscriptionState.value = ErrorEvent
                        loading.postValue(false)
                    }
                }
                Unit
            }
            16 -> {
                val f0 = payload as OverlayState
                val e = f0.offset
                // Suspends until the offset has animated to 0.
                e.animateTo(0.0f)
                Unit
            }
            17 -> {
                val f0 = payload as Animatable<Float, *>
                // Animatable.animateTo suspends until the value reaches 0; a newer animateTo on
                // the same Animatable interrupts it with a CancellationException.
                f0.animateTo(0.0f)
                Unit
            }
            18 -> {
                val ref = ObjectRef<Any?>()
                val f0 = payload as OverlayHost
                val flow = f0.updates.flow
                // The same ref is passed for every emission, letting the collector keep a value
                // from one update to the next.
                flow.collect(TaskFlowCollector(4, ref, f0))
                Unit
            }
            19 -> {
                val f0 = payload as OverlayAction
                f0.invoke()
                Unit
            }
            20 -> {
                val f0 = payload as CompletableDeferred<*>
                // Returns the deferred's value once completed, or rethrows the exception it was
                // completed with.
                f0.await()
            }
            21 -> {
                val f0 = payload as SearchViewModel
                val flowWrapper = f0.searchFlow
                val debounce = flowWrapper.debounce(DebounceTimeout(13))
                // Debounce passes a query only after typing pauses, and distinctUntilChanged then
                // drops it if it equals the last query passed on; typing "ab", then "abc", then
                // back to "ab" within one window passes "ab" only once.
                val distinctUntilChanged = debounce.distinctUntilChanged()
                distinctUntilChanged.collect(SourceCollector(f0, 1))
                Unit
            }
            22 -> {
                val f0 = payload as LazyListState
                val state = index
                // The list state's own snap (foundation 1.7): the position request, forgetting the
                // last known key, and the forced remeasure; the position and prefetch state are
                // private to the library now.
                f0.snapToItemIndexInternal(state, 0, true)
                Unit
            }
            23 -> {
                val timeout = (payload as ConnectionAutoCloser).timeoutMillis
                // Waits one full timeout before checking whether the connection is still idle.
                delay(timeout)
                val f0 = payload
                synchronized(f0.lock) {
                    // Rechecks under the lock because the connection may have been used during the
                    // delay; with a 10000 ms timeout, a last decrement at 5000 and a check at
                    // 15000, 10000 >= 10000 and zero references mean it closes, while a decrement
                    // at 8000 leaves it open.
                    if (SystemClock.uptimeMillis() - f0.lastDecrementTime.get() >= f0.timeoutMillis && f0.refCount.get() == 0) {
                        val callback = f0.onAutoCloseCallback
                        // A missing callback aborts before anything is closed.
                        if (callback == null) throw IllegalStateException("onAutoCloseCallback is null but it should  have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568")
                        callback.invoke()
                        val database = f0.database
                        if (database != null && database.isOpen) {
                            database.close()
                        }
                        // The field is cleared even when the database was already closed, so later
                        // code sees no connection in either case.
                        f0.database = null
                    }
                }
                Unit
            }
            24 -> {
                val f0 = payload as ScrollAnimator
                val animationState = f0.animationState
                // A spring with stiffness 400 that settles once within 0.5 of the target.
                val animationSpec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                animationState.animateTo(0.0f, animationSpec, true)
                Unit
            }
            25 -> {
                val f0 = payload as ForecastViewModel
                val storage = f0.source
                // The store is cleared in place; nothing is returned from it.
                storage.store.clear()
                Unit
            }
            26 -> {
                val f0 = payload as JobHolder
                // coroutineScope waits for every child launched by the scoped task before this
                // branch returns.
                coroutineScope(ScopedTask(16, null, f0))
                Unit
            }
            27 -> {
                val f0 = payload as PagerHolder
                val buffer = ValueBuffer()
                val flow = f0.snapshot.flow
                // The buffer is shared by all emissions, so the collector can keep values across
                // snapshots.
                flow.collect(TaskFlowCollector(6, buffer, f0))
                Unit
            }
            // The state always moves to Loading first and then, unless cancelled, to either Loaded or Error. A null
            // response gives Loaded with an empty list.
            28 -> {
                val f0 = payload as VideosViewModel
                val state = f0.videos
                state.value = VideosLoading
                try {
                    val videosContent = f0.repository.source.api.fetchVideos() as VideosContent?
                    val sections = if (videosContent != null) {
                        // Each category becomes one section with its name and videos, in the order
                        // the response lists them.
                        videosContent.categories.map { category -> VideosSection(category.name, category.videos) }
                    } else {
                        emptyList()
                    }
                    state.value = VideosLoaded(sections)
                } catch (cancellation: CancellationException) {
                    // Cancellation is rethrown so a cancelled load is neither reported nor shown
                    // as VideosError.
                    throw cancellation
                } catch (exception: Exception) {
                    // Every other failure is recorded with Crashlytics before the error state is
                    // set.
                    val errorReporter = FirebaseCrashlytics.getInstance()
                    errorReporter.recordException(exception)
                    state.value = VideosError
                }
                Unit
            }
            else -> {
                // Every taskId not matched above, negative ones included, lands here and expects
                // the application object as payload.
                val f0 = payload as MeteoMarineApplication
                val dataStore = f0.appDataStore.data
                // Returns the first value and stops collecting.
                SwitchingFlow(dataStore, 10).first()
            }
        }
    }
}
