/*
 * Feeds a RecyclerView with one detail row per Forecast in the list, inflating
 * item_compare_spot_day_detail for each row and handing each holder its forecast plus the shared
 * context, helper and selected position through bind.
 */
package com.zenvitix.marine.androidapp.compare.location.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.List;

public class CompareLocationDetailAdapter extends RecyclerView.Adapter<CompareLocationDetailViewHolder> {
    private static final String TAG = CompareLocationDetailAdapter.class.getName();


    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Only a reference to the caller's list is stored, so later edits to that list show only after
     * the adapter is notified; its size is the row count.
     */
    private List<Forecast> mModel;
    private BulletinContentDescriptionV20 mContentDescription;
    /**
     * One value shared by every row; the holder uses 0 to pick a label based on the row's position
     * instead of the forecast date.
     */
    private int mSelectedPosition;

    public CompareLocationDetailAdapter(Context mContext, List<Forecast> mModel, BulletinContentDescriptionV20 mContentDescription, int mSelectedPosition) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mModel = mModel;
        this.mContentDescription = mContentDescription;
        this.mSelectedPosition = mSelectedPosition;
    }

    @Override
    public CompareLocationDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = mInflater.inflate(R.layout.item_compare_spot_day_detail, parent, false);
        return new CompareLocationDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CompareLocationDetailViewHolder holder, int position) {
        holder.bind(mModel.get(position), mContext, mContentDescription, mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }


}
