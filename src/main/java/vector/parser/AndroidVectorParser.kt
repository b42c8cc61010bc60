/*
 * Holds the XML parser of a vector resource together with an accumulated bitmask of configuration
 * changes. Each float attribute read through getAttributeFloat ORs the TypedArray's changing
 * configurations into config. equals and hashCode cover both the parser and config.
 */
package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Wraps an [XmlPullParser] and collects the changing configurations of the attributes read through it.
 */
class AndroidVectorParser(xmlResourceParser: XmlResourceParser) {
    val parser: XmlPullParser = xmlResourceParser
    /**
     * Bits are only ever added, so the mask grows with each attribute read.
     */
    var config: Int = 0
    val scratch = PathParser()

    fun getAttributeFloat(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Float): Float {
        // hasAttribute looks at the parser's current tag, and an attribute absent from it yields
        // defaultValue without reading the TypedArray.
        val result = if (TypedArrayUtils.hasAttribute(parser, attrName)) typedArray.getFloat(resId, defaultValue) else defaultValue
        // The configuration is merged even when the default was returned.
        updateConfig(typedArray.changingConfigurations)
        return result
    }

    fun updateConfig(resConfig: Int) {
        // For example, config 0x1 merged with resConfig 0x4 gives 0x5.
        config = resConfig or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (parser != other.parser) {
            return false
        }
        return config == other.config
    }

    /**
     * The hash includes the mutable config, so it changes after later reads.
     */
    override fun hashCode(): Int = parser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$parser, config=$config)"
}
