package app.ui.helpers

import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.res.TypedArrayUtils
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser

/**
 * The resource lookups [AppUtils.loadPainter] shares, as Compose's own resource-id and vector caches do (those are
 * internal to the library): resolved TypedValues by id and parsed vectors by theme and id, held weakly. One set of
 * caches stands per configuration; a new configuration starts empty ones.
 */
class ResourceCaches private constructor(val configuration: Configuration) {
    val values = SparseArray<TypedValue>()
    val vectors = HashMap<Pair<Resources.Theme, Int>, WeakReference<VectorEntry>>()

    /** A parsed vector and the configuration changes it depends on. */
    data class VectorEntry(val imageVector: ImageVector, val configFlags: Int)

    companion object {
        private var current: ResourceCaches? = null

        @JvmStatic
        @Synchronized
        fun of(configuration: Configuration): ResourceCaches =
            current?.takeIf { it.configuration == configuration }
                ?: ResourceCaches(Configuration(configuration)).also { current = it }
    }
}

/**
 * Reads the attributes of a vector drawable's XML as [AppUtils.loadPainter] walks it, collecting in [config] the
 * configuration changes the attributes depend on. The styleable arrays hold the framework attribute ids of the
 * vector, group, path and clip-path tags in ascending order.
 */
class VectorXmlParser(val xmlParser: XmlPullParser) {
    var config = 0

    fun updateConfig(changingConfigurations: Int) {
        config = config or changingConfigurations
    }

    fun getNamedFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val result = TypedArrayUtils.getNamedFloat(array, xmlParser, name, index, defaultValue)
        updateConfig(array.changingConfigurations)
        return result
    }

    companion object {
        /** name, tint, height, width, alpha, autoMirrored, tintMode, viewportWidth, viewportHeight */
        @JvmField
        val VECTOR = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
        )

        /** name, pivotX, pivotY, scaleX, scaleY, rotation, translateX, translateY */
        @JvmField
        val GROUP = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
        )

        /**
         * name, fillColor, pathData, strokeColor, strokeWidth, trimPathStart, trimPathEnd, trimPathOffset,
         * strokeLineCap, strokeLineJoin, strokeMiterLimit, strokeAlpha, fillAlpha, fillType
         */
        @JvmField
        val PATH = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
            android.R.attr.fillType
        )

        /** name, pathData */
        @JvmField
        val CLIP_PATH = intArrayOf(android.R.attr.name, android.R.attr.pathData)
    }
}
