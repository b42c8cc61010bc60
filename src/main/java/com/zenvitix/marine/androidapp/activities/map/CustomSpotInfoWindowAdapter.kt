package com.zenvitix.marine.androidapp.activities.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.utils.labelStringId
import com.zenvitix.marine.core.model.map.LocationSpotMapItem

/**
 * Used to customize the content displayed in an InfoWindow
 * The Adapter shows the name and type of the selected LocationSpotMapItem
 */
class CustomSpotInfoWindowAdapter(val context: Context) :
    GoogleMap.InfoWindowAdapter {
    /**
     * Null until setSelectedItem is called; the window then shows an empty name and the layout's
     * default type text.
     */
    private var selectedItem: LocationSpotMapItem? = null

    override fun getInfoWindow(marker: Marker): View? {
        // Return null here, so that getInfoContents() is next called.
        return null
    }

    /**
     * Content comes from selectedItem, not from the marker, so setSelectedItem must run before the
     * window opens.
     */
    override fun getInfoContents(marker: Marker): View {
        // Inflating the layout for the info window
        val mInfoView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.info_window_spot, null)
        val spotName = mInfoView.findViewById<TextView>(R.id.spot_name_textview)!!
        val spotType = mInfoView.findViewById<TextView>(R.id.spot_type_textview)!!

        // Here we can take the data from the selected item
        spotName.text = selectedItem?.name
        // The type line keeps its layout text when the item has no type.
        selectedItem?.let { item ->
            item.type?.let { type ->
                spotType.text = context.getString(type.labelStringId())
            }
        }

        // Returning the view containing InfoWindow contents
        return mInfoView
    }

    fun setSelectedItem(item: LocationSpotMapItem) {
        selectedItem = item
    }
}
