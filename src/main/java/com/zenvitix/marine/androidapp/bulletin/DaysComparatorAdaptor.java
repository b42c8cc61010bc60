/*
 * Supplies the day-label row for the other-model comparison grid. It works like DaysAdaptor, but
 * the forecast list is passed in separately from the OtherModelContentDescriptionV20 that provides
 * the date offsets and timezone. Each position is its own view type, so onCreateViewHolder can
 * size a cell to that day's column span before the holder binds the date.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.OtherModelContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.ArrayList;
import java.util.List;

public class DaysComparatorAdaptor extends RecyclerView.Adapter<DaysViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private OtherModelContentDescriptionV20 mContentDescription;

    private List<Forecast> mModel;

    // Provide a suitable constructor (depends on the kind of dataset)
    public DaysComparatorAdaptor(Context context, List<Forecast> model, OtherModelContentDescriptionV20 model_forecast) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mModel = model;
        mContentDescription = model_forecast;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The span is the gap between this day's offset value and the previous one, with zero
        // before the first; with values 6 and 14, view type 1 covers 8 hour columns.
        int viewMinus = 0;
        if (viewType > 0) {
            viewMinus = new ArrayList<>(mContentDescription.getForecastDateOffset().values()).get(viewType - 1);
        }
        int viewPosition = new ArrayList<>(mContentDescription.getForecastDateOffset().values()).get(viewType);

        float cellWidth = mContext.getResources().getDimension(R.dimen.bulletin_width);
        // Multiplying by the hour cell dimension makes the label as wide as the hour columns it
        // sits above.
        float dpWidth = (viewPosition - viewMinus) * cellWidth;

        float dpHeight = mContext.getResources().getDimension(R.dimen.bulletin_day_view_height);
        RelativeLayout cellRelativeLayout = (RelativeLayout) mInflater.inflate(R.layout.day_name, parent, false);
        cellRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) dpWidth, (int) dpHeight));


        // The span is passed on so the holder can decide whether the cell is wide enough for a
        // label.
        return new DaysViewHolder(cellRelativeLayout, viewPosition - viewMinus);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(DaysViewHolder holder, int position) {
        holder.bind(mModel.get(position), mContentDescription.getEntity().getTimezone().getID());

    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps each holder tied to the single day whose width it was built
        // with.
        return position;
    }
}
