/*
 * Feeds a list of location entities into a RecyclerView, inflating one row layout per item and
 * handing each row its entity, the context and a listener when it is bound. The constructor keeps
 * the caller's list by reference, so changes the caller makes to it show up once the caller
 * notifies the adapter.
 */
package com.zenvitix.marine.androidapp.compare.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;

public class CompareLocationAdaptor extends RecyclerView.Adapter<CompareLocationViewHolder> {

    private static final String TAG = CompareLocationAdaptor.class.getName();

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * This is the same list object the caller passed in, and getItemCount and onBindViewHolder
     * read it directly, so every position the adapter reports indexes this list.
     */
    private ArrayList<Entity> mModel;
    private CompareLocationListener mCompareListener;

    public CompareLocationAdaptor(Context context, ArrayList<Entity> mModel, CompareLocationListener compareListener) {
        super();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mModel = mModel;
        this.mCompareListener = compareListener;
    }

    @NonNull
    @Override
    public CompareLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_compare_location_add, parent, false);
        final CompareLocationViewHolder viewHolder = new CompareLocationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CompareLocationViewHolder holder, int position) {
        Entity entity = this.mModel.get(position);
        // The listener is passed on every bind because holders are reused across positions.
        holder.bind(entity, this.mContext, this.mCompareListener);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    interface CompareLocationListener {
        void onItemAddClicked(int position);
        void onItemDeleteClicked(int position);
        void onItemClicked(int position);
    }

}
