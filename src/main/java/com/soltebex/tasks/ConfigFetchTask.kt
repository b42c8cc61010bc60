/*
 * Fetches the init configuration on whatever thread runs it and reports at most one outcome to the
 * factory. Callers set the public fields first; run() sends a GET, picks success, cached fallback
 * or failure, and the chosen callback then clears listener and context.
 */
package com.soltebex.tasks

import android.content.Context
import com.zalnelia.bluestack.util.AdvertisingIdHolder
import com.soltebex.AdResponseListener
import com.soltebex.SolteBexFactory
import com.soltebex.global.MNGConstants
import com.soltebex.util.HttpClient
import com.soltebex.util.HttpResponse
import com.soltebex.util.MNGDebugLog
import com.soltebex.util.MNGUtils
import com.soltebex.util.MNGUtilsCmp
import app.view.ViewMapUtils

class ConfigFetchTask : Runnable {
    @JvmField
    var url: String? = null
    @JvmField
    var cachedBody: String? = null
    @JvmField
    var expires: String? = null
    @JvmField
    var pending: Boolean = false
    @JvmField
    var listener: AdResponseListener? = null
    @JvmField
    var context: Context? = null

    /**
     * Clearing listener afterwards makes any later callback on this task report nothing.
     */
    fun onSuccess(response: HttpResponse) {
        MNGDebugLog.d("a", "Dispatcher Response with success : ${response.statusCode}")
        listener?.let {
            SolteBexFactory.onInitResponse(response, url, it.handler, it.callback)
        }
        listener = null
        context = null

    }

    /**
     * The failure is reported only while a listener is still set; the exception text is folded
     * into a new message.
     */
    fun onFailure(e: Exception) {
        MNGDebugLog.d("a", "Dispatcher Response with fail : ${e.message}")
        if (listener != null) {
            SolteBexFactory.onInitFailure(Exception("Server error: $e"))
        }
        listener = null
        context = null
    }

    override fun run() {
        // Local copies fix the values for this run and allow the smart cast on cachedBody below.
        val cachedBody = cachedBody
        val expires = expires

        try {
            val requestHeaders = HashMap<String, String?>()
            requestHeaders["Expires"] = expires

            val isTCFTrackDisabled = MNGUtilsCmp.getDecodeConsentStringTCFTrack(context)
            if (!isTCFTrackDisabled) {
                // Lazily create the shared id holder, then add the android-id header
                if (ViewMapUtils.bluestackUtil == null) {
                    val holder = AdvertisingIdHolder(0)
                    holder.advertisingId = ""
                    ViewMapUtils.bluestackUtil = holder
                }
                val idHolder = ViewMapUtils.bluestackUtil!!
                // A null context throws here and ends in onFailure through the catch below.
                requestHeaders["android-id"] = idHolder.resolveAdvertisingId(context!!)

            }

            val response = HttpClient.get(MNGConstants.WebService.initUrl(url), requestHeaders)
            val status = response.statusCode
            // && binds tighter than ||, so a 304 passes with any body, but a 200 with invalid JSON
            // falls through to the cache.
            if (status == 200 && MNGUtils.isJSONValid(response.body) || status == 304) {
                onSuccess(response)
            } else if (cachedBody != null && cachedBody.isNotEmpty()) {
                // The cache is replayed as a 304 so the factory treats it as not modified.
                onSuccess(HttpResponse(304, cachedBody, expires))
            } else {
                onFailure(Exception("Failed with status code: $status"))
            }
        } catch (e: Exception) {
            onFailure(e)
        }
    }
}
