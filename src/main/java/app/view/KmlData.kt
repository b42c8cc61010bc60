package app.view

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** One KML coordinate tuple as [ViewMapUtils.parseLatLng] reads it: the position [a] and its optional altitude [b]. */
class LatLngAlt(@JvmField val a: LatLng, @JvmField val b: Double?)

/**
 * A KML GroundOverlay as [ViewMapUtils.parseGroundOverlay] reads it: the image at [imageUrl] laid over [bounds], drawn
 * in [drawOrder], shown when [visibility] is not 0, turned by [rotation] degrees, with its other tags in [properties].
 */
class GroundOverlayData(
    @JvmField val imageUrl: String?,
    @JvmField val bounds: LatLngBounds,
    @JvmField val drawOrder: Float,
    @JvmField val visibility: Int,
    @JvmField val properties: HashMap<String, String>,
    @JvmField val rotation: Float,
)

/**
 * Reads the inline Style element at [parser] with android-maps-utils' own KML style parser, which the library keeps
 * out of its public API (KmlStyle has no public constructor).
 */
fun parseInlineStyle(parser: org.xmlpull.v1.XmlPullParser): com.google.maps.android.data.kml.KmlStyle {
    val styleParser = Class.forName("com.google.maps.android.data.kml.KmlStyleParser")
    val createStyle = styleParser.getDeclaredMethod("createStyle", org.xmlpull.v1.XmlPullParser::class.java)
    createStyle.isAccessible = true
    return createStyle.invoke(null, parser) as com.google.maps.android.data.kml.KmlStyle
}
