/*
 * Gathers image-loading helpers around Coil and OkHttp types: bitmap configurations chosen by API
 * level, an empty header set, MIME lookup from a URL, asset URI detection, pixel size resolution
 * and quiet closing.
 */
package app.util2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Scale
import okhttp3.Headers
import java.io.Closeable

object ImageUtils {
    /**
     * RGBA_F16 is included only on API 26 and above, where it exists.
     */
    val allowedConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * HARDWARE bitmaps need API 26, so older devices fall back to ARGB_8888.
     */
    val defaultConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    val emptyHeaders: Headers = Headers.Builder().build()

    /**
     * Strips the fragment, then the query, then the path before taking the extension. Example:
     * "a/b.png?x=1#t" becomes "a/b.png?x=1", then "a/b.png", then "b.png", and the extension is
     * "png". Blank or null URLs return null.
     */
    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        if (url != null && !url.isBlank()) {
            var file = url.substringBeforeLast('#')
            file = file.substringBeforeLast('?')
            file = file.substringAfterLast('/', file)
            val extension = file.substringAfterLast('.', "")
            return map.getMimeTypeFromExtension(extension)
        }
        return null
    }

    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }

    fun resolveDimension(dimension: Dimension, mode: Scale): Int {
        if (dimension is Dimension.Pixels) {
            return dimension.px
        }
        return when (mode) {
            Scale.FIT -> Int.MIN_VALUE
            Scale.FILL -> Int.MAX_VALUE
        }
    }

    /**
     * A RuntimeException from close is rethrown, and only checked exceptions such as an
     * IOException are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
            // Do nothing.
        }
    }
}
