package app.net

import ads.AdMetrics
import ads.AdSource
import ads.MediaType
import adview.NativeAdView
import com.appnexus.opensdk.NativeAdResponse
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.work.RetryReason
import callbacks.AdCallback
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import events.WorkSpecKey
import feed.FeedFilter
import feed.FeedSource
import feeditems.FeedItem
import math.galois.GaloisField
import math.galois.GaloisPoly
import app.search3.NavigationItems
import app.search3.NavigationSnapshot
import state.ListState
import state.StateFactory
import state.StateSource
import transitions.AnimationProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException

// type selects which role this shared holder plays; primary and secondary hold that role's state
class Dispatcher(val type: Int, var primary: Any?, var secondary: Any?) : AdSource, AnimationProvider, FeedFilter, StateSource {

    constructor(type: Int, flag: Boolean) : this(type, null, null)

    /**
     * Type 16 sets only secondary and leaves primary null. Every other type gets two fresh
     * counters starting at 0.
     */
    constructor(type: Int) : this(type, null, null) {
        when (type) {
            16 -> secondary = Any()
            else -> {primary = AtomicInteger(); secondary = AtomicInteger()}
        }
    }

    /**
     * Type 3 starts its list with a single GaloisPoly built from the coefficient array [1].
     */
    constructor(field: GaloisField?) : this(3, field, null) {
        this.secondary = arrayListOf(GaloisPoly(field, intArrayOf(1)))
    }

    /**
     * Type 13 passes 1 to both the snapshot and the items. Every other type passes 0.
     */
    constructor(map: Map<*, *>?, primaryCodes: List<*>?, codesArray: List<*>?, codesSet: List<*>?, type: Int) : this(type, null, null) {
        when (type) {
            13 -> {
                primary = NavigationSnapshot(map, primaryCodes, 1)
                secondary = NavigationItems(codesArray, 1, codesSet)
            }
            else -> {
                primary = NavigationSnapshot(map, primaryCodes, 0)
                secondary = NavigationItems(codesArray, 0, codesSet)
            }
        }
    }

    /**
     * Type 0 (volley's BasicNetwork) keeps a fresh ByteArrayPool in secondary, which performRequest
     * passes along whenever it reads a response body.
     */
    constructor(stack: BaseHttpStack?) : this(0, stack, ByteArrayPool(4096))

    /**
     * Argument order is swapped: the event bus goes in primary and the source in secondary.
     */
    constructor(source: FeedSource?, retryEventBus: WorkSpecKey) : this(11, retryEventBus, source)

    /**
     * copyOf may return the same instance when the list is already immutable.
     */
    constructor(list: ImmutableList<*>, codes: IntArray?) : this(17, ImmutableList.copyOf(list), codes)

    /**
     * Primary must be a StateFactory, and secondary is passed to it unchanged.
     */
    override fun apply(): ListState? { return (primary as StateFactory).createState(secondary) }

    override fun isReady(): Boolean {
        return true
    }

    override fun getEnterAnimation(): Animation? {
        return when (type) {
            7 -> (primary as AlphaAnimation?)
            else -> (primary as AlphaAnimation?)
        }
    }

    override fun cancel() {
    }

    /**
     * Type 7 expects an AlphaAnimation in secondary. Every other type expects an AnimationSet.
     */
    override fun getExitAnimation(): Animation? {
        return when (type) {
            7 -> secondary as AlphaAnimation?
            else -> secondary as AnimationSet?
        }
    }

    companion object {
        @JvmField
        val rotationNegW = floatArrayOf(0.0f, 0.0f, 0.0f, -1.0f)
        @JvmField
        val rotationW = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
        @JvmField
        val rotationY = floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f)
        @JvmField
        val rotationNegY = floatArrayOf(0.0f, -1.0f, 0.0f, 0.0f)

