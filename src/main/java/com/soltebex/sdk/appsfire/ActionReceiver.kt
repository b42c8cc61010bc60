/*
 * Routes broadcasts to one of several kinds of objects, chosen by the `type` fixed at
 * construction; `target` is cast to the class listed for that type in the header comment. For
 * ad-message broadcasts (types 0, 2, 3), an `AdMessageType` read from the "message" extra decides
 * the step. On CLOSED the ad's load state is cleared and its listener or mediation adapter is
 * told. On CLICKED the click is passed on, and a reward is passed on for REWARD_EARNED. Screen
 * broadcasts pause or restart banner refreshing (types 1, 4, 7), and type 8 turns battery and
 * storage broadcasts into a tracker's boolean state.
 */
package com.soltebex.sdk.appsfire

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.ui.TaskRunnable

import app.ads.TideFragment

import com.appnexus.opensdk.ScreenEventReceiver

import androidx.work.Logger

import com.appnexus.opensdk.ScreenEventListener

import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker

import adlog.AdLogger

import wi.EventBinding

import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.R
import com.soltebex.SolteBexAdapter
import com.soltebex.listener.MAdvertiseRewardedVideoListener
import com.soltebex.mediation.AppsFireAdapter
import com.soltebex.models.MAdvertiseVideoReward
import com.soltebex.sdk.perf.banner.BannerAdView2
import com.soltebex.sdk.perf.interstitial.InterstitialAdController
import com.soltebex.sdk.perf.listener.MNGAdListener
import com.soltebex.sdk.perf.listener.MNGInterstitialAdListener
import com.soltebex.sdk.perf.rewardedvideo.RewardedVideoAd
import com.soltebex.sdk.perf.thumbnail.ThumbnailAdView
import com.soltebex.sdk.perf.util.AdMessageType

/**
 * type 0: EventBinding
 * type 1: BannerAdView2
 * type 2: InterstitialAdController
 * type 3: RewardedVideoAd
 * type 4: ThumbnailAdView
 * type 5: TideFragment
 * type 6: SessionTask (a library receiver's, kept as a comment)
 * type 7: ScreenEventReceiver
 * type 8: BroadcastReceiverConstraintTracker
 * any other type: ExecutorHolder (a library receiver's, kept as a comment)
 */
public class ActionReceiver(val target: Any, val type: Int) : BroadcastReceiver() {

