/*
 * Supplies the comparison day selector: each AlbeNixModel becomes a row inflated from
 * item_compare_spot_day. onBindViewHolder passes the row position, its model and the same shared
 * objects to AlbeNixViewHolder.bind, which styles the row and routes taps to the snap listener.
 */
package com.zenvitix.marine.androidapp.compare.location.snap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;

/**
 * Day selector for the location comparison, with one cell per AlbeNixModel. All cells share
 * the same helper, spots, click listener and spot count.
 */
public class AlbeNixAdapter extends RecyclerView.Adapter<AlbeNixViewHolder> {
    private static final String TAG = AlbeNixAdapter.class.getName();


    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Only a reference to the list is stored, not a copy; the row count and contents follow it,
     * and its owner must notify the adapter after changing it.
     */
    private ArrayList<AlbeNixModel> mModel;
    private BulletinContentDescriptionV20 mContentDescription;
    private CompareLocationSnapFragment.SnapClickListener mSnapClickListener;
    /**
     * Passed unchanged to every bind, where it arrives as totalSpotsFiltered.
     */
    private int mTotalSpots;
    private Entity mSpot;
    private Entity mSpot1;
    private Entity mSpot2;
    private Entity mSpot3;

    public AlbeNixAdapter(Context mContext, ArrayList<AlbeNixModel> mModel, BulletinContentDescriptionV20 mContentDescription,
                              Entity spot, Entity spot1, Entity spot2, Entity spot3, CompareLocationSnapFragment.SnapClickListener snapClickListener, int totalSpots) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mModel = mModel;
        this.mContentDescription = mContentDescription;
        this.mSpot = spot;
        this.mSpot1 = spot1;
        this.mSpot2 = spot2;
        this.mSpot3 = spot3;
        this.mSnapClickListener = snapClickListener;
        this.mTotalSpots = totalSpots;
    }

    @Override
    public AlbeNixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching to RecyclerView, while parent supplies the layout params.
        View itemView = mInflater.inflate(R.layout.item_compare_spot_day, parent, false);
        return new AlbeNixViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlbeNixViewHolder holder, int position) {
        // The position is passed so the holder can style row 0 differently from every other row.
        holder.bind(position, mModel.get(position), mContext, mContentDescription, mSpot, mSpot1, mSpot2, mSpot3, mSnapClickListener, mTotalSpots);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }
}
