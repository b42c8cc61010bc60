/*
 * Supplies info-window contents for the map's markers: the default window frame is kept, and its
 * body is an inflated layout showing the selected item's name.
 */
package pelnetro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem

class SemaphoreInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    var selectedItem: LocationObservationMapItem? = null

    /**
     * Returning null makes the map keep its default frame and call getInfoContents for the body.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customMarkerView = layoutInflater.inflate(R.layout.info_window_semaphore, null)
        val nameTextView = customMarkerView.findViewById<TextView>(R.id.name_textview)

        // selectedItem must be set before the window opens. If it or its name is null, the text
        // view keeps its layout text.
        selectedItem?.name?.let { name ->
            nameTextView?.text = name
        }

        return customMarkerView
    }
}
