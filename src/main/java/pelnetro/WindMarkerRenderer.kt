/*
 * Draws each unclustered map item as a custom bitmap marker. The marker shows the item's wind
 * speed in the chosen unit and a pin icon for its type. When the wind has a color and a usable
 * direction, it also shows a rotated, tinted arrow. Icons are rebuilt both on first render and on
 * every item update, and groups of three or more items render as one cluster.
 */
package pelnetro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import app.state.SpeedColorScale
import app.units.WeatherUnit
import app.util3.AppUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem
import com.zenvitix.marine.androidapp.data.model.units.AngleUnit
import com.zenvitix.marine.androidapp.data.model.units.SpeedUnit
import com.zenvitix.marine.androidapp.managers.UnitPreferences

class WindMarkerRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    val unit: WeatherUnit,
    val forecastReference: SpeedColorScale
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(clusterItem: ClusterItem, options: MarkerOptions) {
        // Every item in the manager must be a LocationObservationMapItem, or this cast throws
        // ClassCastException.
        clusterItem as LocationObservationMapItem
        super.onBeforeClusterItemRendered(clusterItem, options)
        // The icon is set after super so it replaces the default marker icon.
        options.icon(
            BitmapDescriptorFactory.fromBitmap(createMarkerIcon(clusterItem))
        )
    }

    override fun onClusterItemUpdated(clusterItem: ClusterItem, marker: Marker) {
        clusterItem as LocationObservationMapItem
        super.onClusterItemUpdated(clusterItem, marker)

        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(clusterItem)))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>): Boolean {
        // Example: two nearby items stay as separate markers, while three merge into one cluster.
        return cluster.size >= 3
    }

    fun createMarkerIcon(clusterItem: LocationObservationMapItem): Bitmap {
        // Rounded to two decimal places, then to the nearest whole number
        val markerLabel = clusterItem.windStrength.let { speed ->
            when (unit) {
                // Beaufort is converted to Double so every branch has the same type. Any unit not
                // listed falls back to knots.
                WeatherUnit.BFT -> SpeedUnit(speed).beaufortValue().toDouble()
                WeatherUnit.NODE -> SpeedUnit(speed).nodeValue()
                WeatherUnit.MILE_PER_HOUR -> SpeedUnit(speed).milePerHourValue()
                WeatherUnit.METER_PER_SEC -> SpeedUnit(speed).meterPerSecondValue()
                WeatherUnit.KM_PER_HOUR -> SpeedUnit(speed).kilometerPerHourValue()
                else -> SpeedUnit(speed).nodeValue()
            }
        }.let { Math.round(Math.round(it * 100) / 100.0) }
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent drops the root's layout params, and the view's size comes
        // from the measure pass below.
        val customMarkerView = layoutInflater.inflate(R.layout.semaphore_custom_marker, null)
        val windDirectionImageView = customMarkerView.findViewById<ImageView>(R.id.semaphore_direction_marker_image)!!
        val entityTypeImage = customMarkerView.findViewById<ImageView>(R.id.semaphore_map_marker)!!
        val textView = customMarkerView.findViewById<TextView>(R.id.title_marker)!!
        val markerContainer = customMarkerView.findViewById<LinearLayout>(R.id.marker_container)!!

        markerContainer.setBackgroundResource(R.drawable.rounded_corner_white)
        // markerLabel is a Long. For example, 12.345 becomes 1235 hundredths, then 12.35, then 12.
        // A speed of 0.4 becomes 0 and hides the label container.
        markerContainer.visibility = if (markerLabel > 0) View.VISIBLE else View.GONE

        entityTypeImage.background = ContextCompat.getDrawable(
            context, AppUtils.entityTypePinIconRes(clusterItem.type)
        )

        val speedUnit = SpeedUnit(clusterItem.windStrength)
        // The arrow is drawn only when the scale returns something other than -1 and the speed in
        // knots is nonzero.
        val windColor = forecastReference.colorForSpeed(speedUnit)
        if (windColor != -1 && speedUnit.nodeValue() != 0.0) {
            val windDirectionDegree = AngleUnit(clusterItem.windDirectionDegree).degreeValue()
            // Both ±999 are mapped to 0.0, so those values and an exact 0.0 all end up with no
            // arrow.
            val isValidDirection = when (windDirectionDegree) {
                999.0, -999.0 -> 0.0
                else -> windDirectionDegree
            }

            if (isValidDirection != 0.0) {
                windDirectionImageView.setImageResource(R.drawable.bulletin_img_direction_vent)
                // View rotation turns the arrow clockwise by this many degrees about the view's
                // center.
                windDirectionImageView.rotation = clusterItem.windDirectionDegree.toFloat()
                windDirectionImageView.setColorFilter(windColor, PorterDuff.Mode.SRC_IN)
            } else {
                // Without a direction the arrow keeps its layout image, untinted. The view is
                // freshly inflated, so no earlier tint carries over.
                windDirectionImageView.clearColorFilter()
            }
        } else {
            windDirectionImageView.clearColorFilter()
        }

        // The unit suffix comes from the current UnitPreferences on every icon, not from the
        // renderer's unit field.
        var text = "$markerLabel ${
            UnitPreferences.getInstance().speedUnit.getShortName(context)
        }"
        textView.text = text

        // A detached view has no size until measure and layout run. UNSPECIFIED lets it take its
        // natural content size.
        customMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                 View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        customMarkerView.layout(0, 0, customMarkerView.measuredWidth, customMarkerView.measuredHeight)
        // A measured width or height of zero would make createBitmap throw.
        val b = Bitmap.createBitmap(customMarkerView.measuredWidth, customMarkerView.measuredHeight,
                                    Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // Clearing leaves the bitmap fully transparent, so the rounded container's corners
            // show through on the map.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR)
            val background = customMarkerView.background
            background?.draw(canvas)
            customMarkerView.draw(canvas)
        }

        return b
    }
}
