/*
 * Shows the countries passed in through the fragment arguments as a list without a map row. A
 * temporary transition image stands in for the header until either the list is scrolled or an ad
 * finishes loading. In both cases hideTmpHeaderView swaps the header back in, and the ad path also
 * waits 400 ms. Tapping a country opens CoastalZoneListActivity with that country.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenvitix.marine.androidapp.activities.CoastalZoneListActivity;
import com.zenvitix.marine.androidapp.adapters.CountryAdapter;
import com.zenvitix.marine.androidapp.adapters.EntityAdapter;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.referential.Country;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CountryListFragment extends EntityListFragment {

    private final static String TAG = "CountryListFragment";
    /**
     * Argument key used only by newInstance and onCreate, so its spelling must stay the same in
     * both.
     */
    private final static String PARAM_COUNTRIES = "coutry_lists";

    private CountryAdapter mAdapter;
    private ArrayList<Country> mCountryArrayList;

    public static CountryListFragment newInstance(ArrayList<Country> countryLists) {
        CountryListFragment countryListsFragment = new CountryListFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_COUNTRIES, countryLists);
        countryListsFragment.setArguments(args);
        return countryListsFragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Starting state: the placeholder image is shown and the header is hidden but keeps its
        // space.
        getImageTransitionTmp().setVisibility(View.VISIBLE);
        getHeaderView().setVisibility(View.INVISIBLE);
    }

    public void hideTmpHeaderView() {
        // Checking the visibility makes the swap happen once. The null check skips it when the
        // fragment has no activity, for example when the timer fires after detach.
        if (getActivity() != null && getImageTransitionTmp().getVisibility() == View.VISIBLE) {
            // Posted to the UI thread because onAdLoadedCompleted calls this from a Timer thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getImageTransitionTmp().setVisibility(View.GONE);
                    getHeaderView().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCountryArrayList = (ArrayList<Country>) getArguments().getSerializable(PARAM_COUNTRIES);
        }
    }

    @Override
    boolean isMapVisible() {
        return false;
    }

    @Override
    EntityAdapter initAdapter(View headerView, View mapView) {
        mAdapter = new CountryAdapter(getActivity(), headerView, mapView, getEntityList(), this);
        return mAdapter;
    }

    /**
     * Left empty because isMapVisible returns false.
     */
    @Override
    public void onMapSelected() {

    }

    @Override
    protected void onRecyclerViewScrolled() {
        super.onRecyclerViewScrolled();
        hideTmpHeaderView();
    }

    @Override
    public void onAdLoadedCompleted(MultiAdsView multiAdsView) {
        // java.util.Timer runs its task on its own background thread. Cancelling inside the task
        // after its single run ends that thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideTmpHeaderView();
                showTopAdd();
                timer.cancel();
            }
        }, 400);

    }

    @Override
    public void onEntityItemSelected(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(),
                    CoastalZoneListActivity.class);
            Bundle b = new Bundle();
            // The adapter position is used directly as the index into mCountryArrayList.
            b.putParcelable("country", mCountryArrayList.get(position));
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    @Override
    EntityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    ArrayList getEntityList() {
        return mCountryArrayList;
    }
}
