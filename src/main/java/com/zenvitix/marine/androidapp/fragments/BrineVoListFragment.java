/*
 * Shows the coastal zones passed in through the fragment arguments as a list with a map row, using
 * the shared entity-list base class. Tapping a zone stores its position and starts a purchase
 * flow. Only a completed purchase for the coastal-list placement opens BulletinNewActivity with
 * the zone at the stored position. Selecting the map row opens CoastalZoneMapActivity. The adapter
 * is built from the same list that getEntityList returns.
 */
package com.zenvitix.marine.androidapp.fragments;

import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.zenvitix.marine.androidapp.adapters.CoastalZoneAdapter;
import com.zenvitix.marine.androidapp.adapters.EntityAdapter;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.ui.purchase.Purchase;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import com.zenvitix.marine.core.model.referential.CoastalZone;

import java.util.ArrayList;

public class BrineVoListFragment extends EntityListFragment {

    private final static String TAG = "BrineVoFragment";
    private final static String PARAM_COASTAL_ZONES = "coastal_zones";

    private CoastalZoneAdapter mAdapter;
    private ArrayList<CoastalZone> mCoastalZoneArrayList;

    /**
     * -1 until a zone is tapped. The purchase callback uses it as a list index, so
     * onEntityItemSelected sets it before launching the flow.
     */
    private int mSelectedPosition = -1;
    ActivityResultLauncher<PurchasePlacement> purchase;


    public static BrineVoListFragment newInstance(ArrayList<CoastalZone> brineVoLists) {
        BrineVoListFragment brineVoFragment = new BrineVoListFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_COASTAL_ZONES, brineVoLists);
        brineVoFragment.setArguments(args);
        return brineVoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the launcher already exists when onEntityItemSelected calls
        // launch.
        purchase = registerForActivityResult(new Purchase(), result -> {
            if (result.isComplete()) {
                // An incomplete result, or one for another placement, does nothing.
                if (result.getPlacement() == PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST) {
                    Intent intent = new Intent(requireActivity(),
                            BulletinNewActivity.class);
                    Bundle b = new Bundle();
                    // Reads the zone at the position stored by the tap that started this purchase.
                    b.putParcelable("entity", mCoastalZoneArrayList.get(mSelectedPosition));
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });

        if (getArguments() != null) {
            // Without arguments the list stays null, and getEntityList returns null to the
            // adapter.
            mCoastalZoneArrayList = (ArrayList<CoastalZone>) getArguments().getSerializable(PARAM_COASTAL_ZONES);
        }
    }

    @Override
    boolean isMapVisible() {
        return true;
    }

    @Override
    EntityAdapter initAdapter(View headerView, View mapView) {
        mAdapter = new CoastalZoneAdapter(getActivity(), headerView, mapView, getEntityList(), this);
        return mAdapter;
    }

    @Override
    public void onMapSelected() {
        Intent intent = new Intent(getActivity(), CoastalZoneMapActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEntityItemSelected(int position) {
        // Stored first because the result callback runs later and needs this position.
        mSelectedPosition = position;
        purchase.launch(PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST);
    }

    @Override
    EntityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    ArrayList getEntityList() {
        return mCoastalZoneArrayList;
    }
}
