/*
 * Fills the map's info window with the name and type label of the spot held in selectedItem. It
 * ignores the marker it is given.
 */
package app.spot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util.EntityTypeFormatter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem

class SpotInfoWindowAdapter(val activity: SpotMapActivity) : GoogleMap.InfoWindowAdapter
{
	// Must be set before the window opens; otherwise the window shows the previous spot's text or
	// empty fields.
	var selectedItem: LocationSpotMapItem? = null

	override fun getInfoWindow(marker: Marker): View?
	{
		// Returning null keeps the default window frame, so only getInfoContents supplies the
		// inner view.
		return null
	}

	override fun getInfoContents(marker: Marker): View
	{
		val inflater =
			activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val infoWindow = inflater.inflate(R.layout.info_window_spot, null)

		// The layout must contain both ids, or this throws.
		val tvName: TextView = infoWindow.findViewById(R.id.spot_name_textview)!!
		val tvType: TextView = infoWindow.findViewById(R.id.spot_type_textview)!!

		tvName.text = selectedItem?.name
		// When the item or its type is null, the type text is left at the layout's own value.
		selectedItem?.type?.let { tvType.text = activity.getString(EntityTypeFormatter.entityTypeLabelRes(it)) }

		return infoWindow
	}
}
