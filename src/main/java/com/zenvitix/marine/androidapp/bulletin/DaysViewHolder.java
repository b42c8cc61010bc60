/*
 * Holds one day-label cell and fills it with the forecast's date, formatted in a given timezone.
 * The column count fixed at construction decides whether a label is written at all.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;

public class DaysViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = DaysViewHolder.class.getName();

    private int mCellCount;
    private TextView mDayName;


    public DaysViewHolder(View itemView, int cellCount) {
        super(itemView);

        mDayName = itemView.findViewById(R.id.day_name);

        mCellCount = cellCount;

    }

    public void bind(Forecast forecast,String id_timezone) {

        try {
            // Only cells spanning more than two columns get a label, so narrow days and null
            // forecasts keep whatever text the view already has.
            if (forecast != null && mCellCount > 2) {

                mDayName.setText(DateUtils.getMMMMDDWithTimezone(forecast.getDate(), id_timezone));

            }
        } catch (Exception e) {
            // Formatting errors are logged and not rethrown, which leaves the label unchanged.
            Log.e(TAG, e.toString());
        }
    }
}
