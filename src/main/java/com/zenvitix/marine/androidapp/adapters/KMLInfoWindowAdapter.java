/*
 * Fills the map's default info-window frame with the kml_info_window layout, showing the marker
 * title in polygon_id and its snippet in polygon_name. Because getInfoWindow returns null, the map
 * keeps its own window frame and asks getInfoContents for the inner content only.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zenvitix.marine.androidapp.R;

public class KMLInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Activity context;

    public KMLInfoWindowAdapter(Activity context){
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The layout is inflated with no parent on every call, so nothing is reused between
        // markers.
        View myContentView = this.context.getLayoutInflater().inflate(R.layout.kml_info_window, null);
        TextView id = ((TextView) myContentView.findViewById(R.id.polygon_id));
        TextView name = ((TextView) myContentView.findViewById(R.id.polygon_name));
        id.setText(marker.getTitle());
        name.setText(marker.getSnippet());
        return myContentView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
