package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import app.brinevo.PolygonInfoWindowAdapter
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.Layer
import com.google.maps.android.data.kml.KmlContainer
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPlacemark
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.data.model.referential.KMLDescription
import com.zenvitix.marine.androidapp.utils.currentCountry
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * The coastal map's zone layer, the roles R8 merged into app.ui.DispatchRunnable as kinds 1 and 0
 * (the hub waits in src/pending): kind 1 runs on its own thread and posts kind 0 to the UI thread,
 * which loads the coastal zones' KML layer and adds a numbered marker for each zone.
 */
class CoastalZonesLayerTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Loads the coastal zone KML layer and adds a numbered marker for each zone.
                val activity = (target as CoastalZonesLayerTask).target as CoastalZoneMapActivity
                try {
                    val map = activity.map2
                    val zoneFile = R.raw.zc_20190131
                    val applicationContext = activity.applicationContext
                    activity.adFragment = KmlLayer(map, zoneFile, applicationContext)
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Adds the KML layer's placemarks, polygons, ground overlays and icons to the map.
                activity.adFragment.addLayerToMap()
                val kmlLayer = activity.adFragment
                val kmlMarkers = activity.markers
                // Markers are rebuilt from scratch, and clearing first keeps ids from an earlier
                // run out of the map. A later placemark with the same id replaces the earlier
                // marker.
                kmlMarkers.clear()
                val mapData = MarkerManager(activity.map2)
                val coastalMapEntities = mapData.Collection()
                coastalMapEntities.setInfoWindowAdapter(PolygonInfoWindowAdapter(activity))
                val layerRenderer = kmlLayer as KmlLayer?
                val containers = (if (layerRenderer != null) layerRenderer.containers else null)!!.iterator()
                while (containers.hasNext()) {
                    for (placemark in (containers.next() as KmlContainer).placemarks as Iterable<KmlPlacemark?>) {
                        val builder = GsonBuilder()
                        // Description JSON is read with lower-case, underscore-separated keys, so
                        // a camelCase field is matched to the key with underscores between its
                        // words.
                        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        val gson = builder.create()
                        if (placemark != null) {
                            val kmlDescription = gson.fromJson(placemark.getProperty("description"),
                                    TypeToken.get(KMLDescription::class.java)) as KMLDescription?
                            if (placemark.geometry != null) {
                                val markerOptions = MarkerOptions()
                                // Every placemark with geometry must carry a description that
                                // parses. A missing one throws here.
                                val lat = kmlDescription!!.getLat()
                                val lon = kmlDescription.getLon()
                                val titledOptions = markerOptions.position(LatLng(lat, lon))
                                        .title("${placemark.getProperty("name")}.")
                                val ordinal = currentCountry.ordinal
                                // The snippet language follows the default language's ordinal.
                                // Ordinal 3 and any value above 5 fall back to the English name.
                                val snippetOptions = titledOptions.snippet(when (ordinal) {
                                    0 -> kmlDescription.getNomFr()
                                    1 -> kmlDescription.getNomIt()
                                    2 -> kmlDescription.getNomEs()
                                    4 -> kmlDescription.getNomPt()
                                    5 -> kmlDescription.getNomDe()
                                    else -> kmlDescription.getNomEn()
                                }).flat(true).anchor(0.5f, 0.5f)
                                val numero = placemark.getProperty("name")
                                val view = activity.layoutInflater.inflate(R.layout.polygon_number, null)
                                val textView = view.findViewById<TextView>(R.id.polygon_number)!!
                                textView.text = numero
                                // -1 is 0xFFFFFFFF, opaque white.
                                textView.setTextColor(-1)
                                // Mode 0 is MeasureSpec.UNSPECIFIED, so the view takes its natural
                                // size. The layout call below gives it those bounds before it is
                                // drawn into a bitmap of the same size.
                                view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0))
                                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight,
                                        Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bitmap)
                                // CLEAR mode ignores the colour and wipes the bitmap to fully
                                // transparent, so only the view's pixels form the icon.
                                canvas.drawColor(-1, PorterDuff.Mode.CLEAR)
                                val background = view.background
                                if (background != null) {
                                    background.draw(canvas)
                                }
                                view.draw(canvas)
                                val iconOptions = snippetOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                // The same options produce two markers. One goes in the collection
                                // that holds the info window adapter and click listener. The other
                                // is added straight to the map and stored by description id.
                                coastalMapEntities.addMarker(iconOptions)
                                val kmlMarker = activity.map2.addMarker(iconOptions)
                                kmlMarkers.put(kmlDescription.getId(), kmlMarker)
                            }
                        }
                    }
                }
                coastalMapEntities.setOnInfoWindowClickListener(CoastalMapClickHandler(activity))
                val listenerLayer = activity.adFragment
                val listener = CoastalKmlLoader(this)
                val listenerRenderer = listenerLayer as KmlLayer
                // Marker, polygon and polyline clicks on the KML layer all go through the same
                // listener.
                listenerRenderer.setOnFeatureClickListener(Layer.OnFeatureClickListener { listener.showKmlMarker(it) })
            }
            // Re-enters this class as kind 0 on the UI thread. The new runnable's target is this
            // runnable, which is why kind 0 reaches the activity through two levels of target.
            else -> (target as CoastalZoneMapActivity).runOnUiThread(CoastalZonesLayerTask(this, 0))
        }
    }
}