        /**
         * Blocks until an exclusive lock on filesDir/generatefid.lock is held. On success it
         * returns a type-5 instance holding the channel and the lock, which releaseLock undoes. On
         * IOException, Error or OverlappingFileLockException it logs and returns null. Any other
         * throwable propagates.
         */
        @JvmStatic
        fun acquireLock(context: Context): Dispatcher? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                fileLock = fileChannel.lock()
                return Dispatcher(5, fileChannel, fileLock)
            } catch (t: Throwable) {
                if (t !is IOException && t !is Error && t !is OverlappingFileLockException) {
                    throw t
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
            }
            // Reached only on failure. Release and close errors are swallowed because null is
            // returned either way.
            try {
                fileLock?.release()
            } catch (e: IOException) {
            }

            try {
                fileChannel?.close()
            } catch (e: IOException) {
            }

            return null
        }
    }

    /**
     * Applies the commands in list order to the buffer in secondary. If any command throws, the
     * batch fails with a message holding the buffer length, composition, selection and every
     * command on its own indented line.
     */
    fun applyEditCommands(list: List<EditCommand>): TextFieldValue {
        // compose ui-text's EditProcessor.apply: its EditingBuffer (length, composition, selection,
        // toAnnotatedString) is internal to ui-text, so secondary holds the EditProcessor and the batch
        // runs through its public apply (the same error message); the decompiled body follows.
        val result = (secondary as EditProcessor).apply(list)
        primary = result
        return result
        /*
        var command: EditCommand? = null
        try {
            val i = list.size
            for (i1 in 0 until i) {
                command = list[i1]
                command.applyTo(secondary as l)
            }
        } catch (e: Exception) {
            val buffer = secondary as l
            val sb = StringBuilder()
            sb.append("Error while applying EditCommand batch to buffer (length=")
            sb.append((buffer.f as TextBuffer).length())
            sb.append(", composition=")
            sb.append(buffer.c().toString())
            sb.append(", selection=")
            sb.append(TextRangeUtils.format(TextRanges.pack(buffer.b, buffer.c)))
            sb.append("):")
            sb.append('\n')
            list.joinTo(sb, "\n", transform = { item -> "    $item" })
            throw RuntimeException(sb.toString(), e)
        }
        val buffer = secondary as l
        val annotatedCharSequence = (buffer.f as TextBuffer).toString()
        val annotatedText = AnnotatedText(annotatedCharSequence)
        val range = TextRanges.pack(buffer.b, buffer.c)
        val selection = TextRangeUtils(range)
        var finalSelection: TextRangeUtils? = null
        // If the previous event's selection is collapsed, the new range is normalised so start is
        // not after end, for example (5, 2) becomes (2, 5). Otherwise the range keeps its
        // direction.
        if (!TextRangeUtils.isCollapsed((primary as MapEvent).selection)) {
            finalSelection = selection
        }

        val finalSelectionValue = finalSelection?.packedValue ?: TextRanges.pack(TextRangeUtils.min(range), TextRangeUtils.max(range))
        val result = MapEvent(annotatedText, finalSelectionValue, (secondary as l).c())
        // Primary must already hold a MapEvent before the first call. Storing the result here
        // makes it the comparison point for the next batch.
        primary = result
        return result
        */
    }

    /**
     * Primary must be a NativeAdView. Both pending callbacks are removed before destroyTask is
     * posted, so only this posting stays queued. Without a handler nothing is posted.
     */
    override fun destroy() {
        val ad = primary as NativeAdView
        val activeSession = ad.destroyTask
        val handler = ad.handler
        val adLViewSession = ad.tracker
        adLViewSession?.release()
        if (handler != null) {
            handler.removeCallbacks(activeSession)
            handler.removeCallbacks(ad.pendingRunnable)
            handler.post(activeSession)
        }
    }

    override fun accept(item: FeedItem?) = true

    @Throws(FirebaseRemoteConfigClientException::class)
    fun getRolloutsState(container: ConfigContainer): RolloutsState {
        // a newer firebase-config's RolloutsStateFactory.getActiveRolloutsState: the served 21.5.0's
        // ConfigContainer keeps no rollout metadata (no getRolloutMetadata), so no rollout is active.
        return RolloutsState.create(emptySet())
        /*
        val jSONArray = container.rolloutMetadata
        val version = container.version
        val treeSet: MutableSet<Any?> = HashSet()
        var i = 0
        while (i < jSONArray.length()) {
            try {
                val jSONObject = jSONArray.getJSONObject(i)
                val string = jSONObject.getString("rolloutId")
                val jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys")
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2))
                }
                // The value is looked up in the primary store first, then the secondary one, and
                // is "" when neither has the key.
                val s = jSONArray2.optString(0, "")
                val f2 = (primary as RemoteConfigStore)
                val configContainer2 = f2.get()
                var string2: String? = null
                if (configContainer2 != null) {
                    try {
                        // org.json getString throws when the key is absent, so the exception means
                        // "not in this store".
                        string2 = configContainer2.configs.getString(s)
                    } catch (ignored: JSONException) { }
                }
                if (string2 == null) {
                    val f3 = (secondary as RemoteConfigStore).get()
                    if (f3 != null) {
                        try {
                            string2 = f3.configs.getString(s)
                        } catch (ignored: JSONException) { }
                    }
                    if (string2 == null) {
                        string2 = ""
                    }
                }
                val builder = RolloutEntryBuilder()
                if (string == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = string
                val string3 = jSONObject.getString("variantId")
                if (string3 == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = string3
                if (s == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = s
                builder.parameterValue = string2
                builder.version = version
                builder.flags = builder.flags or 1
                treeSet.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsSnapshot(treeSet)
        */
    }

    override fun getMediaType(): MediaType = MediaType.NATIVE

    override fun getAd(): NativeAdResponse? = (primary as NativeAdResponse?)

    override fun isExpired() = false

    fun navigationSnapshot() = (primary as NavigationSnapshot?)

    override fun getCallback(): AdCallback? = (secondary as AdCallback?)

    fun navigationItems() = (secondary as NavigationItems?)

    /**
     * Level 2 is VERBOSE. A message without "name" is dropped, and missing params become an empty
     * Bundle. Events whose "_o" is "clx" go to primary, all others to secondary, and a null
     * destination drops the event.
     */
    fun onAnalyticsMessage(i: Int, bundle: Bundle) {
        val msg = "Analytics listener received message. ID: $i, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }

        val name = bundle.getString("name") ?: return
        var params = bundle.getBundle("params")
        if (params == null) {
            params = Bundle()
        }
        val origin = params.getString("_o")
        val destination: AnalyticsEventReceiver?
        destination = when ("clx") { origin -> primary as AnalyticsEventReceiver? else -> secondary as AnalyticsEventReceiver? }
        destination?.onEvent(name, params)
    }

    override fun getMetrics(): AdMetrics? = null

    /**
     * Loops until a result is returned, an error is thrown, or the retry policy gives up. The
     * start time is taken once, so logged lifetimes include earlier attempts.
     */
    fun performRequest(request: Request<*>): NetworkResponse {
        val url = request.url
        val t = SystemClock.elapsedRealtime()
        while (true) {
            var networkResponse: HttpResponse? = null
            var responseContents: ByteArray? = null
            val error: IOException = try {
                val cacheEntry = request.cacheEntry
                val headers: Map<String, String>
                // Conditional headers come only from a cache entry. An etag adds If-None-Match,
                // and a positive lastModified adds If-Modified-Since.
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val map = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        map["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.lastModified
                    if (lastModified > 0L) {
                        // Locale.US and GMT keep the HTTP date format's English day and month
                        // names regardless of device settings.
                        val timeFormat: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
                        map["If-Modified-Since"] = timeFormat.format(Date(lastModified))
                    }
                    headers = map
                }

                networkResponse = (primary as BaseHttpStack).executeRequest(request, headers)
                val statusCode = networkResponse.statusCode
                val responseHeaders = Collections.unmodifiableList(networkResponse.headers)

                // A 304 returns early without reading a body.
                // (volley's NetworkUtility.getNotModifiedNetworkResponse is package-private: the
                // cached body with this response's headers.)
                if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val elapsed = SystemClock.elapsedRealtime() - t
                    return NetworkResponse(statusCode, cacheEntry?.data, true, elapsed, responseHeaders)
                }

                val content = networkResponse.content as InputStream?
                val bytes = if (content != null) {
                    // NetworkUtility.inputStreamToBytes is package-private: the same read into a pooled stream.
                    PoolingByteArrayOutputStream(secondary as ByteArrayPool, networkResponse.contentLength).use { out ->
                        content.use { it.copyTo(out) }
                        out.toByteArray()
                    }
                } else {
                    ByteArray(0)
                }
                responseContents = bytes
                val lifetime = SystemClock.elapsedRealtime() - t
                // Slow responses over 3000 ms are logged even when debug logging is off.
                if (VolleyLog.DEBUG || lifetime > 3000L) {
                    VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, lifetime, if (responseContents != null) bytes.size else "null", statusCode,
                        request.retryPolicy.currentRetryCount)
                }
                // A non-2xx status becomes an IOException so it shares the handling below. Because
                // responseContents is already set, the status code decides the outcome.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetworkResponse(statusCode, bytes, false, SystemClock.elapsedRealtime() - t, responseHeaders)
            } catch (e: IOException) {
                e
            }

            // A timeout is retried as "socket". A malformed URL is fatal. No response at all
            // throws NoConnectionError. With a read body, 401 and 403 are retried as "auth", other
            // 4xx throw ClientError and everything else ServerError. A response whose body was
            // never read is retried as "network".
            val retry: RetryReason
            if (error is SocketTimeoutException) {
                retry = RetryReason("socket", TimeoutError())
            } else {
                if (error is MalformedURLException) {
                    throw RuntimeException("Bad URL $url", error)
                }
                if (networkResponse == null) {
                    throw NoConnectionError(error)
                }
                val statusCode = networkResponse.statusCode
                VolleyLog.e("Unexpected response code %d for %s", statusCode, url)
                if (responseContents != null) {
                    val responseHeaders = Collections.unmodifiableList(networkResponse.headers)
                    val response = NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - t, responseHeaders)
                    if (responseHeaders != null) {
                        if (responseHeaders.isEmpty()) {
                            Collections.EMPTY_MAP
                        } else {
                            val map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                            for (header in responseHeaders as List<Header>) {
                                map[header.name] = header.value
                            }
                        }
                    }
                    if (responseHeaders != null) {
                        Collections.unmodifiableList(responseHeaders)
                    }
                    if (statusCode != HttpURLConnection.HTTP_UNAUTHORIZED && statusCode != HttpURLConnection.HTTP_FORBIDDEN) {
                        if (statusCode in 400..499) {
                            throw ClientError(response)
                        }
                        throw ServerError(response)
                    }
                    retry = RetryReason("auth", AuthFailureError(response))
                } else {
                    retry = RetryReason("network", NetworkError())
                }
            }

            // grows the timeout and gives up after the first retry
            val reason = retry.reason as String
            val policy = request.retryPolicy
            val timeout = policy.currentTimeout
            try {
                val volleyError = retry.error as VolleyError
                // The timeout grows by timeout × multiplier, for example 2500 ms with multiplier
                // 1.0 becomes 5000 ms. The markers record the timeout from before the growth.
                // (DefaultRetryPolicy's count, timeout and multiplier are private: its public retry
                // does these steps and throws once no attempt remains.)
                policy.retry(volleyError)
            } catch (e: VolleyError) {
                request.addMarker("$reason-timeout-giveup [timeout=$timeout]")
                throw e
            }
            request.addMarker("$reason-retry [timeout=$timeout]")
        }
    }

    /**
     * Only valid on a type-5 instance from acquireLock. The lock is released before its channel is
     * closed, and an IOException is logged rather than thrown.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
}
