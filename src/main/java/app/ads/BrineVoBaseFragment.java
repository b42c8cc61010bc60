/*
 * Shared base for list screens. onCreateView inflates a layout, then initViews wires a recycler
 * view, a header view and an ad footer into the adapter that a subclass creates. When the ad
 * reports it was shown, the header appears at once if the list sits at its top. Otherwise
 * headerPending is set and showPendingHeader reveals the header later, when it is called with the
 * list back at the top. Adapter changes are made by FragmentUpdateTask posted on the UI thread.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.FragmentListScrollListener;

import ads.view.MultiAdsListener;
import app.brinevo.CoastalZoneAdapter;
import app.ui.BaseMeteoActivity;

import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public abstract class BrineVoBaseFragment<T extends Entity> extends BaseAdsFragment implements MultiAdsListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageView headerImage;
    public TextView loadingText;
    public ProgressBar loadingProgressBar;
    public View rootView;
    public View headerView;
    public View adContainer;
    public MultiAdsView adView;
    /**
     * True when an ad arrived while the list was scrolled away from the top; cleared once the
     * header is shown.
     */
    public boolean headerPending = false;

    public abstract boolean isHeaderEnabled();

    public abstract void onItemClick(int pos);

    public abstract CoastalZoneAdapter getAdapter();

    public abstract ArrayList getItems();

    public abstract CoastalZoneAdapter createAdapter(View header, View footer);

    public abstract void openMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coastal_zones_states, container, false);
        initViews();
        return rootView;
    }

    /**
     * Posts FragmentUpdateTask type 1, which hides the progress bar and the loading text if those
     * views exist.
     */
    public void hideLoadingIndicator(BaseMeteoActivity activity) {
        activity.runOnUiThread(new FragmentUpdateTask(this, 1));
    }

    public void showPendingHeader() {
        // "At the top" means either no attached children yet or a first attached child whose top
        // edge is at 0.
        if (headerPending && (recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() == 0)) {
            headerPending = false;
            getAdapter().hasHeader = true;
            getAdapter().notifyItemInserted(0);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void initViews() {

        loadingProgressBar = rootView.findViewById(R.id.loading_progressbar);
        loadingText = rootView.findViewById(R.id.loading_textview);
        // When items were already passed in, the loading indicator is hidden at once; otherwise it
        // stays until hideLoadingIndicator runs.
        if (!getItems().isEmpty()) {
            loadingProgressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(getActivity());

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_coastal_zone_header, null, false);
        // The header is sized to the full display width in pixels, and its height wraps its
        // content.
        int headerWidth = (int) ((float) getActivity().getResources().getDisplayMetrics().widthPixels);
        ViewGroup.LayoutParams headerLayoutParams = new ViewGroup.LayoutParams(headerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerLayoutParams);
        ViewCompat.setTransitionName(headerView, "coast_transition_image");

        headerImage = rootView.findViewById(R.id.temporary_header_imageview);
        // headerView and headerImage share the same transition name, so a shared-element
        // transition can target whichever one is on screen.
        ViewCompat.setTransitionName(headerImage, "coast_transition_image");
        headerImage.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.coastal_zone_recyclerview);
        recyclerView.setLayoutManager(layoutManager);
        adContainer = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_ad_small, recyclerView, false);
        adView = adContainer.findViewById(R.id.multi_ads_view);
        // The listener and the space id are set before the adapter is built, so the ad container
        // passed as the footer is already configured.
        adView.setAdLoadedListener(this);
        adView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5);

        recyclerView.setAdapter(createAdapter(headerView, adContainer));
        recyclerView.setOnScrollListener(new FragmentListScrollListener(this, 1));
    }

    @Override
    public void onAdShown(MultiAdsView multiAdsView) {
        // do not display banner if coastal zones list not at the top
        if (recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() == 0) {
            // The null check skips the update once the fragment has no activity; type 2 sets
            // hasHeader, inserts row 0 and scrolls to it.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new FragmentUpdateTask(this, 2));
            }
        } else {
            headerPending = true;
        }
    }

    @Override
    public void onAdHidden(MultiAdsView multiAdsView) {
    }
}
