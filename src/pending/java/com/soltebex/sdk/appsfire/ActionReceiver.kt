package com.soltebex.sdk.appsfire

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.ui.TaskRunnable

import c3.SessionTask

import app.ads.TideFragment

import ka.BannerAdRegistry

import app.helpers.DebugLogger

import adview.AdViewHandle

import ta.BatteryLogTag
import ta.BatteryStateTracker
import ta.PowerLogTag
import ta.StorageLogTag

import wc.AdLogger

import wi.ReceiverTask
import wi.RetrofitBuilder

import x6.ExecutorHolder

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
 * type 0: RetrofitBuilder
 * type 1: BannerAdView2
 * type 2: InterstitialAdController
 * type 3: RewardedVideoAd
 * type 4: ThumbnailAdView
 * type 5: TideFragment
 * type 6: SessionTask
 * type 7: BannerAdRegistry
 * type 8: BatteryStateTracker
 * any other type: ExecutorHolder
 */
public class ActionReceiver(val target: Any, val type: Int) : BroadcastReceiver() {

    /**
     * One receiver serves many owners: type chooses how target is cast, so a type that does not
     * match target's class throws ClassCastException. Most branches also expect a non-null intent.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when(type) {
            0 -> {
                val manager = target as RetrofitBuilder
                val displayable = manager.displayable as MNGSashimiAdDisplayable?
                when ((intent!!.extras!!.getSerializable("message") as AdMessageType?)!!) {
                    AdMessageType.CLOSED -> {
                        // CLOSED requires a displayable, unlike CLICKED, which tolerates null. The
                        // adapter, when present, must be an AppsFireAdapter or the cast fails.
                        displayable!!.consumeAd()
                        displayable.loadInProgress = false
                        val mediationAdapter: SolteBexAdapter? = manager.mediationAdapter
                        if (mediationAdapter != null) {
                            (mediationAdapter as AppsFireAdapter).interstitialDisappear()
                        }
                    }
                    AdMessageType.CLICKED -> {
                        if (displayable != null) {
                            displayable.doClickAction(false)
                        }
                        val mediationAdapter: SolteBexAdapter? = manager.mediationAdapter
                        if (mediationAdapter != null) {
                            (mediationAdapter as AppsFireAdapter).onAdClicked()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val adView2 = target as BannerAdView2
                // The timer is only cancelled while the view is visible. It is nulled so later
                // checks see no pending refresh.
                if (Intent.ACTION_SCREEN_OFF == intent!!.action) {
                    if (adView2.visible && adView2.refreshTimer !=  null) {
                        adView2.refreshTimer!!.cancel()
                        adView2.refreshTimer = null
                    }
                } else if (Intent.ACTION_USER_PRESENT == intent.action && adView2.visible) {
                    adView2.scheduleRefresh()
                }
            }
            2 -> {
                val adController = target as InterstitialAdController
                when (intent!!.extras!!.getSerializable("message") as AdMessageType?) {
                    AdMessageType.CLOSED -> {
                        // State is cleared before the listener runs, so the dismiss callback
                        // already sees no response and loading false.
                        adController.adResponse = null
                        adController.loading = false
                        val mediationAdapter: MNGInterstitialAdListener? =
                            adController.mediationAdapter
                        mediationAdapter?.onInterstitialDismissed(adController)
                    }
                    AdMessageType.CLICKED -> {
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
                        // Every level down to rewardType and rewardAmount must be non-null.
                        // Otherwise REWARD_EARNED is ignored with no callback.
                        if (rewardedVideoAd.response !=  null && rewardedVideoAd.response!!.getVideoSettings() != null && rewardedVideoAd.response!!.getVideoSettings()!!.reward !=  null && rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardType !=  null && rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardAmount !=  null) {
                            // Any exception while building the reward or inside onUserRewardEarned
                            // is caught and reported through the handler as a "No Reward" task
                            // instead of propagating.
                            try {
                                val reward = MAdvertiseVideoReward(rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardType,rewardedVideoAd.response!!.getVideoSettings()!!.reward!!.rewardAmount!!.toDouble())
                                val videoListener: MAdvertiseRewardedVideoListener? = rewardedVideoAd.listener
                                if (videoListener != null) {
                                    videoListener.onUserRewardEarned(reward)
                                }
                            } catch (exception:Exception) {
                                val notAvailableException = Exception("No Reward")
                                rewardedVideoAd.handler.post(TaskRunnable(10,rewardedVideoAd,notAvailableException))
                            }
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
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
                // While pending is set, one broadcast only clears it. The filter is applied and
                // the dialog reference dropped on the next one.
                if (!fragment.filterState) {
                    fragment.applyFilterSelection(fragment.getTideActivity())
                    fragment.filterDialog = null
                } else {
                    fragment.filterState = false
                }
            }
            6 -> {
                val selfManagedAnalyzer = target as SessionTask
                selfManagedAnalyzer.handleBroadcast()
            }
            7 -> {
                val collector = target as BannerAdRegistry
                val adViewHandles = collector.handles as ArrayList<AdViewHandle?>?
                if (adViewHandles != null && adViewHandles.size > 0) {
                    // Here the intent action must be non-null or this throws.
                    if (intent!!.action!! == Intent.ACTION_SCREEN_OFF) {
                        val handleIterator = adViewHandles.iterator()
                        while (handleIterator.hasNext()) {
                            val adViewHandle = handleIterator.next()
                            if (adViewHandle != null) {
                                val adView = adViewHandle as BannerAdView

                                AdLogger.log("OPENSDK-INTERFACE", AdLogger.getString(R.string.stop))
                                adView.c.d()

                                AdLogger.log("OPENSDK", AdLogger.getString(R.string.screen_off_stop))
                            }
                        }
                    } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                        val handleIterator = adViewHandles.iterator()
                        while (handleIterator.hasNext()) {
                            val adViewHandle = handleIterator.next()
                            if (adViewHandle != null) {
                                val adView = adViewHandle as BannerAdView
                                // Views with c0 above zero get x() directly. Others are handled
                                // only when e0 is set.
                                if (adView.c0 > 0) {
                                    adView.x()
                                } else {
                                    if (!adView.e0) {
                                        // Skipped views also skip the screen-on log below.
                                        continue
                                    }

                                    AdLogger.log("OPENSDK-INTERFACE", AdLogger.getString(R.string.stop))
                                    adView.c.d()
                                    adView.x()
                                }

                                AdLogger.log("OPENSDK", AdLogger.getString(R.string.screen_on_start))
                            }
                        }
                    }
                }
            }
            8 -> {
                val stateTracker = target as BatteryStateTracker
                // state picks the broadcast family: 0 power, 1 battery, anything else storage.
                when (stateTracker.state) {
                    0 -> {
                        // A power broadcast without an action is dropped before logging.
                        val powerAction = intent!!.action ?: return

                        DebugLogger.get().debug(PowerLogTag.TAG, "Received $powerAction")
                        when (powerAction) {
                            // The legacy plug events and the charging/discharging actions both map
                            // to the same true/false update.
                            Intent.ACTION_POWER_CONNECTED -> stateTracker.updateState(true)
                            Intent.ACTION_POWER_DISCONNECTED -> stateTracker.updateState(false)
                            "android.os.action.CHARGING" -> stateTracker.updateState(true)
                            "android.os.action.DISCHARGING" -> stateTracker.updateState(false)
                        }
                    }
                    1 -> {
                        intent!!.action?.let { DebugLogger.get().debug(BatteryLogTag.TAG, "Received $it") }
                        when (intent.action) {
                            Intent.ACTION_BATTERY_LOW -> stateTracker.updateState(false)
                            "android.intent.action.BATTERY_OKAY" -> stateTracker.updateState(true)
                        }
                    }
                    else -> {
                        intent!!.action?.let { DebugLogger.get().debug(StorageLogTag.TAG, "Received $it") }
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> stateTracker.updateState(false)
                            Intent.ACTION_DEVICE_STORAGE_OK -> stateTracker.updateState(true)
                        }
                    }
                }
            }else -> {
                val holder = target as ExecutorHolder
                // Unlisted types hand this receiver and the possibly null context to the holder's
                // executor rather than working inline.
                holder.executor.execute(ReceiverTask(3,this,context))
            }
        }
    }
}
