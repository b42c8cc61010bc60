/*
 * Fills one bulletin row with a wind half and a sea half from a single Forecast. The constructor
 * caches every view once; bind then stores the forecast, context and content description and fills
 * the wind views before the sea views. When the forecast's storm risk is above
 * MIN_STORM_RISK_VALUE, a Runnable posted on the holder's Handler keeps alternating the gust text
 * with a storm image. It stops only when its callbacks are removed, by a rebind, by
 * clearWindGustsAnimation or by a window detach. Colour getters of the content description return
 * -1 for no colour, which falls back to the bulletin_box drawable.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.ArrayList;

public class VendAndMerViewHolder extends RecyclerView.ViewHolder {
    private final static  String TAG = VendAndMerViewHolder.class.getCanonicalName();
    //left (wind) vars
    private Forecast mForecast;
    private Context mContext;
    private BulletinContentDescriptionV20 mContentDescription;

    private TextView mVentTopText;
    private TextView mItemWindVitesse;
    private TextView mItemWindRafales;
    private ImageView mitemWindDirectionImage;
    private TextView mItemWindDirectionText;
    private View mSaparator;


    //Right (Mer) vars
    private LinearLayout mSeaView;
    private TextView mMerVentHeight;
    private TextView mMerVentPeriod;
    private ImageView mHouleDirectionImage;
    private TextView mHouleDirectionText;
    private TextView mHouleHeight;
    private TextView mHoulePeriod;
    private TextView mSignifigantHeight;
    private TextView mMerTopText;
    private ImageView mItemWindStormImage;

    /**
     * Exclusive threshold: a storm risk of 51 starts the blink loop, and 50 does not.
     */
    final int MIN_STORM_RISK_VALUE = 50;

    /**
     * The no-argument Handler posts to the Looper of the thread that builds the holder, and that
     * is the thread where the Runnable touches the views.
     */
    final Handler handler = new Handler();
    /**
     * Blink cycle: count runs from 1 to 6. Odd steps 1, 3 and 5 show the storm image and hide the
     * gust text, and even steps 2 and 4 show the text again, each step 160 ms apart. Step 6
     * restores the text, resets count to 0 and waits 2000 ms before the next cycle, so the loop
     * never ends by itself.
     */
    final Runnable runnable = new Runnable() {
        final int blinkCount = 3;
        // count is not reset by removeCallbacks, so a loop stopped mid-cycle resumes from that
        // step when it is posted again.
        int count = 0;
        // Field initializers run after super(itemView), so itemView is already set when the
        // animations are loaded.
        final Animation fadeIn = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.bulletin_storm_fade_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.bulletin_storm_fade_out);
        final int ANIMATION_TIME_IN_MILLIS = 160;
        final int STORM_IMAGE_VISIBILITY_TIME_IN_MILLIS = 2000; //2 sec

        @Override
        public void run() {
            int index = ++count;
            if (index < blinkCount*2) {
                if (index % 2 == 0) {
                    mItemWindRafales.setVisibility(View.VISIBLE);
                    mItemWindStormImage.setVisibility(View.INVISIBLE);
                    mItemWindRafales.startAnimation(fadeIn);
                    mItemWindStormImage.startAnimation(fadeOut);
                } else {
                    mItemWindRafales.setVisibility(View.INVISIBLE);
                    mItemWindStormImage.setVisibility(View.VISIBLE);
                    mItemWindRafales.startAnimation(fadeOut);
                    mItemWindStormImage.startAnimation(fadeIn);
                }
                handler.postDelayed(this, ANIMATION_TIME_IN_MILLIS);
            } else if (index == blinkCount*2) {
                count = 0;
                mItemWindRafales.setVisibility(View.VISIBLE);
                mItemWindStormImage.setVisibility(View.INVISIBLE);
                mItemWindRafales.startAnimation(fadeIn);
                mItemWindStormImage.startAnimation(fadeOut);
                handler.postDelayed(this, STORM_IMAGE_VISIBILITY_TIME_IN_MILLIS);
            }
        }
    };

    public VendAndMerViewHolder(View itemView) {
        super(itemView);

        // Views are looked up once here and reused by every later bind of this recycled holder.
        initVent();
        initMer();
        // A list that leaves the window (its screen destroyed) keeps its rows as children, so the
        // adapter's onViewDetachedFromWindow is not called for them: the row's own window events
        // stop the blink loop and start it again when the row is shown again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // mForecast is null until the first bind, and bind sets mContentDescription
                // together with it, so bindWindGusts only runs once both exist.
                if (mForecast != null) {
                    bindWindGusts(mForecast);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                clearWindGustsAnimation();
            }
        });
    }

    /**
     * The fields are set before populating because populateVent and populateMerData read the
     * context and content description from them, not from parameters.
     */
    public void bind(Forecast forecast, Context context, BulletinContentDescriptionV20 bulletinContentDescription) {
        mForecast = forecast;
        mContext = context;
        mContentDescription = bulletinContentDescription;

        populateVent(mForecast);
        populateMerData(mForecast);
    }

    private void initVent(){
        mVentTopText = itemView.findViewById(R.id.vent_top_text);
        mVentTopText.setTypeface(null,Typeface.BOLD);
        mItemWindVitesse = itemView.findViewById(R.id.item_wind_vitesse);
        mItemWindRafales = itemView.findViewById(R.id.item_wind_rafales);
        mItemWindStormImage = itemView.findViewById(R.id.item_wind_gusts_storm_iv);
        mitemWindDirectionImage = itemView.findViewById(R.id.item_wind_direction_image);
        mItemWindDirectionText = itemView.findViewById(R.id.item_wind_direction_text);
        mSaparator = itemView.findViewById(R.id.day_separator);
    }

    private void populateVent(Forecast forecast) {

        // A null forecast leaves every wind view as an earlier bind left it; the day check below
        // reads the field, which bind has just set to this same object.
        if (forecast != null) {
            //Set day / Night indicator
            if (mContentDescription.getDay(mForecast) == 1) {
                mVentTopText.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            } else {
                mVentTopText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hour_night_bg_color));
            }

            mItemWindVitesse.setText(mContentDescription.getWindSpeed(forecast));

            // Gusts are bound through bindWindGusts so that the window attach listener can redo
            // just this part, restarting or stopping the blink.
            bindWindGusts(forecast);

            mItemWindDirectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gris_2));
            mItemWindDirectionText.setText(mContentDescription.getWindDirection(forecast));

            // -1 means there is no speed colour; the drawable then also replaces a colour left by
            // an earlier bind.
            if (mContentDescription.getWindSpeedColor(forecast) != -1) {
                mItemWindVitesse.setBackgroundColor(mContentDescription.getWindSpeedColor(forecast));
            } else {
                mItemWindVitesse.setBackgroundResource(R.drawable.bulletin_box);
            }
            mItemWindVitesse.setTextColor(mContentDescription.getWindSpeedTextColor(forecast));


            mitemWindDirectionImage.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
            // -1 means there is no arrow; INVISIBLE keeps the arrow's space so the row layout does
            // not shift.
            if (mContentDescription.getWindDirectionImage(forecast) == -1) {
                mitemWindDirectionImage.setVisibility(View.INVISIBLE);
            } else {
                mitemWindDirectionImage.setImageResource(mContentDescription.getWindDirectionImage(forecast));
                mitemWindDirectionImage.setVisibility(View.VISIBLE);
            }
            mitemWindDirectionImage.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));

            //Set visible separator only if next item day is differ from current day item
            if (ScreenUtils.isSeparatorVisible(getPosition(), new ArrayList<>(mContentDescription.getForecastDateOffset().values()))) {
                // The else branch hides the separator with INVISIBLE, so it keeps its space either
                // way.
                mSaparator.setVisibility(View.VISIBLE);
            } else {
                mSaparator.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initMer() {
        mMerTopText = itemView.findViewById(R.id.mer_top_text);
        mMerTopText.setTypeface(null,Typeface.BOLD);
        mSignifigantHeight = itemView.findViewById(R.id.significant_hauteur);
        mSeaView = itemView.findViewById(R.id.mer_container);
        mMerVentHeight = itemView.findViewById(R.id.item_mer_hauteur);
        mMerVentPeriod = itemView.findViewById(R.id.item_mer_period);
        mHouleDirectionImage = itemView.findViewById(R.id.item_houle_direction_image);
        mHouleDirectionText = itemView.findViewById(R.id.item_houle_direction_text);
        mHouleHeight = itemView.findViewById(R.id.item_houle_hauteur);
        mHoulePeriod = itemView.findViewById(R.id.item_houle_period);
    }

    /**
     * Runs on every bind and on each window attach, so each call rewrites the gust text,
     * background, text colour and blink state from the forecast.
     */
    private void bindWindGusts(Forecast forecast) {
        mItemWindRafales.setText(mContentDescription.getWindMax(forecast));

        // The gust colour is shown only when a force is missing, or when the max force's nodeValue
        // exceeds the wind force's and is non-zero. With wind 10 and max 15 the box is coloured;
        // with both at 12 the plain box is used.
        if (forecast.getWindMaxForce() == null
                || forecast.getWindForce() == null
                || (forecast.getWindMaxForce().nodeValue() > forecast.getWindForce().nodeValue() && forecast.getWindMaxForce().nodeValue() != 0.0)) {
            if (mContentDescription.getWindMaxColor(forecast) != -1) {
                mItemWindRafales.setBackgroundColor(mContentDescription.getWindMaxColor(forecast));
            } else {
                mItemWindRafales.setBackgroundResource(R.drawable.bulletin_box);
            }
        } else {
            mItemWindRafales.setBackgroundResource(R.drawable.bulletin_box);
        }

        mItemWindRafales.setTextColor(mContentDescription.getWindMaxTextColor(forecast));

        //Handling storm risk
        handler.removeCallbacks(runnable);
        // The removeCallbacks just above keeps repeated binds from running two copies of the loop,
        // which would blink at double rate.
        if (forecast.getStormRisk() > MIN_STORM_RISK_VALUE) {
            handler.post(runnable);
        } else {
            // Below the threshold, any animation left from an earlier blink is cleared and the
            // gust text is forced back in front of the storm image.
            mItemWindStormImage.clearAnimation();
            mItemWindRafales.clearAnimation();
            mItemWindRafales.setVisibility(View.VISIBLE);
            mItemWindStormImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any exception while filling sea data is logged, and the steps after the failing one are
     * skipped, so those sea views keep their earlier values.
     */
    private void populateMerData(Forecast forecast){
        try {
            mSignifigantHeight.setText(mContentDescription.getWaveHeight(forecast));
            mSeaView.setVisibility(View.VISIBLE);

            mMerVentHeight.setText(mContentDescription.getWindSeaHeight(forecast));
            mMerVentPeriod.setText(mContentDescription.getWindSeaPeriode(forecast));
            mHouleDirectionText.setText(mContentDescription.getSeaDirection(forecast));
            mHouleHeight.setText(mContentDescription.getSeaHeight(forecast));
            mHoulePeriod.setText(mContentDescription.getSeaPeriode(forecast));
            // -1 means there is no swell arrow, and the image is then set to the transparent
            // colour resource.
            mHouleDirectionImage.setImageResource(mContentDescription.getSwellDirectionImage(forecast) == -1 ? android.R.color.transparent : mContentDescription.getSwellDirectionImage(forecast));
            mHouleDirectionImage.setRotation((float) mContentDescription.getSeaDirectionOrientation(forecast));
            mHouleDirectionImage.setColorFilter(mContentDescription.getSwellDirectionImage(forecast) != -1 ? mContext.getResources().getColor(R.color.bleu_bulletin_direction) : android.R.color.transparent);

            //Sea heights color
            mSignifigantHeight.setTextColor(mContentDescription.getWaveHeightTextColor(forecast));
            if (mContentDescription.getWaveHeightColor(forecast) != -1){
                mSignifigantHeight.setBackgroundColor(mContentDescription.getWaveHeightColor(forecast));
            }else{
                mSignifigantHeight.setBackgroundResource(R.drawable.bulletin_box);
            }

            mHouleHeight.setTextColor(mContentDescription.getSeaHeightTextColor(forecast));
            if (mContentDescription.getSeaHeightColor(forecast) != -1){
                mHouleHeight.setBackgroundColor(mContentDescription.getSeaHeightColor(forecast));
            }else{
                mHouleHeight.setBackgroundResource(R.drawable.bulletin_box);
            }
            mMerVentHeight.setTextColor(mContentDescription.getWindSeaHeightTextColor(forecast));
            if (mContentDescription.getWindSeaHeightColor(forecast) != -1){
                mMerVentHeight.setBackgroundColor(mContentDescription.getWindSeaHeightColor(forecast));
            }else{
                mMerVentHeight.setBackgroundResource(R.drawable.bulletin_box);
            }

            //Sea periods color
            mHoulePeriod.setBackgroundResource(R.drawable.bulletin_box);
            // The period boxes always use the plain drawable; no colour getter is consulted for
            // them.
            mMerVentPeriod.setBackgroundResource(R.drawable.bulletin_box);

            mHouleDirectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gris_2));
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Stops pending blink steps and clears running animations but leaves visibility as the last
     * step set it, so a row stopped mid-blink may still show the storm image until it is rebound.
     */
    public void clearWindGustsAnimation(){
        handler.removeCallbacks(runnable);
        mItemWindRafales.clearAnimation();
        mItemWindStormImage.clearAnimation();
    }
}
