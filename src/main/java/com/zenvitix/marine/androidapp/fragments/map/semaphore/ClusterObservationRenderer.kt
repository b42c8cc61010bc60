/*
 * Turns each wind observation into a custom map marker icon for the marker clustering library, and
 * keeps groups of fewer than three observations as separate markers. The create and update
 * callbacks both go through markerIcon. It inflates a fresh marker layout and fills it with the
 * item's type background, a wind-direction arrow and a wind speed label. It then measures, lays
 * out and draws that view into a bitmap. The ReportContentDescription made once per renderer
 * supplies the speed value, colour, arrow image and orientation checks used on every call.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore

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
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.managers.UnitManager
import com.zenvitix.marine.androidapp.report.ReportContentDescription
import com.zenvitix.marine.androidapp.utils.markerDrawableId
import com.zenvitix.marine.core.model.map.LocationObservationMapItem
import com.zenvitix.marine.core.model.units.AngleUnit
import com.zenvitix.marine.core.model.units.SpeedUnit

class ClusterObservationRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<LocationObservationMapItem>,
) : DefaultClusterRenderer<LocationObservationMapItem>(context, map, clusterManager) {

    /**
     * Created once from the renderer's context and shared by every markerIcon call for speed
     * formatting, colours and arrow lookups.
     */
    private val reportContentDescription = ReportContentDescription(context)

    override fun shouldRenderAsCluster(cluster: Cluster<LocationObservationMapItem>): Boolean {
        // Clusters of one or two items are drawn as individual markers, and three or more collapse
        // into a cluster icon.
        return cluster.size >= 3
    }

    override fun onBeforeClusterItemRendered(
        item: LocationObservationMapItem,
        markerOptions: MarkerOptions,
    ) {
        // The custom icon is applied after the base call, so it is the last icon set on the
        // options before the marker is created.
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerIcon(item)?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it))
        }
    }

    /**
     * Runs when an existing marker is reused for an item whose data changed, so the icon is
     * rebuilt from the item's current wind values.
     */
    override fun onClusterItemUpdated(item: LocationObservationMapItem, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        markerIcon(item)?.let {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(it))
        }
    }

    /**
     * Builds a new view on every call, so no visibility, tint or rotation carries over between
     * markers, at the cost of one inflation, measure and bitmap allocation per rendered item.
     */
    private fun markerIcon(locationItem: LocationObservationMapItem): Bitmap? {

        val windStrength = reportContentDescription.getWindSpeed(locationItem.windStrength.toLong())
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customMarkerView = inflater.inflate(R.layout.semaphore_custom_marker, null)
        val directionMarker =
            customMarkerView.findViewById<ImageView>(R.id.semaphore_direction_marker_image)!!
        val markerImageView = customMarkerView.findViewById<ImageView>(R.id.semaphore_map_marker)!!
        val windSpeedTextView = customMarkerView.findViewById<TextView>(R.id.title_marker)!!
        val markerContainer = customMarkerView.findViewById<LinearLayout>(R.id.marker_container)!!
        markerContainer.setBackgroundResource(R.drawable.rounded_corner_white)
        // The container is removed from layout when the formatted speed is 0 or less, so it takes
        // no space in the measured bitmap.
        markerContainer.visibility = if (windStrength > 0L) View.VISIBLE else View.GONE

        // The image view's background is the drawable chosen from the item's type.
        markerImageView.background = ContextCompat.getDrawable(
            context,
            locationItem.type.markerDrawableId()
        )

        // The arrow is set, rotated and tinted only when the colour lookup does not return -1 and
        // the orientation lookup returns neither 999 nor -999.
        if (reportContentDescription.getWindSpeedColor(SpeedUnit(locationItem.windStrength)) != -1 &&
            reportContentDescription.getWindDirectionOrientation(
                AngleUnit(
                    locationItem.windDirectionDegree
                ), SpeedUnit(locationItem.windStrength)
            ) != 999 &&
            reportContentDescription.getWindDirectionOrientation(
                AngleUnit(
                    locationItem.windDirectionDegree
                ), SpeedUnit(locationItem.windStrength)
            ) != -999
        ) {
            directionMarker.setImageResource(reportContentDescription.getWindDirectionImage())
            // View rotation is in degrees clockwise, so a direction of 90 turns the arrow a
            // quarter turn clockwise from its drawn orientation.
            directionMarker.rotation = locationItem.windDirectionDegree.toFloat()
            // SRC_IN keeps the arrow's shape and replaces its pixels with the speed colour.
            directionMarker.setColorFilter(
                reportContentDescription.getWindSpeedColor(SpeedUnit(locationItem.windStrength)),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            // Otherwise the arrow keeps whatever image the layout defines, with no tint.
            directionMarker.clearColorFilter()
        }

        // The label joins the formatted speed with the short name of the user's preferred speed
        // unit, for example 12 followed by that unit's short name.
        windSpeedTextView.text =
            "$windStrength ${
                UnitManager.getInstance().speedUnitPreference.getShortName(
                    context
                )
            }"

        // UNSPECIFIED lets the view take its natural wrap size. The view is never attached to a
        // window, so measure and layout must run before drawing, or its width and height stay 0.
        customMarkerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        customMarkerView.layout(
            0,
            0,
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight
        )

        // createBitmap needs both measured sizes to be above zero. ARGB_8888 keeps an alpha
        // channel, so areas outside the drawn shapes stay transparent on the map.
        val returnedBitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        // CLEAR mode ignores the colour and sets every pixel to fully transparent.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR)
        customMarkerView.background?.draw(canvas)
        customMarkerView.draw(canvas)
        return returnedBitmap

    }

}
