// FoldingFeatureObserver, DataStoreImpl and its cache (kinds 4 and 13) are internal classes of their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import account.ui.AccountFragment
import ads.AdsViewModel
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import androidx.lifecycle.viewModelScope
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import injection.InflaterContextWrapper
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.models.BlueStackInitializationStatus
import events.UiEvent
import app.units.OfferType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.ProgressBinding
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings
import subscription.DataStoreBugState
import subscription.RefreshType
import subscription.SubscriptionState
import tasks.BackgroundTask

/**
 * One collector for several flows; [kind] selects what is done with each value sent to [target].
 */
class EventCollector : FlowCollector<Any?> {
    /**
     * Chooses the branch of emit for every value; a kind with no branch, such as 14 or -1, falls
     * to the last one, which calls target as a function.
     */
    @JvmField val kind: Int
    /**
     * Cast on every emit to the type its kind expects, so a target that does not match its kind
     * fails with ClassCastException at the first value, not at construction.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * A bare channel gets kind 8, which forwards each value with a suspending send.
     */
    constructor(channel: SendChannel<*>) : this(channel, 8)

    /**
     * Values are cast without checks, so the flow feeding a collector must emit the type its kind
     * expects.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-blank value means the login went through
                val token = value as String?
                (target as LoginActivity).apply {
                    // A null or blank token, such as "  ", leaves the login screen open; only a
                    // non-blank one returns RESULT_OK and closes it.
                    if (token != null && !token.isBlank()) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            1 -> {
                val task = value as BackgroundTask
                // emit suspends until run returns, so the flow does not deliver the next task
                // until this one has finished on the Default dispatcher.
                withContext(Dispatchers.Default) { task.run() }
            }
            2 -> {
                // Any Number is accepted; an Int 42 becomes 42.0f.
                val progress = (value as Number).toFloat()
                (target as ProgressBinding).indicator.setProgress(progress)
            }
            3 -> {
                // A null target drops the status silently because of the safe call.
                val status = value as BlueStackInitializationStatus
                (target as SolteBexSDKFactoryListener?)?.onSolteBexSDKFactoryAdapterInitializationStatus(status)
            }
            4 -> {
                // If the observer holds no listener, the feature is not applied and no layout is
                // requested.
                val feature = value as androidx.window.layout.FoldingFeature
                (target as androidx.slidingpanelayout.widget.FoldingFeatureObserver).field("onFoldingFeatureChangeListener")?.let { listener ->
                    // Animate the layout change to the new folding feature
                    val layout = listener.field("this\$0") as SlidingPaneLayout
                    // The new feature is stored before the transition starts, so the next layout
                    // pass uses it.
                    layout.setField("mFoldingFeature", feature)
                    val transition: androidx.transition.Transition = androidx.transition.ChangeBounds()
                    transition.duration = 300L
                    transition.interpolator = PathInterpolator(0.20f, 0.00f, 0.00f, 1.00f)
                    // The delayed transition begins before requestLayout, so it captures bounds
                    // before and after that pass and animates between them over 300 ms.
                    androidx.transition.TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }
            5 -> {
                val state = value as SubscriptionState
                val model = target as DataStoreBugState
                // The state is stored on the model first, and then a GENERAL refresh is requested
                // for the content id it carries.
                model.subscriptionState = state
                DataStoreBugState.refresh(model, state.content.id, RefreshType.GENERAL)
            }
            6 -> {
                val isActivated = value as String?
                (target as AccountFragment).let {
                    // Needs a non-blank value and a fragment that is still added; otherwise
                    // neither the ad check nor the purchase resume runs.
                    if (isActivated != null && !isActivated.isBlank() && it.isAdded) {
                        // A null context skips only the ad check; the listener branch below still
                        // runs.
                        it.context?.let { context ->
                            val adsViewModel = it.viewModel as AdsViewModel
                            // Launched in the view model scope, so the check goes on after emit
                            // returns and is cancelled with that scope, not with the collector.
                            adsViewModel.viewModelScope.launch {
                                ads.AdsPermissionCheck(adsViewModel, context as InflaterContextWrapper).check()
                            }
                        }
                        it.listener?.let { listener ->
                            (listener as HomeActivity).apply {
                                // Resume a purchase that was pending before the login
                                val placement = intent.getSerializableExtra("EXTRA_PURCHASE_PLACEMENT")
                                // Only a PurchasePlacement extra resumes a purchase; a missing
                                // extra or one of another type leaves the home screen as it is.
                                if (placement is PurchasePlacement) {
                                    supportFragmentManager.popBackStack()
                                    isLoginRouteHandled = false
                                    // Both extras are removed, so a later value on this flow finds
                                    // no placement and does not resume the purchase a second time.
                                    intent.removeExtra("EXTRA_ENTRY")
                                    intent.removeExtra("EXTRA_PURCHASE_PLACEMENT")
                                    viewModel.setPage(OfferType.HOME)
                                    hideToolbarTitle()
                                    // The forecast map placement opens the map screen directly;
                                    // every other placement goes through the purchase launcher,
                                    // and a null launcher drops it.
                                    if (placement == PurchasePlacement.FORECAST_MAP_FORECAST) {
                                        startActivity(Intent(this, InteractiveMapActivity::class.java))
                                    } else {
                                        activityResultLauncher?.launch(PurchaseSettings(placement))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> sendAndRegister(value as IndexedValue<Any?>)
            // Suspends while the channel buffer is full, which pauses the upstream flow.
            8 -> (target as SendChannel<Any?>).send(value)
            9 -> sendToChannel(value as ChannelEvent)
            // trySend never suspends and its result is ignored, so a value is lost when the
            // channel is full or closed.
            10 -> (target as Channel<Unit>).trySend(value as Unit)
            // Writing the state value makes Compose readers of it recompose.
            11 -> ((target as StateHolder).e as androidx.compose.runtime.MutableState<Any?>).value = value
            13 -> {
                val store = target as androidx.datastore.core.DataStoreImpl<*>
                // Reading is skipped once the cache already holds a Final state.
                if ((store.field("inMemoryCache") as androidx.datastore.core.DataStoreInMemoryCache<*>).currentState !is androidx.datastore.core.Final<*>) {
                    store.readDataAndUpdateCache(true)
                }
            }
            12 -> {
                val owner = target as HandwritingOwner
                // Below API 34 the value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    owner.v().startStylusHandwriting(owner.b as View)
                }
            }
            else -> (target as (UiEvent) -> Any?).invoke(value as UiEvent)
        }
    }

    suspend fun sendAndRegister(indexedValue: IndexedValue<Any?>) {
        (target as IndexedRelay).apply {
            // emit runs first and may suspend; l runs only after it returns.
            b.emit(indexedValue)
            a.l(indexedValue)
        }
    }

    suspend fun sendToChannel(event: ChannelEvent) {
        // Only ClosedSendChannelException is caught; other failures and cancellation still
        // propagate.
        try {
            (target as ChannelEventSink).a.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is already closed; the event is dropped
        }
    }
}
