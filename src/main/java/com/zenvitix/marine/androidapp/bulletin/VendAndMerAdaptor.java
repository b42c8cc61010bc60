/*
 * Adapter for a list of bulletin rows, one per Forecast in the model list, each inflated from
 * item_vent_mer and bound with the same context and content description. Its attach and detach
 * hooks stop the storm blink loop when a row leaves the window and rebind the row when it returns.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.List;

public class VendAndMerAdaptor extends RecyclerView.Adapter<VendAndMerViewHolder> {
    private final static String TAG = VendAndMerAdaptor.class.getCanonicalName();

    private final LayoutInflater mInflater;
    private List<Forecast> mModel;
    private BulletinContentDescriptionV20 mContentDescription;
    private final Context mContext;

    public VendAndMerAdaptor(Context context, List<Forecast> model, BulletinContentDescriptionV20 contentDescription) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mModel = model;
        mContentDescription = contentDescription;
    }

    @Override
    public VendAndMerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.item_vent_mer, parent, false);
        return new VendAndMerViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(VendAndMerViewHolder holder, int position) {
        // position indexes mModel directly, so the list must not change without the adapter being
        // notified.
        holder.bind(mModel.get(position), mContext, mContentDescription);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void onViewDetachedFromWindow(VendAndMerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clearWindGustsAnimation();
    }

    @Override
    public void onViewAttachedToWindow(VendAndMerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder reattached after its item was removed reports NO_POSITION and is left as is;
        // otherwise its loop is stopped and the row is rebound, which restarts the blink if the
        // storm risk still calls for it.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.clearWindGustsAnimation();
            holder.bind(mModel.get(position), mContext, mContentDescription);
        }
    }
}
