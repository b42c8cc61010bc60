/*
 * Fragment that only inflates its map layout and returns it, with no other setup.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.R;

public class MapFragment extends BaseAdsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_map, container, false);
        return root;
    }
}
