/*
 * Collects ad-tracking and HTTP helpers in a companion object, next to an instance class that
 * meets several media, logging and callback interfaces, mostly with no-ops, constants or
 * exceptions. getInstance lazily creates the shared instance and the thread pool that fireTrackers
 * later uses. fireTrackers first expands the VAST macros in each tracker's URL, using
 * replaceTimeMacros for the playhead macros. It then queues one DispatchTask for each tracker that
 * is due. The other helpers stand alone: they drop HTTP/1.0 and length-prefix protocol names,
 * strip a response body, test header names, map codes to CodedType and build a fixed Settings
 * object.
 */
package ads.core

import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData
import androidx.media3.common.Format
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.extractor.text.SubtitleParser
import app.dialog.LoadCallback
import app.dispatch2.DispatchTask
import app.view.ViewMapUtils
import okio.Buffer
import com.zalnelia.bluestack.util.AdvertisingIdHolder
import com.soltebex.sdk.perf.util.DisplayUtils
import com.soltebex.sdk.perf.vast.util.MNGTracker
import com.soltebex.util.MNGUtils
import com.soltebex.util.MNGUtilsCmp
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import okhttp3.Response
import okhttp3.Protocol
import java.io.EOFException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import mapping.CodedType
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData
import org.slf4j.helpers.NOPLogger
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import com.google.firebase.crashlytics.internal.settings.Settings

/**
 * The extractor-output methods throw UnsupportedOperationException, the subtitle factory accepts
 * no format, and every logger is the no-op logger. type only affects toString.
 */