    /**
     * A `target` that does not match `type` throws ClassCastException on the first cast. Every
     * branch with code dereferences `intent` with `!!`, so a null intent throws there too.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when(type) {
            0 -> {
                val manager = target as EventBinding
                // `ad` may be null. CLOSED forces it non-null and throws if it is absent, while
                // CLICKED skips the display step. The message itself is forced non-null, so a
                // missing extras bundle or "message" entry also throws.
                val displayable = manager.ad as MNGSashimiAdDisplayable?
                when ((intent!!.extras!!.getSerializable("message") as AdMessageType?)!!) {
                    AdMessageType.CLOSED -> {
                        // The ad is consumed first, and then `loadInProgress` is cleared.
                        displayable!!.consumeAd()
                        displayable.loadInProgress = false
                        // The listener is cast twice, to `SolteBexAdapter` and then to
                        // `AppsFireAdapter`. A listener of another adapter class throws, and only
                        // a null listener is skipped.
                        val mediationAdapter: SolteBexAdapter? = manager.listener as SolteBexAdapter?
                        if (mediationAdapter != null) {
                            (mediationAdapter as AppsFireAdapter).interstitialDisappear()
                        }
                    }
                    AdMessageType.CLICKED -> {
                        if (displayable != null) {
                            // A missing displayable skips the click action, but the adapter below
                            // is still told.
                            displayable.doClickAction(false)
                        }
                        val mediationAdapter: SolteBexAdapter? = manager.listener as SolteBexAdapter?
                        if (mediationAdapter != null) {
                            (mediationAdapter as AppsFireAdapter).onAdClicked()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val adView2 = target as BannerAdView2
                // SCREEN_OFF cancels the refresh timer only while the view is visible and a timer
                // exists. Nulling the field records that no timer is running.
                if (Intent.ACTION_SCREEN_OFF == intent!!.action) {
                    if (adView2.visible && adView2.refreshTimer !=  null) {
                        adView2.refreshTimer!!.cancel()
                        adView2.refreshTimer = null
                    }
                } else if (Intent.ACTION_USER_PRESENT == intent.action && adView2.visible) {
                    // Refreshing restarts on USER_PRESENT, not SCREEN_ON, and only while the view
                    // is visible. For example, screen off cancels the timer, and the unlock that
                    // follows schedules a new refresh.
                    adView2.scheduleRefresh()
                }
            }
            2 -> {
                val adController = target as InterstitialAdController
                // Unlike type 0, the message is not forced non-null here, so a null message
                // matches no branch and does nothing.
                when (intent!!.extras!!.getSerializable("message") as AdMessageType?) {
                    AdMessageType.CLOSED -> {
                        // Closing drops the stored response and clears `loading`, then tells the
                        // mediation adapter, if any, that the interstitial was dismissed.
                        adController.adResponse = null
                        adController.loading = false
                        val mediationAdapter: MNGInterstitialAdListener? =
                            adController.mediationAdapter
                        mediationAdapter?.onInterstitialDismissed(adController)
                    }
                    AdMessageType.CLICKED -> {
                        // The same `mediationAdapter` field is read here as an `MNGAdListener`, so
                        // the click goes to it without any cast.
                        val mediationAdapter: MNGAdListener? = adController.mediationAdapter
                        mediationAdapter?.onAdClicked(adController)
                    }
                    else -> {}
                }
            }
            3 -> {
                val rewardedVideoAd = target as RewardedVideoAd
                when (intent!!.extras!!.getSerializable("message") as AdMessageType?) {
                    AdMessageType.CLOSED -> {
                        // Closing clears the response and the loading flag before the listener
                        // hears `onRewardedVideoClosed`.
                        rewardedVideoAd.response = null
                        rewardedVideoAd.loading = false
                        val videoListener:MAdvertiseRewardedVideoListener? = rewardedVideoAd.listener
                        videoListener?.onRewardedVideoClosed()
                    }
                    AdMessageType.CLICKED -> {
                        val videoListener:MAdvertiseRewardedVideoListener? = rewardedVideoAd.listener
                        videoListener?.onRewardedVideoClicked()
                    }
                    AdMessageType.REWARD_EARNED -> {
                        // A reward is sent only when the whole chain is non-null: response, video
                        // settings, reward, type and amount. If any link is null, the broadcast is
                        // ignored without a callback.
                        if (rewardedVideoAd.response !=  null && rewardedVideoAd.response!!.getVideoSettings() != null && rewardedVideoAd.response!!.getVideoSettings()!!.reward !=  null && rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardType !=  null && rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardAmount !=  null) {
                            try {
                                val reward = MAdvertiseVideoReward(rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardType,rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardAmount!!.toDouble())
                                val videoListener: MAdvertiseRewardedVideoListener? = rewardedVideoAd.listener
                                if (videoListener != null) {
                                    videoListener.onUserRewardEarned(reward)
                                }
                            } catch (exception:Exception) {
                                val notAvailableException = Exception("No Reward")
                                // Instead of a reward, a "No Reward" exception is posted to the
                                // ad's handler as `TaskRunnable` kind 10, so it runs on the
                                // handler's thread rather than inside `onReceive`.
                                rewardedVideoAd.handler.post(TaskRunnable(10,rewardedVideoAd,notAvailableException))
                            }
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                // Same screen handling as type 1, applied to a thumbnail view's refresh timer.
                val adView2 = target as ThumbnailAdView
                if (Intent.ACTION_SCREEN_OFF == intent!!.action) {
                    if (adView2.visible && adView2.refreshTimer !=  null) {
                        adView2.refreshTimer!!.cancel()
                        adView2.refreshTimer = null
                    }
                } else if (Intent.ACTION_USER_PRESENT == intent.action && adView2.visible) {
                    adView2.scheduleRefresh()
                }
            }
            5 -> {
                val fragment = target as TideFragment
                // `filterState` works as a one-time skip. When it is set, this broadcast only
                // clears it. When it is clear, the filter selection is applied with the fragment's
                // activity and the dialog reference is dropped.
                if (!fragment.filterState) {
                    fragment.applyFilterSelection(fragment.getTideActivity())
                    fragment.filterDialog = null
                } else {
                    fragment.filterState = false
                }
            }
            6 -> {
                // A library receiver's role R8 merged in (c3.SessionTask: no line of code names that class
                // or creates this receiver with type 6, so there is nothing to point it at).
                // val selfManagedAnalyzer = target as SessionTask
                // selfManagedAnalyzer.handleBroadcast()
            }
            7 -> {
                val collector = target as ScreenEventReceiver
                // A null or empty listener list makes every screen broadcast do nothing.
                val adViewHandles = collector.listenerList as ArrayList<ScreenEventListener?>?
                if (adViewHandles != null && adViewHandles.size > 0) {
                    // The action is forced non-null here, so an action-less intent throws once
                    // listeners exist.
                    if (intent!!.action!! == Intent.ACTION_SCREEN_OFF) {
                        val handleIterator = adViewHandles.iterator()
                        while (handleIterator.hasNext()) {
                            val adViewHandle = handleIterator.next()
                            if (adViewHandle != null) {
                                // Each non-null listener is cast to `BannerAdView`, so any other
                                // `ScreenEventListener` in the list throws ClassCastException.
                                val adView = adViewHandle as BannerAdView

                                AdLogger.log("OPENSDK-INTERFACE", AdLogger.getString(R.string.stop))
                                // Screen off stops every registered banner, whatever its refresh
                                // setting.
                                adView.stop()

                                AdLogger.log("OPENSDK", AdLogger.getString(R.string.screen_off_stop))
                            }
                        }
                    } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                        val handleIterator = adViewHandles.iterator()
                        while (handleIterator.hasNext()) {
                            val adViewHandle = handleIterator.next()
                            if (adViewHandle != null) {
                                val adView = adViewHandle as BannerAdView
                                // Views with a refresh period above zero get start() directly. Others are handled
                                // only when shouldReloadOnResume is set.
                                if (adView.autoRefreshInterval > 0) {
                                    // A view with a positive `autoRefreshInterval` is started
                                    // without first being stopped.
                                    adView.start()
                                } else {
                                    // A view with no refresh interval and no
                                    // `shouldReloadOnResume` is skipped with `continue`, which
                                    // also skips the screen-on log below.
                                    if (!adView.shouldReloadOnResume) {
                                        continue
                                    }

                                    AdLogger.log("OPENSDK-INTERFACE", AdLogger.getString(R.string.stop))
                                    // For reload-on-resume views, a stop before the start restarts
                                    // loading instead of resuming.
                                    adView.stop()
                                    adView.start()
                                }

                                // Logged once for each view that was started, whichever of the two
                                // paths started it.
                                AdLogger.log("OPENSDK", AdLogger.getString(R.string.screen_on_start))
                            }
                        }
                    }
                }
            }
            8 -> {
                // The cast is unchecked for the type argument. Only a
                // non-`BroadcastReceiverConstraintTracker` target fails here.
                val stateTracker = target as BroadcastReceiverConstraintTracker<Boolean>
                // The tracker picks the broadcast family: charging power, battery level, anything else storage.
                when (stateTracker) {
                    is BatteryChargingTracker -> {
                        // An intent without an action returns from `onReceive` with the state
                        // unchanged.
                        val powerAction = intent!!.action ?: return

                        Logger.get().debug(Logger.tagWithPrefix("BatteryChrgTracker"), "Received $powerAction")
                        when (powerAction) {
                            // Four actions set the charging state, and any other action leaves it
                            // as it was.
                            Intent.ACTION_POWER_CONNECTED -> stateTracker.state = true
                            Intent.ACTION_POWER_DISCONNECTED -> stateTracker.state = false
                            "android.os.action.CHARGING" -> stateTracker.state = true
                            "android.os.action.DISCHARGING" -> stateTracker.state = false
                        }
                    }
                    is BatteryNotLowTracker -> {
                        // The action is logged only when present. After `!!`, `intent` is known to
                        // be non-null for the `when` below.
                        intent!!.action?.let { Logger.get().debug(Logger.tagWithPrefix("BatteryNotLowTracker"), "Received $it") }
                        when (intent.action) {
                            // BATTERY_LOW sets the state false and BATTERY_OKAY sets it true, so
                            // the state means "battery not low".
                            Intent.ACTION_BATTERY_LOW -> stateTracker.state = false
                            "android.intent.action.BATTERY_OKAY" -> stateTracker.state = true
                        }
                    }
                    else -> {
                        // Any tracker that is neither a charging nor a battery tracker is treated
                        // as a storage tracker and reacts only to storage-low and storage-OK.
                        intent!!.action?.let { Logger.get().debug(Logger.tagWithPrefix("StorageNotLowTracker"), "Received $it") }
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> stateTracker.state = false
                            Intent.ACTION_DEVICE_STORAGE_OK -> stateTracker.state = true
                        }
                    }
                }
            }else -> {
                // A library receiver's role R8 merged in (x6.ExecutorHolder with its task wi.ReceiverTask kind 3: no
                // line of code names them or creates this receiver with another type).
                // val holder = target as ExecutorHolder
                // Unlisted types hand this receiver and the possibly null context to the holder's
                // executor rather than working inline.
                // holder.executor.execute(ReceiverTask(3,this,context))
            }
        }
    }
}
