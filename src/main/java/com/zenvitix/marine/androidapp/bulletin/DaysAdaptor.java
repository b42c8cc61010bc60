/*
 * Feeds the row of day labels above the bulletin grid, with one cell per entry of the
 * description's simple forecast list. Because getItemViewType returns the position,
 * onCreateViewHolder receives the day index. It uses that index to read the day's span from the
 * forecast date offsets and sizes the cell to match. onBindViewHolder then writes that day's date
 * in the entity's timezone.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.ArrayList;
import java.util.List;

public class DaysAdaptor extends RecyclerView.Adapter<DaysViewHolder> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Kept because onCreateViewHolder reads the date offsets from it and onBindViewHolder reads
     * the entity timezone.
     */
    private  BulletinContentDescriptionV20 mContentDescription;

    private List<Forecast> mModel;

    // Provide a suitable constructor (depends on the kind of dataset)
    public DaysAdaptor(Context context, BulletinContentDescriptionV20 contentDescription) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mModel =contentDescription.getForecastSimpleList();
        mContentDescription = contentDescription;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The offset values are read in the map's iteration order as running end columns, so a
        // day's span is its own value minus the previous one, and the first day starts from zero;
        // with values 4, 12, 20, view type 1 spans 12 - 4 = 8 columns.
        int viewMinus = 0;
        if(viewType > 0){
            viewMinus = new ArrayList<>(mContentDescription.getForecastDateOffset().values()).get(viewType-1);
        }
        int viewPosition = new ArrayList<>(mContentDescription.getForecastDateOffset().values()).get(viewType);

        float cell_width = mContext.getResources().getDimension(R.dimen.bulletin_width);
        // Pixel width is the column count times one hour cell's dimension; the int cast below
        // drops any fraction.
        float dpWidth = (viewPosition - viewMinus) * cell_width;

        float dpHeight = mContext.getResources().getDimension(R.dimen.bulletin_day_view_height);
        RelativeLayout cellRelativeLayout = (RelativeLayout) mInflater.inflate(R.layout.day_name,parent,false);
        cellRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams((int)dpWidth, (int)dpHeight));


        return new DaysViewHolder(cellRelativeLayout,viewPosition - viewMinus);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(DaysViewHolder holder, int position) {

        holder.bind(mModel.get(position),mContentDescription.getEntity().getTimezone().getID());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public int getItemViewType(int position) {
     // One view type per position means a holder is reused only at the position it was sized for;
     // the list size must not exceed the number of offset values, or the lookup in
     // onCreateViewHolder fails.
     return position;
    }

}
