/*
 * Gathers implementations of many small callback interfaces into one class, together with static
 * helpers. None of the instance methods reads or writes a field. Several callbacks are empty, and
 * bitmap calls go straight to Bitmap.createBitmap and recycle. The heavier methods fetch an HTTP
 * response, collapse repeated stack-trace blocks, or create a SHA-256 digest. The companion object
 * offers piecewise-linear interpolation, bundle marshalling, interactive-map intent building and a
 * packed float range, plus a volatile instance slot.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.adapter.ParcelConverter
import app.cleanup.Cleaner
import app.common.ListUtils
import app.data.DataHandler
import app.digest.DigestWrapper
import app.event.EventListener
import app.fetch.Fetcher
import app.loader.Decoder
import app.loader.Loader
import app.loader.Registry
import app.loader.StreamLoaderFactory
import app.loader.UrlModel
import app.logging.Logger
import app.media.ByteBufferDataSource
import app.media.DataFetcher
import app.resource.ResourceSource
import app.state.StateObserver
import app.ui.theme.DataRange
import app.util3.EmptyValues
import com.google.ads.interactivemedia.v3.impl.data.zzbx
import com.google.ads.interactivemedia.v3.impl.data.zzby
import com.google.ads.interactivemedia.v3.impl.data.zzbz
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.eldetra.component.map.data.network.model.parameters.LatLng
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap

open class AppUtils : ResourceSource, com.google.ads.interactivemedia.v3.impl.s, com.soltebex.sdk.perf.vast.c_2, Fetcher, DataHandler, EventListener, StateObserver, Cleaner, Decoder, DataFetcher, Logger {

    /** Recycle a single bitmap. */
    override fun recycleBitmap(bitmap: android.graphics.Bitmap) {
        // After recycle the bitmap's pixel memory is released and drawing it throws, so callers
        // must not use it again.
        bitmap.recycle()
    }
    override fun release() {}
    override fun reset() {}
    override fun isEnabled(): Boolean { return true }
    companion object {
        /**
         * Volatile makes a value written on one thread visible to readers on other threads. It
         * does not make a check-then-set sequence atomic.
         */
        @Volatile
        @JvmField
        var instance: app.support.AppUtils? = null

        /** Interpolate a value from piecewise-linear keyframe data, symmetric around zero. */
        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            // xs must be non-empty and sorted ascending for the binary search, and ys must be at
            // least as long. The curve is evaluated at |x| and the result takes x's sign, so f(-x)
            // = -f(x) and x = 0 gives 0.
            val ax = kotlin.math.abs(x)
            val sign = kotlin.math.sign(x)
            val ix = java.util.Arrays.binarySearch(xs, ax)
            if (ix >= 0) return sign * ys[ix]

            val insertionPoint = -(ix + 1)
            // Past the last keyframe the curve continues as a straight line through the origin and
            // that keyframe. With xs = [1, 2], ys = [10, 30] and x = 4 the result is 30 / 2 * 4 =
            // 60. Multiplying by x rather than |x| already carries the sign.
            if (insertionPoint - 1 >= xs.size - 1) {
                val xsLast = xs[xs.size - 1]
                val ysLast = ys[xs.size - 1]
                return if (xsLast != 0f) ysLast / xsLast * x else 0f
            }
            // Before the first keyframe the segment starts at the origin, so with the same data x
            // = 0.5 gives 0 + 10 * 0.5 = 5.
            val (xsBefore, xsAfter, ysBefore, ysAfter) = if (insertionPoint - 1 == -1) {
                listOf(0f, xs[0], 0f, ys[0])
            } else {
                listOf(xs[insertionPoint - 1], xs[insertionPoint], ys[insertionPoint - 1], ys[insertionPoint])
            }

            // Between keyframes the value is linear. With the same data, x = -1.5 falls between 1
            // and 2, so progress is 0.5 and the result is -(10 + 20 * 0.5) = -20.
            val xt = xsAfter - xsBefore
            val yt = ysAfter - ysBefore
            // Equal neighbouring x values would divide by zero, so progress is set to 0 there.
            // Clamping to [0, 1] keeps the result inside the segment's y range.
            val progress = if (xsAfter == xsBefore) 0f else (ax - xsBefore) / xt
            val factor = kotlin.math.max(0f, kotlin.math.min(1f, progress))

            return sign * (ysBefore + yt * factor)
        }

        @JvmStatic
        fun marshallBundle(list: com.google.common.collect.ImmutableList<*>, l: Long): ByteArray {
            // Each list item is converted by ParcelConverter(1). The result is stored as the
            // parcelable list under key c, and the long is stored under key d.
            val transform = ListUtils.transform(list, ParcelConverter(1))
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", transform as java.util.ArrayList<out android.os.Parcelable>?)
            bundle.putLong("d", l)
            val obtain = android.os.Parcel.obtain()
            obtain.writeBundle(bundle)
            val rawBytes = obtain.marshall()
            // The parcel goes back to Parcel's pool only after marshall has copied its contents
            // out into rawBytes.
            obtain.recycle()
            return rawBytes
        }

        /**
         * Creates an Intent to open the interactive map.
         * @param lng optional location
         * @param list optional list of parameter ids to pre-select
         */
        @JvmStatic
        fun createMapIntent(context: Context, lng: LatLng?, list: List<Int>?, fromBulletinLive: Boolean): Intent {
            // Latitude and longitude extras are added only when a location is given. The parameter
            // list is always written, as a copy of EmptyValues.EMPTY when list is null, so the key
            // is always present.
            val intent = Intent(context, InteractiveMapActivity::class.java)
            if (lng != null) {
                intent.putExtra("EXTRA_KEY_LATITUDE", lng.latitude)
                intent.putExtra("EXTRA_KEY_LONGITUDE", lng.longitude)
            }
            intent.putIntegerArrayListExtra(
                "EXTRA_KEY_PARAMETERS",
                ArrayList(list ?: EmptyValues.EMPTY)
            )
            intent.putExtra("EXTRA_FROM_BULLETIN_LIVE", fromBulletinLive)
            return intent
        }

        /**
         * Create a DataRange from (0, 0) to (0, +Infinity).
         */
        @JvmStatic
        fun createFullRange(list: List<*>): app.ui.theme.DataRange {
            // Each long packs two float bit patterns, the first float in the high 32 bits and the
            // second in the low 32. The start holds 0 and 0. The end holds 0 in the high half and
            // the positive-infinity pattern 0x7f800000 in the low half.
            val intBits = 0.0f.toRawBits().toLong()
            val higher = (intBits shl 32) or (0xffffffffL and intBits)
            val intBits2 = 0.0f.toRawBits().toLong()
            val higher2 = (intBits2 shl 32) or (0xffffffffL and 0x7f800000.toLong())
            return DataRange(list, higher, higher2)
        }
    }

    override fun identity(l: Long): Long { return l }

    override fun currentTime(): Long {
        // Wall-clock milliseconds since the epoch, so the value can jump if the device clock is
        // changed.
        val currentTimeMillis = System.currentTimeMillis()
        return currentTimeMillis
    }

    /** Create a new SHA-256 digest wrapper. */
    override fun createDigest(): Any {
        // Every Java platform must provide SHA-256, so the checked NoSuchAlgorithmException is
        // rethrown unchecked rather than declared.
        return try {
            java.security.MessageDigest.getInstance("SHA-256").let { DigestWrapper(it) }
        } catch (e: java.security.NoSuchAlgorithmException) {
            throw java.lang.RuntimeException(e)
        }
    }

    /** Performs the HTTP request and wraps the body, or an error code when an I/O error occurs. */
    override fun h(request: zzby): zzbz {
        var connection: java.net.HttpURLConnection? = null
        try {
            // Opens a connection to the URL from request.f(), wrapped by Firebase Performance
            // instrumentation. request.g() becomes the User-Agent, and request.a() and request.d()
            // become the connect and read timeouts.
            connection = com.google.firebase.perf.network.FirebasePerfUrlConnection.instrument(java.net.URL(request.f()).openConnection()) as java.net.HttpURLConnection
            connection.setRequestProperty("User-Agent", request.g())
            connection.setConnectTimeout(request.a())
            connection.setReadTimeout(request.d())
            // Only POST requests write a body, and only when request.b() is non-null. The body is
            // sent as UTF-8 in chunked mode, where 0 selects the default chunk size.
            if (request.e() == zzbx.POST) {
                connection.setDoOutput(true)
                connection.setChunkedStreamingMode(0)
                request.b()?.let { connection.getOutputStream().use { outputStream -> outputStream.write(it.toByteArray(java.nio.charset.StandardCharsets.UTF_8)) } }
            }

            // readLine drops line terminators, so a multi-line body comes back joined into one
            // line with no separators.
            val body = java.io.BufferedInputStream(connection.getInputStream()).use {
                val stringBuilder = StringBuilder()
                java.io.BufferedReader(java.io.InputStreamReader(it, java.nio.charset.StandardCharsets.UTF_8)).use { bufferedReader ->
                    while (true) {
                        val readLine = bufferedReader.readLine()
                        if (readLine == null) break
                        stringBuilder.append(readLine)
                    }
                }
                stringBuilder.toString()
            }

            // The content type is read after the body and passed, with request.c() and the body,
            // into the successful response.
            val responseEncoding = connection.getContentType()
            connection.disconnect()
            return zzbz.e(request.c(), body, responseEncoding)
        } catch (e: IOException) {
            // Any IOException, including the one getInputStream throws for an HTTP error status,
            // becomes an error response. A socket timeout gives 101, and every other I/O failure
            // gives 100.
            val response = try {
                if (e is SocketTimeoutException) {
                    zzbz.d(101, request.c())
                } else {
                    zzbz.d(100, request.c())
                }
            } catch (th: Throwable) {
                // If building the error response itself throws, the connection is still
                // disconnected before the throwable propagates.
                connection?.disconnect()
                throw th
            }
            connection?.disconnect()
            return response
        } catch (th: Throwable) {
            // Non-I/O failures are not converted: the connection is disconnected and the throwable
            // propagates unchanged.
            connection?.disconnect()
            throw th
        }
    }

    /** Collapses repeated blocks of frames; a repeating block is copied only while the repeat count is below 10. */
    override fun collapseStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // hashMap keeps, for each frame, the latest index at which it started a step. When a frame
        // reappears, the frames from that index up to now form a candidate block, which counts as
        // repeated only if the following frames match it one for one.
        val hashMap = HashMap<StackTraceElement, Int>()
        val list = elements.copyOf()

        var i = 0
        var repeats = 1
        var index = 0
        while (index < elements.size) {
            val stackTraceElement = elements[index]
            val num = hashMap[stackTraceElement]
            // Index of the last element handled in this step
            var last = index
            var repeated = false
            if (num != null) {
                val intValue = num
                val distance = index - intValue
                // The candidate block must fit in the remaining frames, otherwise the frame is
                // copied singly.
                if (index + distance <= elements.size) {
                    var offset = 0
                    while (true) {
                        if (offset >= distance) {
                            val blockSize = index - intValue
                            // For frames A B repeated 15 times, the first A B is copied singly.
                            // Blocks 2 through 10 are copied while repeats climbs from 1 to 10,
                            // and blocks 11 to 15 are skipped, leaving 20 frames.
                            if (repeats < 10) {
                                System.arraycopy(elements, index, list, i, blockSize)
                                i += blockSize
                                repeats++
                            }
                            // The scan jumps past the block whether or not it was copied, which is
                            // how a skipped repeat drops out of the result.
                            last = blockSize - 1 + index
                            repeated = true
                            break
                        } else if (elements[intValue + offset] != elements[index + offset]) {
                            break
                        } else {
                            offset++
                        }
                    }
                }
            }
            // A frame that starts no repeated block is copied as is and resets the repeat count,
            // so a later run may again keep up to ten copies.
            if (!repeated) {
                list[i] = elements[index]
                i++
                repeats = 1
            }
            hashMap[stackTraceElement] = index
            index = last + 1
        }
        val copyOfRange = list.copyOfRange(0, i)
        // When nothing was dropped, the original array is returned rather than the copy.
        return if (i < elements.size) copyOfRange else elements
    }

    override fun createBitmap(i: Int, i1: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap? {
        // Bitmap.createBitmap throws IllegalArgumentException when either dimension is not
        // positive.
        return android.graphics.Bitmap.createBitmap(i, i1, config)
    }

    override fun onAdShown() {}

    /** Set the data source on a MediaMetadataRetriever to a ByteBuffer wrapper. */
    override fun setDataSourceFromBuffer(retriever: android.media.MediaMetadataRetriever, o: Any) {
        // The second argument must be a ByteBuffer, otherwise the cast fails before the data
        // source is set.
        retriever.setDataSource(ByteBufferDataSource(o as java.nio.ByteBuffer))
    }

    override fun shutdown() {}

    override fun onAdError(e: Exception) {}

    override fun createLoader(registry: Registry): Loader<UrlModel, java.io.InputStream> {
        return StreamLoaderFactory(registry.getModelLoader<UrlModel, java.io.InputStream>(UrlModel::class.java, java.io.InputStream::class.java), 1)
    }

    /**
     * True only when this object is also a ContinuationHolder.
     */
    open fun isDerived(): Boolean { return (this is ContinuationHolder) }

    override fun close() {}

    override fun createEmptyBitmap(i: Int, i1: Int, config: android.graphics.Bitmap.Config): android.graphics.Bitmap? {
        return android.graphics.Bitmap.createBitmap(i, i1, config)
    }

    open fun moveTo(f1: Float, f2: Float, f3: Float, bottomBarKt: BottomBarKt) {
        // Only f1 is read: the given object receives lineTo(f1, 0), and f2 and f3 are ignored.
        bottomBarKt.lineTo(f1, 0.0f)
    }

    override fun onAdClicked() {}
    override fun setLevel(level: Int) {}
}
