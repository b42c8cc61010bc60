// SuspendLambda is internal to the standard library, and LifecycleCoroutineScopeImpl.lifecycle, SharedPreferencesMigration's
// MIGRATE_ALL_KEYS and DataStore's State/Data internal to their libraries, hence the file-level suppressions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

// import androidx.lifecycle.c1 (kind 14, kept as a comment below)
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.UserData
import com.zenvitix.marine.VideoSettings
import com.zenvitix.marine.data.network.models.ConfigurationInteractiveMap
import com.zenvitix.marine.data.network.models.ConfigurationVideo
import com.zenvitix.marine.data.network.models.FavoriteContent
import com.zenvitix.marine.data.network.models.users.account.User
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent
import com.eldetra.component.alerts.data.model.AlertSpot
import app.article.ui.PrefetchEffect
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.map.settings.MapLegendData
import app.map.settings.MapLegendValues
import androidx.compose.runtime.MutableState
import app.map.fallback.MapFallBack
import app.map.fallback.MapParameterState
import proto.ApplicationDataBuilder
import proto.InteractiveMapSettingsBuilder
import proto.UserDataBuilder
import proto.VideoSettingsBuilder
import map.bridge.MapScript
import androidx.compose.foundation.lazy.LazyListState
// import app.purchase2.AlertRefreshTask (kind 14, kept as a comment below)
import app.alerts.ui2.AlertsViewModel
import androidx.datastore.core.State as DataStoreState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend bodies sharing one class; [kind] selects which body runs.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Used by kinds whose receiver arrives later through create; receiver stays null until then.
     */
    constructor(kind: Int, completion: Continuation<Any?>?, captured: Any?) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Used by create for kinds that keep this task's own receiver instead of the value passed to
     * create.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Always kind 8; the wrapped function is stored as captured and run by the kind 8 body.
     */
    constructor(function: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 8
        captured = function as SuspendLambda
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            // These kinds ignore value and copy the current receiver into the new task.
            3, 9, 10, 11, 12, 14 -> return SuspendTask(receiver, captured, continuation, kind)
            8 -> {
                val task = SuspendTask(captured as Function2<*, *, *>, continuation)
                task.receiver = value
                return task
            }
            0, 1, 2, 4, 5, 6, 7, 13, 15, 16, 17 -> {
                val task = SuspendTask(kind, continuation, captured)
                task.receiver = value
                return task
            }
            else -> {
                // Any kind not listed above is stored as 18, which invokeSuspend handles in its
                // final else branch.
                val task = SuspendTask(18, continuation, captured)
                task.receiver = value
                return task
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        when (kind) {
            // These kinds discard the body's result and always return Unit to the caller.
            2, 9, 10, 11, 12, 14, 15 -> {
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            7 -> {
                task.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            else -> return task.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val settings = receiver as InteractiveMapSettings
                val configuration = captured as ConfigurationInteractiveMap
                // The builder starts from the stored settings, so any field not set below keeps
                // its previous value.
                val builder = settings.toBuilder() as InteractiveMapSettingsBuilder
                builder.setIsDebuggable(configuration.isDebuggable)
                builder.setIsEnable(configuration.isEnable)
                builder.setVersion(configuration.version)
                builder.putAllParameters(configuration.parameters)
                builder.setPickerHideTimeoutSeconds(configuration.picker.duration)
                builder.setIsPickerInteractionEnabled(configuration.picker.isInteractionEnabled)
                return builder.build()
            }
            1 -> {
                val configuration = captured as ConfigurationVideo
                val settings = receiver as VideoSettings
                val currentCode = settings.getSubtitleLanguage()
                // An empty stored language counts as unset. It takes the device language only when
                // the configuration enables subtitles, and stays empty otherwise. A non-empty
                // stored language is kept whatever the configuration says.
                val subtitleCode = if (currentCode.length == 0) {
                     if (configuration.subtitle) Locale.getDefault().getLanguage() else ""
                } else {
                    currentCode
                }
                val builder = settings.toBuilder() as VideoSettingsBuilder
                builder.setMute(configuration.mute)
                builder.setSubtitleLanguage(subtitleCode)
                return builder.build()
            }
            2 -> {
                val coroutineScope = receiver as CoroutineScope
                val observer = captured as LifecycleCoroutineScopeImpl
                val lifecycle: Lifecycle = observer.lifecycle
                // Lifecycle states ordered at or after INITIALIZED get the observer registered.
                // Earlier states cancel the whole scope instead.
                if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer)
                } else {
                    coroutineScope.coroutineContext.cancel()
                }
                return Unit
            }
            3 -> {
                // A library lambda that launches a0.d_2 kind 6 in av.b_2's scope: neither R8 class stands in any file,
                // and no line shows the library class they shorten, so its lines stay as a comment.
                // val handle = receiver as av.b_2
                // return handle.a.launch(block = a0.d_2(handle, captured as av.a_2, null, 6) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            4 -> {
                val subscriptionsHolder = receiver as androidx.datastore.preferences.core.Preferences
                val currentSubscriptions = subscriptionsHolder.asMap()
                val subscriptionNames = ArrayList<String>()
                val keys = currentSubscriptions.keys
                val iterator = keys.iterator()
                while (iterator.hasNext()) {
                    val subscription = iterator.next() as androidx.datastore.preferences.core.Preferences.Key<*>
                    subscriptionNames.add(subscription.name)
                }
                val newSubscriptions = captured as Set<*>
                // True for the "all keys" marker or when a requested key is not among the current ones
                if (newSubscriptions !== androidx.datastore.preferences.MIGRATE_ALL_KEYS) {
                    val subscriptionsIterator = newSubscriptions.iterator()
                    while (subscriptionsIterator.hasNext()) {
                        val subscriptionId = subscriptionsIterator.next() as String
                        if (!subscriptionNames.contains(subscriptionId)) {
                            return true
                        }
                    }
                    // Reached when every requested name is already current, including when the
                    // requested set is empty.
                    return false
                }
                return true
            }
            5 -> {
                val settings = receiver as UserData
                val subscriptionContent = captured as SubscriptionContent
                val activeSubscriptions = subscriptionContent.active
                // A null list and an empty list both mean not subscribed.
                val hasActiveSubscription = !(activeSubscriptions == null || activeSubscriptions.isEmpty())
                val activeSubscriptionList = subscriptionContent.active
                val androidSubscription = if (activeSubscriptionList != null) {
                    val subscriptionIterator = activeSubscriptionList.iterator()
                    var found: Subscription? = null
                    while (subscriptionIterator.hasNext()) {
                        val subscription = subscriptionIterator.next() as Subscription
                        // The origin is lowercased before comparing, so "Android" and "ANDROID"
                        // both match. The first matching subscription wins.
                        val origin = subscription.origin.trim()
                            .toString()
                            .lowercase(androidx.compose.ui.text.intl.LocaleList.current[0].platformLocale)
                        if (origin == "android") {
                            found = subscription
                            break
                        }
                    }
                    found
                } else {
                    null
                }
                // True only when an active subscription with an android origin was found.
                val hasAndroidActive = androidSubscription != null ||  false
                val builder = settings.toBuilder() as UserDataBuilder
                builder.setHasSubscriptions(hasActiveSubscription)
                builder.setHasAndroidSubscription(hasAndroidActive)
                return builder.build()
            }
            6 -> {
                val settings = receiver as UserData
                val builder = settings.toBuilder() as UserDataBuilder
                val user = captured as User
                builder.setId(user.id)
                builder.setMail(user.email)
                // The subscribed flag here comes from the user's newsletter field.
                builder.setHasSubscriptions(user.newsletter)
                return builder.build()
            }
            7 -> {
                receiver as CoroutineScope
                throw NullPointerException()
            }
            8 -> {
                // Room's runBlockingUninterruptible$1: its two inner lambdas (a0.h_2, a0.u0_2) are package-private classes
                // of room-runtime that public API can't reach, so the body stays as a comment; nothing constructs kind 8.
                // val coroutineScope = receiver as CoroutineScope
                // val parentContext = coroutineScope.coroutineContext
                // // The double-bang throws NullPointerException when the scope's context has no
                // // element under this key.
                // val coroutineInterceptor = parentContext.get(du.f_2.a)!! as du.g_2
                // var retryResult: Any? = coroutineInterceptor
                // val onInterruptDeferred = CompletableDeferred<Any?>()
                // // UNDISPATCHED runs the block on the current thread until its first suspension,
                // // before the loop below starts.
                // GlobalScope.launch(coroutineInterceptor, CoroutineStart.UNDISPATCHED, a0.h_2(onInterruptDeferred, captured as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit)
                // // An interrupted runBlocking is retried. The first run that ends normally returns
                // // its result at once. When the deferred is already complete, its value is returned
                // // without blocking.
                // while (!onInterruptDeferred.isCompleted) {
                //     try {
                //         retryResult = runBlocking(coroutineInterceptor, a0.u0_2(20,  null, onInterruptDeferred) as suspend CoroutineScope.() -> Any?)
                //     } catch (e: InterruptedException) {
                //         continue
                //     }
                //     return retryResult
                // }
                // return onInterruptDeferred.getCompleted()
                return Unit
            }
            9 -> {
                val sourceObject = receiver as MapScript?
                if (sourceObject != null) {
                    val currentMap = captured as MutableMap<Class<MapScript>, MapScript>
                    // Entries are keyed by runtime class, so a later script of the same class
                    // replaces the earlier one.
                    currentMap.put(sourceObject.javaClass, sourceObject)
                }
                return Unit
            }
            10 -> {
                val state = receiver as MapParameterState
                // filterId stays null when there is no first legend or that legend has no first
                // value, and that null clears the selection.
                val firstFilter = (captured as List<MapLegendData>).firstOrNull() as MapLegendData?
                var filterId: Int? = null
                if (firstFilter != null) {
                    val firstValue = firstFilter.data.firstOrNull() as MapLegendValues?
                    if (firstValue != null) {
                        filterId = firstValue.legend.id
                    }
                }
                (state.selectedFilterId as MutableState<Int?>).value = filterId
                return Unit
            }
            11 -> {
                val sourceStack = receiver as MapFallBack?
                if (sourceStack != null) {
                    val map = captured as MapParameterState
                    // One fallback is kept per filter id; a later one for the same id overwrites
                    // it.
                    map.providersByParameter.put(sourceStack.parameter.id,  sourceStack.provider)
                }
                return Unit
            }
            12 -> {
                val onSelectionChange = receiver as ((Int?) -> Unit)?
                if (onSelectionChange != null) {
                    val currentValue = captured as MapParameterState
                    // The callback receives null when no filter is selected.
                    val selectedId = (currentValue.selectedFilterId as MutableState<Int?>).value as Int?
                    onSelectionChange(selectedId)
                }
                return Unit
            }
            13 -> {
                val userData = receiver as UserData
                val builder = userData.toBuilder() as UserDataBuilder
                val favoriteContent = captured as FavoriteContent
                builder.setFavoritesVersion(favoriteContent.lastUpdateDate.time)
                return builder.build()
            }
            14 -> {
                // app.purchase2.AlertRefreshTask stands in no file and no line shows its body, nor the view model's
                // alertState/spotState it clears; nothing constructs kind 14, so its lines stay as a comment.
                // val viewModel = receiver as AlertSpot?
                // if (viewModel != null) {
                //     val alertsViewModel = captured as AlertsViewModel
                //     val updateResult = c1.i(alertsViewModel).launch(block = AlertRefreshTask(alertsViewModel,  viewModel, viewModel, null,  0) as suspend CoroutineScope.() -> Unit)
                //     if (updateResult == null) {
                //         alertsViewModel.alertState.value = null
                //         alertsViewModel.spotState.value = null
                //     }
                // }
                // return Unit
                return Unit
            }
            15 -> {
                (receiver as CoroutineScope).launch(block = PrefetchEffect(captured as LazyListState, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            16 -> {
                // compose-foundation's CursorAnimationState.snapToVisibleAndAnimate$2: its inner lambda (v8.b_2 kind 8) is a
                // package-private class of the library that public API can't reach, so the body stays as a comment.
                // val coroutineScope = receiver as CoroutineScope
                // val jobHolder = captured as x0.i_2
                // // The previous job is taken out and the slot is cleared before launching, and that
                // // job is handed to the new coroutine.
                // val previousJob = jobHolder.b.getAndSet(null) as Job?
                // val newJob: Job = coroutineScope.launch(block = v8.b_2(previousJob, jobHolder, null, 8) as suspend CoroutineScope.() -> Unit)
                // val jobReference = jobHolder.b
                // var swapped: Boolean
                // // Retries only while the slot is still empty. If another job filled it first, the
                // // loop stops and false is returned, leaving that job in place.
                // do {
                //     swapped = jobReference.compareAndSet(null, newJob)
                // } while (!swapped && jobReference.get() == null)
                // return swapped
                return Unit
            }
            17 -> {
                val current = receiver as DataStoreState<*>
                return if (current is androidx.datastore.core.Data<*>) {
                    val other = captured as androidx.datastore.core.Data<*>
                    // True only when both values are Data and current.version is not greater than
                    // other.version, for example 3 <= 5. Any other State gives false.
                    current.version <= other.version
                } else {
                    false
                }
            }
            else -> {
                val settings = receiver as ApplicationData
                val builder = settings.toBuilder() as ApplicationDataBuilder
                // Replaces only the value field; the other fields are copied from the stored data.
                builder.setFcmRegistrationId(captured as String)
                return builder.build()
            }
        }
    }
}
