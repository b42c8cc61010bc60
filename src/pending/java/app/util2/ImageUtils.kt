package app.util2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.common.AppUtils
import app.screen.PixelDimension
import app.screen.ScaleMode
import bv.a0_2
import java.io.Closeable
import wu.q_2
import zt.n_2

object ImageUtils {
    /**
     * Configs from i2.a_2 are used only from API 26; older versions allow ARGB_8888 alone.
     */
    val allowedConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            i2.a_2.c()
        )
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    val defaultConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= 26) {
        i2.a_2.f()
    } else {
        Bitmap.Config.ARGB_8888
    }

    val emptyHeaders: a0_2 = a0_2(ArrayList<String>(20).toTypedArray())

    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        if (url != null && !q_2.K0(url)) {
            var file = q_2.h1(url, '#')
            file = q_2.h1(file, '?')
            file = q_2.e1('/', file, file)
            val extension = q_2.e1('.', file, "")
            return map.getMimeTypeFromExtension(extension)
        }
        return null
    }

    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && n_2.M(uri.pathSegments) == "android_asset"
    }

    fun resolveDimension(dimension: AppUtils, mode: ScaleMode): Int {
        if (dimension is PixelDimension) {
            return dimension.px
        }
        return when (mode) {
            // Non-pixel dimensions become sentinels rather than sizes: MIN_VALUE for FIT,
            // MAX_VALUE for FILL.
            ScaleMode.FIT -> Int.MIN_VALUE
            ScaleMode.FILL -> Int.MAX_VALUE
        }
    }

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
