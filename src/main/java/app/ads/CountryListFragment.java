/*
 * List screen for the countries passed in the arguments; tapping a row opens a zone list activity
 * with that country as a parcelable extra. It keeps the base header logic but shows the static
 * header image instead of the list header. It also waits 400 ms on a timer thread before reacting
 * to a shown ad.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.zenvitix.marine.androidapp.activities.CoastalZoneListActivity;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

import app.brinevo.CoastalZoneAdapter;
import app.ui.DispatchRunnable;

import java.util.ArrayList;
import java.util.Timer;

public class CountryListFragment extends BrineVoBaseFragment {

    public ArrayList countries;
    public CoastalZoneAdapter adapter;
    /**
     * Created as a daemon timer, so pending tasks do not keep the process alive.
     */
    private final Timer adTimer = new Timer(true);

    @Override
    public CoastalZoneAdapter getAdapter() {
        return adapter;
    }

    @Override
    public ArrayList getItems() {
        return countries;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.countries =
                    (ArrayList) getArguments().getSerializable("coutry_lists");
        }
    }

    @Override
    public CoastalZoneAdapter createAdapter(View header, View footer) {
        adapter = new CoastalZoneAdapter(getActivity(), header, footer, countries, this, 1);
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CoastalZoneListActivity.class);
            Bundle extras = new Bundle();
            // Each list element must be Parcelable, and position must be a valid index into
            // countries.
            extras.putParcelable("country", (Parcelable) countries.get(position));
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    @Override
    public void openMap() {
    }

    @Override
    public void showPendingHeader() {
        super.showPendingHeader();

        if (getActivity() != null) {
            // The extra work is posted only while the header image is visible, which initViews
            // sets.
            if (this.headerImage.getVisibility() == View.VISIBLE) {
                getActivity().runOnUiThread(new DispatchRunnable(this, 25));
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // hidden header in this fragment
        headerImage.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the header's space in the list while its content is hidden behind the
        // visible image.
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public void onAdShown(MultiAdsView multiAdsView) {
        // handled after a short delay
        adTimer
                .schedule(
                        new com.soltebex.sdk.appsfire.TimerTaskDispatcher(this, 4), 400L);
    }
}
