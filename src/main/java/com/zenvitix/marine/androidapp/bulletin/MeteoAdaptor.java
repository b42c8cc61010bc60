/*
 * Provides one weather column per forecast. Each row inflates item_meteo, and MeteoViewHolder
 * formats and colours it through the shared BulletinContentDescriptionV20. The adapter itself
 * keeps no per-row state.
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

public class MeteoAdaptor extends RecyclerView.Adapter<MeteoViewHolder> {

    private static final String TAG = VendAndMerAdaptor.class.getName();

    private final LayoutInflater mInflater;
    private final Context mContext;

    private BulletinContentDescriptionV20 mContentDescription;

    private List<Forecast> mModel;
    
    /**
     * The forecasts list decides item count and order; the description is shared by every row for
     * labels, colours and daily extremes.
     */
    public MeteoAdaptor(Context context, List<Forecast> forecasts, BulletinContentDescriptionV20 contentDescription) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mModel = forecasts;
        mContentDescription = contentDescription;
    }

    @Override
    public MeteoViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View meteoRelativeLayout = mInflater.inflate(R.layout.item_meteo,parent,false);
        return new MeteoViewHolder(meteoRelativeLayout);
    }


    @Override
    public void onBindViewHolder(MeteoViewHolder holder, int position) {
        // The context and description are passed on each bind rather than stored in the holder's
        // constructor.
        holder.bind(mModel.get(position),mContext,mContentDescription);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no columns.
        return mModel.size();
    }

}
