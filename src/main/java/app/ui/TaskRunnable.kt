/*
 * Runs one of many unrelated deferred actions through a single Runnable type: the constructor
 * stores an integer kind and two untyped slots, and run() switches on the kind, casts target and
 * payload to the types that branch expects, and acts on them. The branches show ad views and
 * forecast lists, pass results or errors to callbacks, download an icon bitmap, drive Glide,
 * Volley and WorkManager internals, bridge a ListenableFuture into a coroutine, and report ad
 * failures as events. No state is shared between branches. Each caller must pair a kind with
 * matching argument types, or the casts throw ClassCastException when the task runs.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.webkit.WebView
import albenix.CompareLocationSnapFragment
import app.compare2.CompareSpotsFragment
import adlog.AdLogger
import app.media.MediaHolder
import adview.AdFailure
import adview.AdRequestTracker
import adview.AdSdkBridge
import adview.AdWebView
import adview.MediatedAdLoader
import adview.MediatedAdRequest
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.ads.interactivemedia.v3.internal.zzew
import com.google.ads.interactivemedia.v3.internal.zzfa
import com.google.ads.interactivemedia.v3.internal.zzqt
import com.google.android.gms.internal.atv_ads_framework.zzaa
import com.google.android.gms.internal.atv_ads_framework.zzad
import com.google.android.gms.internal.atv_ads_framework.zzf
import com.google.android.gms.internal.atv_ads_framework.zzx
import com.google.android.gms.internal.atv_ads_framework.zzz
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity
import com.zenvitix.marine.androidapp.views.MultiAdsView
import com.soltebex.sdk.perf.request.MNGRequestAdResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import androidx.work.impl.background.greedy.DelayedWorkTracker
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import com.android.volley.CacheDispatcher
import com.android.volley.Request
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.util.Consumer
import com.google.common.util.concurrent.Uninterruptibles
import androidx.work.Logger
import views.AnimatedAdView
import androidx.appcompat.widget.a0_2

// Library classes whose package-private or private members kinds 12 and 17 read.
private val glideThreadFactory = Class.forName("com.bumptech.glide.load.engine.executor.GlideExecutor\$DefaultThreadFactory")
/**
 * Class.forName throws if a name can't be resolved; both lookups happen once, when this file's
 * top-level properties are initialized, rather than on every run.
 */
private val fontCallbackHandler = Class.forName("androidx.core.provider.CallbackWithHandler")

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [payload] are its inputs.
 */
class TaskRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    // Takes the same values in another order, so TaskRunnable(x, 5, y, true) builds the same task
    // as TaskRunnable(5, y, x); extra is not stored and has no effect.
    constructor(payload: Any?, kind: Int, target: Any?, extra: Boolean) : this(kind, target, payload)

    // Arguments are only checked here, by the casts in each branch. Kinds 0 to 28 have their own
    // branches, and any other value, negative ones included, runs the final else branch.
    override fun run() {
        when (kind) {
            // Uses reference equality, so a callback from an ads view that has since been replaced
            // leaves the current view hidden.
            0 -> {
                val instance = target as CoastalZoneMapActivity
                val result = payload as MultiAdsView?
                if (result === instance.adsView) instance.adsView.setVisibility(View.VISIBLE)
            }
            // A null result adds no rows, but the fragment below is still refreshed and the list
            // shown.
            1 -> {
                val instance = target as SemaphoreForecastActivity
                val result = payload as List<Nothing>?
                if (result != null) instance.contentList!!.addAll(result)

                instance.contentFragment?.let { fragment ->
                    fragment.moreContainer?.visibility = View.VISIBLE
                    // The == true test treats a null fromBulletin as false, so these two views are
                    // hidden only when the flag is explicitly true.
                    if (fragment.activity != null && ((fragment.activity as SemaphoreForecastActivity).fromBulletin == true)) {
                        fragment.pelneTroLayout.visibility = View.GONE
                        fragment.forecastMapSeparator.visibility = View.GONE
                    }

                    // Only the progress bar is null-checked; when it is present, the loading text
                    // view is expected to be present as well.
                    if (instance.contentFragment.loadingProgressBar != null) {
                        instance.contentFragment.loadingProgressBar.visibility = View.GONE
                        instance.contentFragment.loadingTextView.visibility = View.GONE
                    }
                    // Runs after addAll, so the adapter redraws with the rows just appended.
                    instance.contentFragment.forecastAdapter.notifyDataSetChanged()
                    instance.contentFragment.recyclerView!!.visibility = View.VISIBLE
                }
            }
            // Same identity check as kind 0, against the top ads view of the spot map.
            2 -> {
                val instance = target as SpotMapActivity
                val result = payload as MultiAdsView?
                if (result === instance.topAdsView) instance.topAdsView.setVisibility(View.VISIBLE)
            }
            // Sends a message into the ad WebView's page. The message carries type, sid and, when
            // present, data.
            3 -> {
                val instance = target as com.google.ads.interactivemedia.v3.impl.b_2
                val result = payload as a0_2

                // Both result.a and result.d must be non-null; otherwise a log line is written
                // through zzfa.c and nothing is sent.
                if (result.a != null && result.d != null) {
                    val message = zzqt()
                    message.a("type", instance.d)
                    message.a("sid", instance.c)
                    if (instance.b != null) {
                        message.a("data", instance.b)
                    }

                    val builtData = message.b()
                    val channel = instance.a
                    val serializedJson = (result.d as zzew).a.d(builtData)
                    // The channel is quoted and the serialized value is spliced in raw, so channel
                    // ch1 with {"x":1} gives receiveMessage('ch1', {"x":1}).
                    val jsCode = "javascript:adsense.mobileads.afmanotify.receiveMessage('$channel', $serializedJson);"

                    instance.toString()

                    val wv = result.a as WebView?
                    if (wv != null) {
                        // If evaluateJavascript throws IllegalStateException, the same javascript:
                        // string is passed to loadUrl instead.
                        try {
                            wv.evaluateJavascript(jsCode, null)
                        } catch (e: IllegalStateException) {
                            wv.loadUrl(jsCode)
                        }
                    } else {
                        zzfa.c("WebView not available at evaluateJavascript")
                    }
                } else {
                    zzfa.c("Attempted to send bridge message after cleanup: ${instance.toString()}")
                }
            }
            // Each run builds a new AdWebView on the thumbnail view's context and replaces the
            // view's webView before the impression from the response is loaded.
            4 -> {
                val instance = target as MediaHolder
                val result = payload as MNGRequestAdResponse
                (instance.target as com.soltebex.sdk.perf.thumbnail.ThumbnailAdView).webView =
                    com.soltebex.sdk.perf.util.AdWebView((instance.target as com.soltebex.sdk.perf.thumbnail.ThumbnailAdView).context as Context)
                ((instance.target as com.soltebex.sdk.perf.thumbnail.ThumbnailAdView).webView as com.soltebex.sdk.perf.util.AdWebView).loadImpression(result)
            }
            // The slots are swapped compared with kind 6: here the callback is the payload and the
            // string is the target.
            5 -> {
                val instance = payload as com.soltebex.sdk.appsfire.util.ResultCallback
                val result = target as String
                instance.onSuccess(result)
            }
            // The callback is read from the MultiTaskRunnable's own payload. When it is null, the
            // result is dropped without notice.
            6 -> {
                val instance = (target as com.soltebex.sdk.appsfire.util.MultiTaskRunnable).payload as com.soltebex.sdk.appsfire.util.ResultCallback?
                val result = payload as String
                instance?.onSuccess(result)
            }
            7 -> {
                val instance = (target as com.soltebex.sdk.appsfire.util.MultiTaskRunnable).payload as com.soltebex.sdk.appsfire.util.ResultCallback?
                val result = payload as Exception
                instance?.onFailure(result)
            }
            // Kinds 8 to 10 pass an error to an optional listener, and each does nothing when no
            // listener is set.
            8 -> {
                val instance = target as com.soltebex.sdk.perf.banner.BannerAdView2
                val result = payload as Exception
                instance.adListener?.onError(instance, result)
            }
            9 -> {
                val instance = target as com.soltebex.sdk.perf.interstitial.InterstitialAdController
                val result = payload as com.soltebex.sdk.perf.request.MNGRequestException
                instance.mediationAdapter?.onError(instance, result)
            }
            10 -> {
                val instance = target as com.soltebex.sdk.perf.rewardedvideo.RewardedVideoAd
                val result = payload as Exception
                instance.listener?.onRewardedVideoError(result)
            }
            // Opens an HTTP connection on whichever thread runs this task, so it must not run on
            // the main thread. There Android throws NetworkOnMainThreadException, which the
            // IOException catch does not cover.
            11 -> {
                val instance = target as com.soltebex.sdk.perf.view.CountdownCircleView
                try {
                    val url = URL(payload as String)
                    val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    try {
                        connection.setDoInput(true)
                        connection.connect()
                        val inputStream = connection.getInputStream()
                        // use closes the stream. decodeStream returns null for data it can't
                        // decode, so closeIcon can end up null while iconMode is still set.
                        instance.closeIcon = inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        // Disconnects even when connect, reading or decoding throws.
                        connection.disconnect()
                    }
                    instance.iconMode = true
                    // A follow-up task is posted to the view's handler only after a download that
                    // succeeded.
                    instance.handler.post(DispatchRunnable(this, 19))
                } catch (ignored: IOException) {
                    instance.iconMode = true
                }
            }
            // Reads Glide's private preventNetworkOperations flag. When it is true, the current
            // thread gets a StrictMode policy that ends the process on any network access, and
            // then the wrapped Runnable runs.
            12 -> {
                val executor = target
                if (LibraryMembers.get(executor, glideThreadFactory, "preventNetworkOperations") as Boolean) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (t: Throwable) {
                    // Any Throwable from the wrapped task stops here, so the executor thread keeps
                    // running. It is logged only when the GlideExecutor tag is loggable at ERROR.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }
            // Completes the task with the value from zzad.zzc. A RuntimeException is first logged
            // as a signal-collection error event and then set as the task's failure. Checked
            // exceptions and Errors are not caught here.
            13 -> {
                val instance = target as Context
                val result = payload as TaskCompletionSource<Any?>
                try {
                    result.setResult(zzad.zzc(instance))
                } catch (e: RuntimeException) {
                    val loggerService = zzf.zza(instance)
                    val builder: zzz = zzaa.zza()
                    builder.zzb(zzx.SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION)
                    loggerService.zzc(builder.zzi() as zzaa)
                    result.setException(e)
                }
            }
            // A cancelled future cancels the coroutine. Otherwise getUninterruptibly waits for the
            // value, continuing through thread interrupts, and resumes the coroutine with it.
            14 -> {
                val continuation = target as CancellableContinuation<Any?>
                val future = payload as ListenableFuture<Any?>
                if (future.isCancelled) {
                    continuation.cancel()
                } else {
                    try {
                        continuation.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // Unwraps ExecutionException, so the coroutine receives the exception the
                        // future itself failed with.
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
            // The loading dialog is dismissed on both paths. Network, no-connection and timeout
            // errors show the no-connection state, and any other VolleyError shows the
            // error_data_load snackbar.
            15 -> {
                val activity = target as CompareLocationDetailActivity
                activity.dismissLoadingDialog()
                val error = payload as VolleyError
                if (error is NetworkError || error is NoConnectionError || error is TimeoutError) {
                    activity.showNoConnection()
                } else {
                    activity.showErrorSnackbar(activity.getString(R.string.error_data_load))
                }
            }
            // Same error classification as kind 15, but it hides the fragment's progress bar and
            // reports through detailActivity.
            16 -> {
                val fragment = target as CompareSpotsFragment
                fragment.progressBar.visibility = View.GONE
                val error = payload as VolleyError
                if (error is NetworkError || error is NoConnectionError || error is TimeoutError) {
                    fragment.detailActivity.showNoConnection()
                } else {
                    fragment.detailActivity.showErrorSnackbar(fragment.detailActivity.getString(R.string.error_data_load))
                }
            }
            // With the safe call, the argument is only evaluated when mCallback is non-null. A
            // null typeface therefore fails only if a callback exists.
            17 -> {
                // The callback takes a non-null Typeface, so a null one fails here.
                val instance = target as Typeface?
                val serviceHolder = payload
                (LibraryMembers.get(serviceHolder, fontCallbackHandler, "mCallback") as FontRequestCallback?)?.onTypefaceRetrieved(instance!!)
            }
            // The consumer is the payload and the value it accepts is the target.
            18 -> {
                val instance = payload as Consumer<Any?>
                instance.accept(target)
            }
            // The error tests are inverted compared with kinds 15 and 16, with the same outcome:
            // connection errors reveal bulletin_no_connexion and other errors show the snackbar.
            19 -> {
                val fragment = target as CompareLocationSnapFragment
                fragment.compareActivity!!.dismissLoadingDialog()
                val error = payload as VolleyError
                if (error !is NetworkError && error !is NoConnectionError && error !is TimeoutError) {
                    fragment.compareActivity!!.showErrorSnackbar(fragment.compareActivity!!.getString(R.string.error_data_load))
                } else {
                    val activity: CompareLocationSnapActivity = fragment.compareActivity!!
                    // Checks visibility first, so repeated connection errors call
                    // showViewOnUiThread only once while the view is already visible.
                    if (activity.findViewById<View>(R.id.bulletin_no_connexion)!!.visibility != View.VISIBLE) {
                        activity.findViewById<View>(R.id.bulletin_no_connexion)!!.visibility = View.VISIBLE
                        activity.showViewOnUiThread(activity.findViewById<View>(R.id.bulletin_no_connexion)!!)
                    }
                }
            }
            // Resumes with the target Throwable as a failure. The continuation used is the one
            // returned by com.bumptech.glide.d_2.intercept, not the payload as passed in.
            20 -> {
                val result = payload as Continuation<Any?>
                val continuation = com.bumptech.glide.d_2.intercept(result)
                val instance = target as Throwable
                continuation.resumeWith(Result.failure(instance))
            }
            // Puts the request straight onto the CacheDispatcher's private network queue. put can
            // block only if that queue has a capacity limit and is full.
            21 -> {
                val instance = target as CacheDispatcher
                val result = payload as Request<*>
                try {
                    (LibraryMembers.get(instance, CacheDispatcher::class.java, "mNetworkQueue") as java.util.concurrent.BlockingQueue<Request<*>>).put(result)
                } catch (e: InterruptedException) {
                    // On interrupt, the request is not queued and the thread's interrupt flag is
                    // restored for its caller.
                    Thread.currentThread().interrupt()
                }
            }
            22 -> {
                // The log line casts payload to non-null WorkSpec, so a null payload fails here
                // before anything is scheduled. TAG is read as a static member, with no receiver.
                Logger.get().debug(LibraryMembers.get(null, DelayedWorkTracker::class.java, "TAG") as String, "Scheduling work ${((payload as WorkSpec)).id}")
                (LibraryMembers.get(target as DelayedWorkTracker, DelayedWorkTracker::class.java, "mImmediateScheduler") as androidx.work.impl.Scheduler).schedule(payload as WorkSpec?)
            }
            // The click URL is logged and forwarded only when the ad view has a listener.
            23 -> {
                val instance = target as AdSdkBridge
                val result = payload as String
                if (instance.adView.adListener != null) {
                    AdLogger.log("OPENSDK", "onAdClicked clickUrl")
                    instance.adView.adListener.onAdClicked(instance.adView, result)
                }
            }
            // Order matters: the animation stops first, then the target web view is destroyed, and
            // then the animated view is released.
            24 -> {
                val instance = payload as AnimatedAdView
                instance.clearAnimation()
                (target as AdWebView).destroy()
                instance.release()
            }
            25 -> {
                // Copies baseEventData into a new map, so adding errorReason leaves the shared
                // base map unchanged.
                val eventData = HashMap<String, String>(AdRequestTracker.baseEventData)
                val result = payload as AdFailure
                eventData["errorReason"] = result.reason
                val eventResponse = com.bumptech.glide.d_2.x(11, eventData, (target as AdRequestTracker).eventContext)
                eventResponse.a()
            }
            // Kinds 26 to 28 and the else branch build the same event. They differ only in whether
            // the payload is an Exception or an Error, and whether the target is a
            // MediatedAdLoader or a MediatedAdRequest.
            26 -> {
                val eventData = HashMap<String, String>()
                val result = payload as Exception
                // String concatenation turns a null message into the text null, so message timeout
                // with resource text R gives timeout : R, and no message gives null : R.
                eventData["message"] = result.message + " : " + AdLogger.getString(com.appnexus.opensdk.R.string.mediated_request_exception)
                try {
                    val stack = result.stackTrace
                    // Only the top stack frame is kept. An empty trace adds no stacktrace entry.
                    if (stack != null && stack.size > 0) {
                        eventData["stacktrace"] = stack[0].toString()
                    }
                } catch (ignored: Exception) {}
                val eventResponse = com.bumptech.glide.d_2.x(5, eventData, (target as MediatedAdLoader).eventContext)
                eventResponse.a()
            }
            27 -> {
                val eventData = HashMap<String, String>()
                // Same as kind 26, but for an Error payload.
                val result = payload as Error
                eventData["message"] = result.message + " : " + AdLogger.getString(com.appnexus.opensdk.R.string.mediated_request_exception)
                try {
                    val stack = result.stackTrace
                    if (stack != null && stack.size > 0) {
                        eventData["stacktrace"] = stack[0].toString()
                    }
                } catch (ignored: Exception) {}
                val eventResponse = com.bumptech.glide.d_2.x(5, eventData, (target as MediatedAdLoader).eventContext)
                eventResponse.a()
            }
            28 -> {
                val eventData = HashMap<String, String>()
                // Same as kind 26, but the event context comes from a MediatedAdRequest.
                val result = payload as Exception
                eventData["message"] = result.message + " : " + AdLogger.getString(com.appnexus.opensdk.R.string.mediated_request_exception)
                try {
                    val stack = result.stackTrace
                    if (stack != null && stack.size > 0) {
                        eventData["stacktrace"] = stack[0].toString()
                    }
                } catch (ignored: Exception) {}
                val eventResponse = com.bumptech.glide.d_2.x(5, eventData, (target as MediatedAdRequest).eventContext)
                eventResponse.a()
            }
            else -> {
                // Runs for any kind not matched above; it expects an Error payload and a
                // MediatedAdRequest target.
                val eventData = HashMap<String, String>()
                val result = payload as Error
                eventData["message"] = result.message + " : " + AdLogger.getString(com.appnexus.opensdk.R.string.mediated_request_exception)
                try {
                    val stack = result.stackTrace
                    if (stack != null && stack.size > 0) {
                        eventData["stacktrace"] = stack[0].toString()
                    }
                } catch (ignored: Exception) {}
                val eventResponse = com.bumptech.glide.d_2.x(5, eventData, (target as MediatedAdRequest).eventContext)
                eventResponse.a()
            }
        }
    }
}
