/*
 * Binds one forecast row of the location comparison detail list: an hour label, a weather image,
 * wind speed and gust boxes with their colours, and a rotated wind direction arrow. The
 * constructor looks up the views once through initVent. bind then stores the forecast, context,
 * helper and selected position, and populateVent reads them. All text, colours and images come
 * from BulletinContentDescriptionV20, and a -1 from its colour or image getters is treated as no
 * value.
 */
package com.zenvitix.marine.androidapp.compare.location.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.core.model.bulletin.Forecast;

public class CompareLocationDetailViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = CompareLocationDetailViewHolder.class.getName();

    private TextView mHour;
    private ImageView mNebu;
    private TextView mItemWindVitesse;
    private TextView mItemWindRafales;
    private ImageView mitemWindDirectionImage;
    private TextView mItemWindDirectionText;

    private Context mContext;
    private Forecast mForecast;
    private BulletinContentDescriptionV20 mContentDescription;
    private int mSelectedPosition;


    public CompareLocationDetailViewHolder(View itemView) {
        super(itemView);

        initVent();
    }

    public void bind(Forecast forecast, Context context, BulletinContentDescriptionV20 contentDescription, int selectedPosition) {
        mForecast = forecast;
        mContext = context;
        mContentDescription = contentDescription;
        mSelectedPosition = selectedPosition;

        // populateVent reads mSelectedPosition and mContentDescription from the fields, so the
        // assignments above must come first.
        populateVent(forecast);

    }

    private void initVent() {
        mHour = itemView.findViewById(R.id.hour);
        mNebu = itemView.findViewById(R.id.hour_nebu);
        mItemWindVitesse = itemView.findViewById(R.id.item_wind_vitesse);
        mItemWindRafales = itemView.findViewById(R.id.item_wind_rafales);
        mitemWindDirectionImage = itemView.findViewById(R.id.item_wind_direction_image);
        mItemWindDirectionText = itemView.findViewById(R.id.item_wind_direction_text);
    }

    private void populateVent(Forecast forecast) {
        // A null forecast leaves every view as it was, including values from an earlier bind of
        // this recycled holder.
        if (forecast != null) {
            // With selected position 0, the label is looked up by this row's adapter position;
            // otherwise it is built from the forecast's own date.
            if (mSelectedPosition == 0) {
                mHour.setText(mContentDescription.getStartDateStr(getAdapterPosition()));
            } else {
                mHour.setText(mContentDescription.getStartDateStrForAllForcastList(forecast.getDate()));
            }

            mNebu.setBackgroundResource(mContentDescription.getWeatherImage(forecast));
            mItemWindVitesse.setText(mContentDescription.getWindSpeed(forecast));
            mItemWindRafales.setText(mContentDescription.getWindMax(forecast));
            mItemWindDirectionText.setText(mContentDescription.getWindDirection(forecast));
            // A colour of -1 means none, so the plain bulletin_box drawable is used instead; both
            // branches overwrite the background left by a previous row.
            if (mContentDescription.getWindSpeedColor(forecast) != -1) {
                mItemWindVitesse.setBackgroundColor(mContentDescription.getWindSpeedColor(forecast));
            } else {
                mItemWindVitesse.setBackgroundResource(R.drawable.bulletin_box);
            }
            mItemWindVitesse.setTextColor(mContentDescription.getWindSpeedTextColor(forecast));
            // Gusts that add nothing get no colour. For example, wind 15 with gust 12, or gust 0,
            // gives bulletin_box, while wind 15 with gust 25 asks getWindMaxColor. If either force
            // is null, the colour path is taken.
            if (forecast.getWindMaxForce() != null && forecast.getWindForce() != null && (forecast.getWindMaxForce().nodeValue() <= forecast.getWindForce().nodeValue() || forecast.getWindMaxForce().nodeValue() == 0)) {
                mItemWindRafales.setBackgroundResource(R.drawable.bulletin_box);
            } else {
                if (mContentDescription.getWindMaxColor(forecast) != -1) {
                    mItemWindRafales.setBackgroundColor(mContentDescription.getWindMaxColor(forecast));
                } else {
                    mItemWindRafales.setBackgroundResource(R.drawable.bulletin_box);
                }

            }
            mItemWindRafales.setTextColor(mContentDescription.getWindMaxTextColor(forecast));
            mitemWindDirectionImage.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
            // An image id of -1 hides the arrow but keeps its space, because it uses INVISIBLE
            // rather than GONE; the rotation above is applied in either case.
            if (mContentDescription.getWindDirectionImage(forecast) == -1) {
                mitemWindDirectionImage.setVisibility(View.INVISIBLE);
            } else {
                mitemWindDirectionImage.setImageResource(mContentDescription.getWindDirectionImage(forecast));
                mitemWindDirectionImage.setVisibility(View.VISIBLE);
            }
            mitemWindDirectionImage.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));

        }

    }
}
