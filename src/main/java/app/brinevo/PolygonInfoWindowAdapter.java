/*
 * Supplies the contents of Google Maps marker info windows, showing a marker's title and snippet
 * in the kml_info_window layout.
 */
package app.brinevo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zenvitix.marine.androidapp.R;

public final class PolygonInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final Activity activity;

    public PolygonInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, so Google Maps asks getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public final View getInfoContents(Marker marker) {

        // Inflated anew, with no parent, each time a window is shown.
        View view = activity.getLayoutInflater().inflate(R.layout.kml_info_window, null);
        TextView idTextView = (TextView) view.findViewById(R.id.polygon_id);
        TextView nameTextView = (TextView)view.findViewById(R.id.polygon_name);
        idTextView.setText(marker.getTitle());
        nameTextView.setText(marker.getSnippet());

        return view;
    }
}
