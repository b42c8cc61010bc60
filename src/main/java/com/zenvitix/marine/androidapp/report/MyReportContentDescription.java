/*
 * Turns raw report values into values ready for display. It produces height and speed text in the
 * units chosen in UnitManager, read again on every call, and wave-height drawables looked up
 * through the stored context. It also gives wind colours from the ForecastReference and rotation
 * angles for the wind-direction image. The adapter builds one instance and shares it across all
 * rows.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.report.Reports;
import com.zenvitix.marine.core.model.units.AngleUnit;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.utils.MathUtils;

import java.util.Locale;

public class MyReportContentDescription
{
    private Context mContext;
    private ForecastReference mForecastReference;
    /**
     * Nine compass angles in 45-degree steps, indexed by a direction sector; index 0 and index 8
     * both mean north.
     */
    private int[] degreeArr = { 0, 45, 90, 135, 180, 225, 270, 315, 360 };
    public MyReportContentDescription(Context context, ForecastReference forecastReference) {
        mContext = context;
        mForecastReference = forecastReference;
    }

    public double getWindDirectionOrientation(Reports model) {
        // The direction value, converted by Integer.valueOf, is used as an index; for example, 3
        // gives 135 degrees. Values outside 0–8 throw ArrayIndexOutOfBoundsException.
        return degreeArr[Integer.valueOf(model.getDirectionVent())];
    }

    public String getWindSeaHeight(double hauteurDhouleValue) {
        String mseaHeight = null;
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case FOOT:
                // 3.28083990 is the number of feet in a metre. For example, 2.0 m gives about 6.56
                // ft, which then passes through `MathUtils.arrondir` with 0 digits and an int cast
                // before it is turned into text.
                mseaHeight = "" + (int) (MathUtils.arrondir(hauteurDhouleValue * 3.28083990, 0));
                break;
            case METER:
            default:
                // Metres are shown as the double's own string, with no formatting; for example,
                // 1.5 gives "1.5". This branch is also used for any other height preference.
                mseaHeight = "" + hauteurDhouleValue;
                break;
        }
        return mseaHeight;
    }

    public String getWindSpeed(long speedVal) {
        SpeedUnit speedUnit;
        String speedText = "";
        switch (UnitManager.getInstance().getSpeedUnitPreference()) {
            case METER_PER_SEC:
                // Each branch wraps the raw value in a SpeedUnit and reads back the value in the
                // unit it needs.
                speedUnit = new SpeedUnit(speedVal);
                // Formatted to two decimals in the default locale, so the decimal separator can be
                // a comma.
                speedText = String.format(Locale.getDefault(), "%.2f", speedUnit.meterPerSecondValue());
                break;
            case KM_PER_HOUR:
                speedUnit = new SpeedUnit(speedVal);
                speedText = String.format(Locale.getDefault(), "%.2f", speedUnit.kilometerPerHourValue());
                break;
            case NODE:
                speedUnit = new SpeedUnit(speedVal);
                speedText = String.format(Locale.getDefault(), "%.2f", speedUnit.nodeValue());
                break;
            case MILE_PER_HOUR:
                speedUnit = new SpeedUnit(speedVal);
                speedText = String.format(Locale.getDefault(), "%.2f", speedUnit.milePerHourValue());
                break;
            case BFT:
                speedUnit = new SpeedUnit(speedVal);
                // The Beaufort value is concatenated as it is, with no decimal formatting.
                speedText = "" + speedUnit.beaufortValue();
                break;
            // A preference that matches no case gets the same formatting as NODE.
            default:
                speedUnit = new SpeedUnit(speedVal);
                speedText = String.format(Locale.getDefault(), "%.2f", speedUnit.nodeValue());
                break;
        }
        return speedText;
    }

    public Drawable getWaveHeightImageResource(int hauteurDhoule) {
        Drawable drawable = null;
        // Levels map in pairs: 0–1, 2–3, 4–5 and 6–7 each share an image, and 8–13 all share the
        // last one. Any other value, negatives included, falls back to the first image.
        switch (hauteurDhoule) {
            case 0:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_01_calme);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_01_calme);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_02_ridee_belle);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_02_ridee_belle);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_03_peuagitee_agitee);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_03_peuagitee_agitee);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_04_forte_tresforte);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_04_forte_tresforte);
                break;
            case 8:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            case 9:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            case 10:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            case 11:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            case 12:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            case 13:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_05_grosse_enorme);
                break;
            default:
                drawable = ContextCompat.getDrawable(mContext,R.drawable.houle_01_calme);
                break;
        }
        return drawable;
    }

    public int getSimpleWindMaxColor(double speed) {
        return mForecastReference.getWindTextColor(speed);
    }

    public int getWindSpeedColor(SpeedUnit speed) {
        // A null speed returns -1 without looking anything up in the reference.
        return speed != null ? mForecastReference.getWindColor(speed) : -1;
    }

    public int getWindDirectionOrientation(AngleUnit direction, SpeedUnit speed) {
        // A null direction, or a direction of exactly 999.0 or -999.0 degrees, yields 0.
        if (direction == null || direction.degreeValue() == 999.0 || direction.degreeValue() == -999.0) {
            return 0;
        } else {
            // When a direction is present, a speed of zero also yields 0, so `speed` must not be
            // null here. Otherwise the degrees are truncated; for example, 247.8 becomes 247.
            if (speed.nodeValue() == 0.0) { return 0; }
            else { return (int) direction.degreeValue(); }}
    }

    public int getWindDirectionImage () {
        // Returns the same drawable whatever the report says.
        return R.drawable.bulletin_img_direction_vent;
    }
}
