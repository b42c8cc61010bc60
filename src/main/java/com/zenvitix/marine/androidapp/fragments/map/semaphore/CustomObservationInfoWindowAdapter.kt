/*
 * Supplies the contents of a marker's info window. The map keeps its default frame and shows a
 * freshly inflated view whose text is the name of the item last passed to setSelectedItem. The
 * caller must set that item before the window opens, because the marker argument is never read.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.core.model.map.LocationObservationMapItem

/**
 * Custom popup info window that appears when the user clicks on a marker.
 */
class CustomObservationInfoWindowAdapter(
    val context: Context
) : GoogleMap.InfoWindowAdapter {

    private var selectedItem: LocationObservationMapItem? = null

    /**
     * Returning null makes the map draw its default frame and ask getInfoContents for the inside.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.info_window_semaphore, null)
        val textView = view.findViewById<TextView>(R.id.name_textview)!!
        // If no item was selected or its name is null, the text keeps the layout's default.
        selectedItem?.name?.let { textView.text = it }
        return view
    }

    fun setSelectedItem(item: LocationObservationMapItem) {
        selectedItem = item
    }

}