class AdsCore(val type: Int) : PlayerMessage.Target,
    ExtractorOutput, ILoggerFactory, SubtitleParser.Factory,
    LoadCallback {

    fun newInstance(): Any = Any()

    override fun seekMap(slot: SeekMap) { throw UnsupportedOperationException() }

    override fun track(id: Int, type: Int): TrackOutput { throw UnsupportedOperationException() }

    override fun endTracks() { throw UnsupportedOperationException() }

    override fun getCueReplacementBehavior(format: Format): Int { return 1 }
    fun onBitmapReady(bitmap: Bitmap, transition: Any?) {}
    override fun handleMessage(messageType: Int, payload: Any?) {}
    fun flush() {}
    fun reset() {}
    fun release() {}
    override fun onLoaded() {}
    override fun getLogger(name: String): Logger {
        return NOPLogger.NOP_LOGGER
    }
    /**
     * supportsFormat rejects every format, so this is reached only by a caller that skips that
     * check.
     */
    override fun create(format: Format): SubtitleParser { throw java.lang.IllegalStateException("This SubtitleParser.Factory doesn't support any formats.") }
    override fun supportsFormat(format: Format): Boolean { return false }

    companion object {
        var lastInstance: AdsCore? = null
        var shared : AdsCore? = null
        /**
         * Only getInstance assigns this. fireTrackers reaches it through ?., so before getInstance
         * runs, trackers are marked as fired but no request is queued.
         */
        var executor: ThreadPoolExecutor? = null
        @JvmStatic
        fun getInstance(): AdsCore {
            // The first call builds the instance and its pool. Later calls return that same
            // object.
            if (shared == null) {
                val instance = AdsCore(11)
                // For example, 4 processors give 8 core and 8 maximum threads. Because the two
                // sizes are equal and the LinkedBlockingQueue is unbounded, extra tasks wait in
                // the queue instead of adding threads.
                val maxthreads = Runtime.getRuntime().availableProcessors() * 2
                executor = ThreadPoolExecutor(maxthreads, maxthreads, 15, TimeUnit.SECONDS, LinkedBlockingQueue())
                shared = instance
            }
            return shared as AdsCore
        }

        /**
         * Replaces the playhead macros with the given milliseconds formatted as hh:mm:ss:mmm.
         */
        fun replaceTimeMacros(url: String, millis: Int?): String {
            // Each field is the total count in that unit minus what the next larger unit already
            // covers. For 3723456 ms that is 1 h, 62−60 = 2 min, 3723−3720 = 3 s and
            // 3723456−3723000 = 456 ms, giving 01:02:03:456. A null millis throws at the !!.
            val format =
                url.replace(
                    "[CONTENTPLAYHEAD]",
                    String.format(
                        Locale.FRANCE,
                        "%02d:%02d:%02d:%03d",
                        TimeUnit.MILLISECONDS.toHours(
                            millis!!.toLong()
                        ),
                        TimeUnit.MILLISECONDS.toMinutes(millis.toLong()) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millis.toLong())
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis.toLong()) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millis.toLong())
                        ),
                        millis - TimeUnit.SECONDS.toMillis(
                            TimeUnit.MILLISECONDS.toSeconds(
                                millis.toLong()
                            )
                        )
                    )
                )
            // [ADPLAYHEAD] and [MEDIAPLAYHEAD] get the same value as [CONTENTPLAYHEAD], so all
            // three macros carry one position.
            return format.replace(
                "[ADPLAYHEAD]",
                String.format(
                    Locale.FRANCE,
                    "%02d:%02d:%02d:%03d",
                    TimeUnit.MILLISECONDS.toHours(
                        millis.toLong()
                    ),
                    TimeUnit.MILLISECONDS.toMinutes(
                        millis.toLong()
                    ) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis.toLong())),
                    TimeUnit.MILLISECONDS.toSeconds(
                        millis.toLong()
                    ) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis.toLong())),
                    millis - TimeUnit.SECONDS.toMillis(
                        TimeUnit.MILLISECONDS.toSeconds(
                            millis.toLong()
                        )
                    )
                )
            ).replace(
                "[MEDIAPLAYHEAD]", java.lang.String.format(
                    Locale.FRANCE,
                    "%02d:%02d:%02d:%03d",
                    TimeUnit.MILLISECONDS.toHours(
                        millis.toLong()
                    ),
                    TimeUnit.MILLISECONDS.toMinutes(
                        millis.toLong()
                    ) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis.toLong())),
                    TimeUnit.MILLISECONDS.toSeconds(
                        millis.toLong()
                    ) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis.toLong())),
                    millis - TimeUnit.SECONDS.toMillis(
                        TimeUnit.MILLISECONDS.toSeconds(
                            millis.toLong()
                        )
                    )
                )
            )
        }

        /**
         * Expands the VAST macros in every tracker URL, then fires the trackers
         * that were not fired yet or are repeatable.
         */
        @JvmStatic
        fun fireTrackers(list: List<MNGTracker>, errorType: Int, playheadMillis: Int?, assetUri: String?, context: Context?) {
            // Every URL is rewritten in place before any request is queued. An exception escaping
            // either pass ends the call silently, so trackers after that point stay unchanged or
            // unfired.
            try {
                val it: Iterator<MNGTracker> = list.iterator()
                while (it.hasNext()) {
                    val tracker = it.next()
                    val url: String? = tracker.trackingUrl
                    if (url != null) {
                        var replace: String = url.replace("[MEDIAMIME]", "video%2Fmp4")
                        // [IFA] is filled only when a context is given and the consent check
                        // returns false. Otherwise the macro stays in the URL.
                        if (!MNGUtilsCmp.getDecodeConsentStringTCFTrack(context) && context != null) {
                            try {
                                // The holder is created on first need and kept in
                                // ViewMapUtils.bluestackUtil, so later calls share it.
                                if (ViewMapUtils.bluestackUtil == null) {
                                    val holder = AdvertisingIdHolder(0)
                                    holder.advertisingId = ""
                                    ViewMapUtils.bluestackUtil = holder
                                }
                                val idHolder: AdvertisingIdHolder =
                                    ViewMapUtils.bluestackUtil!!
                                replace = replace.replace("[IFA]", idHolder.resolveAdvertisingId(context) ?: "")
                            } catch (e: java.lang.Exception) {
                                // continue skips all remaining substitutions for this tracker, so
                                // its trackingUrl keeps its earlier value. The second pass can
                                // still fire it.
                                continue
                            }
                        }
                        if (context != null) {
                            val location = DisplayUtils.getLastKnownLocation(context)
                            if (location != null) {
                                val longitude = location.longitude
                                val latitude = location.latitude
                                // Coordinates go in only when both are non-zero; for example,
                                // 48.85 and 2.35 become 48.85,2.35. A zero in either one leaves
                                // [LATLONG] in place.
                                if (latitude != 0.0 && longitude != 0.0) {
                                    replace = replace.replace(
                                        "[LATLONG]",
                                        latitude.toString() + "," + longitude.toString()
                                    )
                                }
                            }
                        }
                        if (context != null && context.packageName != null) {
                            replace = replace.replace("[APPBUNDLE]", context.packageName)
                        }
                        if (context != null) {
                            replace = replace.replace("[VASTVERSIONS]", "1,2,3,4,5,6,7,8,11,12")
                        }
                        // The timestamp is URL-encoded as UTF-8 before it is inserted.
                        if (MNGUtils.getCurrentTimeStamp() != null) {
                            try {
                                replace = replace.replace(
                                    "[TIMESTAMP]",
                                    URLEncoder.encode(MNGUtils.getCurrentTimeStamp(), "UTF-8")
                                )
                            } catch (e: java.lang.Exception) {
                                continue
                            }
                        }
                        if (context != null && MNGUtilsCmp.getConsentString(context) != null) {
                            replace = replace.replace(
                                "[GDPRCONSENT]",
                                MNGUtilsCmp.getConsentString(context)
                            )
                        }
                        // An errorType of 0 leaves [ERRORCODE] as it is. Values 1 to 5 map to
                        // fixed code strings. Any other value throws, the outer catch then ends
                        // the call, and no tracker in the list is fired.
                        if (errorType != 0) {
                            replace = replace.replace(
                                "[ERRORCODE]", when (errorType) {
                                    1 -> "100"
                                    2 -> "301"
                                    3 -> "303"
                                    4 -> "400"
                                    5 -> "900"
                                    else -> throw NullPointerException()

                                }
                            )
                        }
                        // This check keeps the !! in replaceTimeMacros from failing on null.
                        if (playheadMillis != null) {
                            replace = replaceTimeMacros(replace, playheadMillis)
                        }
                        if (assetUri != null) {
                            replace = replace.replace("[ASSETURI]", assetUri)
                        }

                        // The random number is zero-padded to eight digits; for example, 4217
                        // becomes 00004217. The expanded URL is stored on the tracker, so a
                        // repeatable tracker processed again no longer contains these macros.
                        tracker.trackingUrl = replace.replace(
                            "[CACHEBUSTING]", String.format(
                                Locale.US,
                                "%08d",
                                Math.round(Math.random() * 1.0E8)
                            )
                        )
                    }
                }
                val it2: Iterator<MNGTracker> = list.iterator()
                while (it2.hasNext()) {
                    val tracker = it2.next()
                    // A tracker is marked as tracked before its request is queued, so a failing
                    // execute still counts it as fired. Repeatable trackers go out on every call.
                    if (!tracker.hasTracked || tracker.isRepeatable) {
                        tracker.hasTracked = true
                        val url: String? = tracker.trackingUrl
                        try {
                            executor?.execute(DispatchTask(url, 20))
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }

        /**
         * Rebuilds a response that has a body through newBuilder, leaving the body out. A null
         * response, or one without a body, is returned unchanged.
         */
        fun clearBody(response: Response?): Response? {
            return if (response != null && response.body != null) {
                val builder = response.newBuilder()
                builder.body(null)
                builder.build()
            } else response
        }

        /**
         * Keeps input order. For example, HTTP_1_0, HTTP_1_1 and HTTP_2 give http/1.1 and h2.
         */
        fun filterProtocols(protocols: List<Protocol>): ArrayList<String> {
            val list = ArrayList<Protocol>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    list.add(protocol)
                }
            }

            val arrayList = ArrayList<String>(list.size)
            for (protocol in list) {
                arrayList.add(protocol.toString())
            }

            return arrayList
        }

        /**
         * Each name is written as one length byte followed by its UTF-8 text. For h2 and http/1.1
         * the result is 0x02 h2 0x08 http/1.1, 12 bytes in all. The length byte is the char count,
         * which equals the byte count for ASCII names.
         */
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val byteStringBuilder = Buffer()
            val names = filterProtocols(protocols) as Iterable<*>
            for (name in names) {
                val value = name as String
                byteStringBuilder.writeByte(value.length)
                byteStringBuilder.writeUtf8(value)
            }
            val byteCount = byteStringBuilder.size
            return byteStringBuilder.readByteArray(byteCount)
        }

        /**
         * Builds Settings from constants only; screenMode is not read. The result expires one hour
         * (3600000 ms) after the current time.
         */
        fun createCacheConfig(screenMode: CurrentTimeProvider): Settings {
            val sessionData = SessionData(8, 4)
            val flags = FeatureFlagData(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return Settings(expiresAt, sessionData, flags, 3, 3600, 10.0, 1.2, 60)
        }

        /**
         * Scans the entries in order and returns the first one whose code matches. A code with no
         * match falls back to CodedType.DEFAULT.
         */
        fun fromCode(code: Int?): CodedType {
            for (element in CodedType.entries) {
                if (element.code == code) return element
            }

            return CodedType.DEFAULT
        }

        fun isDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Returns true unless the header is a hop-by-hop header.
         */
        fun isHopByHopHeader(name: String): Boolean {
            // Matching ignores case: connection gives false, Content-Type gives true.
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) && !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) && !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
        }
    }
    /**
     * The JSON is not read; the result is the constant Settings built by createCacheConfig.
     */
    fun parseConfig(screenMode: CurrentTimeProvider, json: JSONObject): Settings { return createCacheConfig(screenMode) }
    /**
     * getInstance builds with 11, so the shared instance uses the default toString.
     */
    override fun toString(): String {
        return when (type) {
            1 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}
