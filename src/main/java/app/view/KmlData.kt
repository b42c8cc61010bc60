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

/** The id of a KML [style] (android-maps-utils keeps the getter package-private). */
fun kmlStyleId(style: com.google.maps.android.data.kml.KmlStyle): String? {
    val getter = com.google.maps.android.data.kml.KmlStyle::class.java.getDeclaredMethod("getStyleId")
    getter.isAccessible = true
    return getter.invoke(style) as String?
}

/** Reads the StyleMap element at [parser] (normal style url by map id) with android-maps-utils' own parser. */
@Suppress("UNCHECKED_CAST")
fun parseStyleMap(parser: org.xmlpull.v1.XmlPullParser): HashMap<String, String> {
    val styleParser = Class.forName("com.google.maps.android.data.kml.KmlStyleParser")
    val createStyleMap = styleParser.getDeclaredMethod("createStyleMap", org.xmlpull.v1.XmlPullParser::class.java)
    createStyleMap.isAccessible = true
    return createStyleMap.invoke(null, parser) as HashMap<String, String>
}

/** Skips the element whose start tag [parser] is on, through its matching end tag. */
fun skipElement(parser: org.xmlpull.v1.XmlPullParser) {
    if (parser.eventType != org.xmlpull.v1.XmlPullParser.START_TAG) {
        throw IllegalStateException()
    }
    var depth = 1
    while (depth != 0) {
        when (parser.next()) {
            org.xmlpull.v1.XmlPullParser.END_TAG -> depth--
            org.xmlpull.v1.XmlPullParser.START_TAG -> depth++
        }
    }
}

/**
 * A KML Folder or Document as [app.weather.utils.readXMLFolder] reads it: its [properties], [styles] by id, its
 * placemarks and ground overlays (as keys), its [styleMap] and nested [folders].
 */
class KmlFolder(
    @JvmField val properties: HashMap<String, String>,
    @JvmField val styles: HashMap<String, com.google.maps.android.data.kml.KmlStyle>,
    @JvmField val placemarks: HashMap<Any, Any?>,
    @JvmField val styleMap: HashMap<String, String>,
    @JvmField val folders: ArrayList<KmlFolder>,
    @JvmField val groundOverlays: HashMap<Any, Any?>,
)
