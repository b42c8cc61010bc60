package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hour selector row: one cell per hour, with weather icons shown only when expanded.
 */
public class HourSelectionAdaptor extends RecyclerView.Adapter<HourSelectionViewHolder> {

    private static final String TAG = HourSelectionAdaptor.class.getName();

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Offsets decide which cells draw a day separator; the list is kept by reference, not copied.
     */
    private List<Integer> mForecastOffset;

    /**
     * Every visible cell changes with this flag, so the whole list is rebound.
     */
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        notifyDataSetChanged();
    }

    private boolean isExpanded;
    private ArrayList<HourSelectionModel> mModel;

    // Provide a suitable constructor (depends on the kind of dataset)
    public HourSelectionAdaptor(Context context, ArrayList<HourSelectionModel> myDataset, List<Integer> forecastOffset, boolean isExpanded) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Kept by reference, so changes made by the caller show up after a notify call.
        mModel = myDataset;
        mForecastOffset = forecastOffset;
        this.isExpanded = isExpanded;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public HourSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View HourRelativeLayout = mInflater.inflate(R.layout.item_bulletin_hour_selection, parent, false);
        return new HourSelectionViewHolder(HourRelativeLayout);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(HourSelectionViewHolder holder, int position) {
        // The expanded state is read on every bind, so cells recycled after a toggle pick it up.
        holder.bind(mModel.get(position), mContext, mForecastOffset, isExpanded);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        return mModel.size();
    }


}
