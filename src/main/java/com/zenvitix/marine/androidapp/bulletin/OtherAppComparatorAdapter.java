/*
 * Builds the comparison rows for other forecast models. Every row is a vertical container with one
 * child view per entry of the description's other-app forecasts, and each child's id is its index.
 * The item count comes from the first forecast list, and every bind receives the whole nested
 * forecast list with no position argument.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.OtherModelContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;

import java.util.ArrayList;
import java.util.List;

public class OtherAppComparatorAdapter extends RecyclerView.Adapter<OtherAppComparatorViewHolder> {

    private static final String TAG = OtherAppComparatorAdapter.class.getName();

    private final LayoutInflater mInflater;
    private final Context mContext;

    private OtherModelContentDescriptionV20 mContentDescription;

    private ArrayList<List<Forecast>> mModel;

    public OtherAppComparatorAdapter(Context context, ArrayList<List<Forecast>> forecasts, OtherModelContentDescriptionV20 contentDescription) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mModel = forecasts;
        mContentDescription = contentDescription;
    }

    @Override
    public OtherAppComparatorViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A new child set is built for each holder because the number of other-app forecasts is
        // read from the description at creation time.
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.item_other_model_container,parent,false);

        // One child row per other-app forecast, identified by its index
        int index = 0;
        for(OtherAppForecast otherAppForecast : mContentDescription.getOtherAppForecast()){
            // With a null parent the layout's root layout parameters are not applied, so addView
            // gives the child the container's default parameters.
            View child = mInflater.inflate(R.layout.item_other_model, null, false);
            // Ids run 0, 1, 2 in the order of getOtherAppForecast, so with three forecasts the
            // children get ids 0, 1 and 2.
            child.setId(index);
            linearLayout.addView(child);
            index++;
        }

        return new OtherAppComparatorViewHolder(linearLayout);
    }


    @Override
    public void onBindViewHolder(OtherAppComparatorViewHolder holder, int position) {



        // Only the full nested list, context and description reach the holder; the position
        // parameter is not passed.
        holder.bind(mModel,mContext,mContentDescription);
    }

    @Override
    public int getItemCount() {
        // The count is the length of the first inner list, so the outer list must not be empty or
        // get(0) throws, and the other lists are expected to be at least as long.
        return mModel.get(0).size();
    }

}
