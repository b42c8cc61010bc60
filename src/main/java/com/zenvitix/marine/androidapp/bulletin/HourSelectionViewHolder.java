/*
 * Fills one hour column of the selector from a HourSelectionModel. The hour text is always shown,
 * the sky image only when the adapter is expanded, and the background follows the day flag.
 * ScreenUtils decides from the offset list whether the holder's position shows a day separator.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;

import java.util.List;

public class HourSelectionViewHolder extends RecyclerView.ViewHolder {

    private final TextView mHour;
    private final ImageView mNebu;
    private final View mSaparator;

    public HourSelectionViewHolder(View itemView) {

        super(itemView);

        mHour = itemView.findViewById(R.id.hour_selector_hour_text);
        mNebu = itemView.findViewById(R.id.hour_selector_nebu_image_view);
        mSaparator = itemView.findViewById(R.id.day_separator);

    }

    public void bind(HourSelectionModel item, Context context, List<Integer> forecastOffset, boolean isExpanded) {
        if (item != null) {

            // Every visual property is set again on each bind because RecyclerView reuses holders
            // across items.
            mHour.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gris_2));
            mHour.setText(item.getmHourString());

            // GONE removes the image from the layout, so collapsed columns shrink to the text
            // only.
            if (!isExpanded) {
                mNebu.setVisibility(View.GONE);
            } else {
                mNebu.setVisibility(View.VISIBLE);
                mNebu.setBackgroundResource(item.getmHourNebu());
            }

            if (item.getIsDay() == 1) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hour_night_bg_color));
            }

            // The holder's current adapter position is checked against the offset list; GONE
            // removes the separator's space when it is not shown.
            if (ScreenUtils.isSeparatorVisible(this.getPosition(), forecastOffset)) {
                mSaparator.setVisibility(View.VISIBLE);
            } else {
                mSaparator.setVisibility(View.GONE);
            }

        }

    }
}
