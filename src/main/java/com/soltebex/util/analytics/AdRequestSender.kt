/*
 * Uploads ad-request tracking data stored in shared preferences and manages the background service
 * that repeats the upload. A single lazily created instance holds at most one pending
 * TrackingRequestFactory, which startPendingTask launches once its app id, url and ad unit match.
 * sendTrackingRequests posts the stored requests and clears them on HTTP 200. It then saves the
 * interval read from the response and starts MNGAnalyticsService when a positive interval calls
 * for it.
 */
package com.soltebex.util.analytics

import android.content.Context
import android.content.Intent
import com.zalnelia.bluestack.util.AdvertisingIdHolder
import com.soltebex.global.MNGConstants
import com.soltebex.service.MNGAnalyticsService
import com.soltebex.tasks.TrackingRequestsTask
import com.soltebex.util.HttpClient
import com.soltebex.util.MNGDebugLog
import com.soltebex.util.MNGSharedPreferences
import com.soltebex.util.MNGUtils
import com.soltebex.util.MNGUtilsCmp
import org.json.JSONException
import app.view.ViewMapUtils
import java.io.IOException

class AdRequestSender {
    @JvmField
    var task: TrackingRequestFactory? = null



    /**
     * Returns silently unless the stored task has the same appId and trackingUrl. A different
     * adUnitId leaves the task in place for a later call, and clearing task after the start means
     * each pending task is launched at most once.
     */
    fun startPendingTask(context: Context, appId: String?, trackingUrl: String?, adUnitId: Int, length: Int) {
        if (task == null || task?.appId != appId || task?.trackingUrl != trackingUrl) {
            return
        }

        if (task?.adUnitId == adUnitId) {
            task?.length = length
            TrackingRequestsTask(instance, task, context).start()
            task = null
        }
    }



    companion object {


        @JvmField
        var instance : AdRequestSender? = null

        @JvmStatic
        fun getInstance() : AdRequestSender?{
            if(instance == null){
                instance = AdRequestSender()
            }
            return instance
        }

        @JvmStatic
        fun getTrackingInterval(context: Context): Long {
            // Locks on the singleton, so getInstance must have run first or the !! throws.
            synchronized(instance!!) {
                return MNGSharedPreferences(context).trackingRequestsInterval
            }
        }



        @JvmStatic
        fun sendTrackingRequests(context: Context) {
            try {
                val sharedPreferences = MNGSharedPreferences(context)
                val task = sharedPreferences.trackingRequests
                val appId: String? = sharedPreferences.appId
                // With nothing to send, or no app id to send it for, the call only logs and leaves
                // preferences untouched.
                if (appId == null || appId.isEmpty() || task == null || task.isEmpty()) {
                    logFailure("appId: $appId tracking: $task")
                    return
                }
                val requestHeaders: MutableMap<String, String?> = HashMap<String, String?>()
                if (!MNGUtilsCmp.getDecodeConsentStringTCFTrack(context)) {
                    // Lazily create the shared id holder, then add the android-id header
                    if (ViewMapUtils.bluestackUtil == null) {
                        val holder = AdvertisingIdHolder(0)
                        holder.advertisingId = ""
                        ViewMapUtils.bluestackUtil = holder
                    }
                    val idHolder = ViewMapUtils.bluestackUtil!!
                    requestHeaders["android-id"] = idHolder.resolveAdvertisingId(context)
                }
                MNGDebugLog.d("d", "Sending adrequest-adn request: $task")
                val response = HttpClient.post(
                    MNGConstants.WebService.adrequestUrl(appId),
                    requestHeaders,
                    task,
                    "Adrequest-Rsync-Interval"
                )
                // On any non-200 status the stored requests stay in preferences for the next
                // attempt.
                if (response.statusCode != 200) {
                    logFailure(response.toString())
                    return
                }
                MNGDebugLog.d(
                    "d",
                    "Send successful adrequest-adn request. $response"
                )
                // The requests are cleared before the interval is parsed. A non-numeric header
                // value therefore still drops the sent requests and ends in the generic catch with
                // the old interval kept.
                sharedPreferences.trackingRequests = ""
                val rsyncInterval: Long = response.headerValue.toLong()
                val existingRsyncInterval: Long = sharedPreferences.trackingRequestsInterval
                sharedPreferences.trackingRequestsInterval = rsyncInterval

                if (rsyncInterval > 0) {
                    // A stored interval of -1 forces a start even if the service looks running: -1
                    // then 60 starts it, while 30 then 60 starts it only when it is not running. A
                    // zero or negative new interval is stored but starts nothing.
                    if ((!MNGUtils.isMyServiceRunning()) || existingRsyncInterval == -1L) {
                        try {
                            context.startService(
                                Intent(
                                    context,
                                    MNGAnalyticsService::class.java
                                )
                            )
                        } catch (e: IllegalStateException) {
                            // startService can throw IllegalStateException, for example when the
                            // app is in the background on newer Android versions; the service
                            // state is then reset and the error logged.
                            MNGAnalyticsService.resetState()
                            MNGDebugLog.e(
                                "d",
                                "Failed to start MNGAnalyticsService error: " + e.message
                            )
                        }
                    }
                }
            } catch (e: JSONException) {
                logFailure(e.message)
            } catch (e: IOException) {
                logFailure(e.message)
            } catch (e: Exception) {
                logFailure(e.message)
            }
        }

        @JvmStatic
        fun logFailure(message: String?) {
            MNGDebugLog.e("d", "Failed to send adrequest-adn request: $message")
        }
    }
}
