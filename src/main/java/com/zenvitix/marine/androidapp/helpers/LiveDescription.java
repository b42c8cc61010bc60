/*
 * Turns one Forecast at a time into display strings, drawable resource ids, arrow rotations and
 * colors for a live weather view. Each text method reads the user's unit choice from the
 * UnitManager singleton at call time, so the same forecast formats differently after a preference
 * change. When the preference matches no case, each one falls back to its knot, Celsius or meter
 * branch. Values of -999, and 999 or -999 for direction, get special handling instead of being
 * formatted. Image and color lookups go through the ForecastReference loaded once when the object
 * is built.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.live.Forecast;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.utils.MathUtils;

public class LiveDescription {

    private static final String TAG = "LiveDescription";

    /**
     * Context used for unit labels and resource lookups; replacing it through setContext does not
     * reload mForecastReference, which keeps the one loaded from the constructor's context.
     */
    private Context mContext;
    private Live mLive;

    private ForecastReference mForecastReference;

    public LiveDescription(Live live, Context context) {
        mLive = live;
        mContext = context;

        // Loaded once here; every wind color and sea-state image lookup below reuses this
        // reference.
        mForecastReference = ForecastReference.loadDefaultForecastReference(context);
    }

    /**
     * Wind Description
     */
    public String getWindDirection(Forecast f) {

        // The direction goes through MathUtils.arrondir with 0 digits and an int cast only to test
        // for the 999 and -999 markers, which yield an empty string rather than "-".
        switch ((int) MathUtils.arrondir(f.getWindDirection().degreeValue(), 0)) {

            case 999:
            case (-999):
                return "";

            default:
                switch (UnitManager.getInstance().getDirectionUnitPreference()) {
                    case DEGREE:
                        // Unlike the switch key, this plain int cast truncates, so 359.7 degrees
                        // prints as "359°".
                        return (int) f.getWindDirection().degreeValue() + "°";
                    case ROSA_8:
                        return UnitManager.getInstance().getCompassRose8Name(f.getWindDirection().compassRose8Value(), mContext);
                    case ROSA_16:
                        return UnitManager.getInstance().getCompassRose16Name(f.getWindDirection().compassRose16Value(), mContext);
                    default:
                        return (int) f.getWindDirection().degreeValue() + "°";
                }
        }
    }

    /**
     * Get the current forecast's wind force
     */
    public String getWindForce(Forecast f) {

        // A missing wind force and a knot value of -999 both show "-"; the -999 test is on knots,
        // so it gates every unit branch.
        if (f.getWindForce() == null) {
            return "-";
        } else {
            if (f.getWindForce().nodeValue() != -999.0) {
                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case NODE:
                        // Only knots pass the raw double to getShortNameWithPlural so the label
                        // can agree in number with the value, e.g. 1.0 versus 12.0, while the
                        // printed number is truncated by the int cast.
                        return (int) f.getWindForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindForce().nodeValue());
                    case MILE_PER_HOUR:
                        return (int) f.getWindForce().milePerHourValue() + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                    case KM_PER_HOUR:
                        return (int) f.getWindForce().kilometerPerHourValue() + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
                    case BFT:
                        // The Beaufort value is concatenated without a cast, so it prints in
                        // whatever form beaufortValue returns.
                        return f.getWindForce().beaufortValue() + " " + UnitPreference.BFT.getShortName(mContext);
                    case METER_PER_SEC:
                        return (int) f.getWindForce().meterPerSecondValue() + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
                    default:
                        return (int) f.getWindForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindForce().nodeValue());
                }

            } else {
                return "-";
            }
        }
    }

    /**
     * Get the current forecast's wind force max
     */
    public String getWindMaxForce(Forecast f) {

        if (f.getWindMaxForce() == null) {
            return "-";
        } else {
            // Same rules as getWindForce, applied to the maximum wind force.
            if (f.getWindMaxForce().nodeValue() != -999.0) {
                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case NODE:
                        return (int) f.getWindMaxForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindMaxForce().nodeValue());
                    case MILE_PER_HOUR:
                        return (int) f.getWindMaxForce().milePerHourValue() + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                    case KM_PER_HOUR:
                        return (int) f.getWindMaxForce().kilometerPerHourValue() + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
                    case BFT:
                        return f.getWindMaxForce().beaufortValue() + " " + UnitPreference.BFT.getShortName(mContext);
                    case METER_PER_SEC:
                        return (int) f.getWindMaxForce().meterPerSecondValue() + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
                    default:
                        return (int) f.getWindMaxForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindMaxForce().nodeValue());
                }

            } else {
                return "-";
            }
        }
    }

    /**
     * Get the current forecast's air temperature
     *
     * @return air temperature
     */
    public String getAirTemperature(Forecast f) {

        if (f.getAirTemperature() == null) {
            return "-";
        } else {
            // The -999 check uses the Celsius value even when Fahrenheit is chosen; the shown
            // value goes through arrondir with 0 digits and an int cast, and the unit short name
            // is appended with no space.
            if (f.getAirTemperature().celsiusValue() != -999.0) {
                switch (UnitManager.getInstance().getTemperatureUnitPreference()) {

                    case CELSIUS_DECREE:
                        return (int) MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                    case FAHRENHEIT_DEGREE:
                        return (int) MathUtils.arrondir(f.getAirTemperature().fahrenheitValue(), 0) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
                    default:
                        return (int) MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                }
            } else {
                return "-";
            }
        }
    }


    /**
     * param AirFeelTemperature value
     */
    public String getAirFeelTemperature(Forecast f) {

        if (f.getAirFeelTemperature() == null) {
            return "-";
        } else {
            // Same formatting and Celsius-based absence check as getAirTemperature, applied to the
            // felt temperature.
            if (f.getAirFeelTemperature().celsiusValue() != -999.0) {
                switch (UnitManager.getInstance().getTemperatureUnitPreference()) {

                    case CELSIUS_DECREE:
                        return (int) MathUtils.arrondir(f.getAirFeelTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                    case FAHRENHEIT_DEGREE:
                        return (int) MathUtils.arrondir(f.getAirFeelTemperature().fahrenheitValue(), 0) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
                    default:
                        return (int) MathUtils.arrondir(f.getAirFeelTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                }
            } else {
                return "-";
            }
        }
    }

    /**
     * param PrecipitationRisk value
     */
    public String getPrecipitationRisk(Forecast f) {

        // Only an int risk of -999 shows "-"; any other value, including 0, is printed with a
        // percent sign, e.g. 40 gives "40%".
        if (f.getPrecipitationRisk() == -999) {
            return "-";
        } else {
            return f.getPrecipitationRisk() + "%";
        }
    }


    /**
     * Swell Description
     */

    /**
     * param SwellHeight value
     */
    public String getSwellHeight(Forecast f) {

        if (f.getSwellHeight() == null) {
            return "-";
        } else {
            // Values above 10 m are shown as whole numbers and the rest with one decimal via
            // arrondir. The threshold is always tested on meterValue, so in feet the switch
            // happens above 10 m rather than 10 ft; for example, 9 m, about 29.5 ft, keeps one
            // decimal.
            if (f.getSwellHeight().meterValue() != -999.0) {
                switch (UnitManager.getInstance().getHeightUnitPreference()) {
                    case METER:
                        if (f.getSwellHeight().meterValue() > 10) {

                            return (int) MathUtils.arrondir(f.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
                        } else {
                            return MathUtils.arrondir(f.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
                        }
                    case FOOT:
                        if (f.getSwellHeight().meterValue() > 10) {
                            return (int) MathUtils.arrondir(f.getSwellHeight().feetValue(), 0) + " " + UnitPreference.FOOT.getShortName(mContext);
                        } else {
                            return MathUtils.arrondir(f.getSwellHeight().feetValue(), 1) + " " + UnitPreference.FOOT.getShortName(mContext);
                        }

                    default:
                        if (f.getSwellHeight().meterValue() > 10) {

                            return (int) MathUtils.arrondir(f.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
                        } else {
                            return MathUtils.arrondir(f.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
                        }
                }
            } else {
                return "-";
            }

        }
    }


    public int getWeatherImage(Forecast f) {
        // The resource name is the nebulosity code itself, with an "n_" prefix at night;
        // getIdentifier returns 0 when no drawable has that name.
        String imgPath = "drawable/" + f.getNebulosity();

        if (!f.isDay()) {
            imgPath = "drawable/n_" + f.getNebulosity();
        }

        int resID = getContext().getResources().getIdentifier(imgPath, null, getContext().getPackageName());
        return resID;
    }

    public int getWindDirectionOrientation(Forecast f) {
        // Returns the arrow rotation in degrees, or 0 for the 999 and -999 markers or for 0 knots,
        // so those cases draw unrotated.
        if (f.getWindDirection().degreeValue() != 999 && f.getWindDirection().degreeValue() != -999 && f.getWindForce().nodeValue() != 0) {
            return (int) f.getWindDirection().degreeValue();
        } else {
            return 0;
        }
    }


    /**
     * Both int getters truncate the knot value, so a -999 marker comes back as -999.
     */
    public int getWindMaxForceInt(Forecast f) {
        return (int) f.getWindMaxForce().nodeValue();
    }
    public int getWindForceInt(Forecast f) {
        return (int) f.getWindForce().nodeValue();
    }


    /**
     * Getter & Setter
     */

    public Context getContext() {
        return mContext;
    }

    public Live getLive() {
        return mLive;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setLive(Live mLive) {
        this.mLive = mLive;
    }

    public int getWindSpeedColor(Forecast forecast) {
        // The color comes from mForecastReference's wind scale; the image methods below treat a
        // result of -1 as no color.
        return mForecastReference.getWindColor(forecast.getWindForce());
    }

    public int getWindMaxSpeedColor(Forecast forecast) {
        return mForecastReference.getWindColor(forecast.getWindMaxForce());
    }

    public int getSimpleWindMaxColor(Forecast f) {
        return mForecastReference.getWindColor(f.getWindForce());
    }

    public int getSimpleWindMaxTextColor(Forecast f) {
        return mForecastReference.getWindTextColor(f.getWindForce());
    }

    public int getSeaStateImage(Forecast f) {

        // The reference's image name for the sea state code has ".png" removed and is prefixed
        // with "houle_" to form a drawable name; getIdentifier gives 0 if none matches.
        String imgPath = "drawable/houle_" + mForecastReference.getSeaStateImage(f.getSeaStateCode()).replace(".png", "");
        int resId = mContext.getResources().getIdentifier(imgPath, null, mContext.getPackageName());

        return resId;
    }

    public int getWindDirectionImage(Forecast f) {
        int imageReference = R.drawable.meteo_live_icn_vent; //Default wind arrow

        // Checks run in order and the first match wins. 999 gives a variable icon chosen by
        // whether a wind color exists, and -999 gives -1, which is not a resource id. 0 knots
        // gives the calm icon, a missing color gives the outline arrow, and anything else keeps
        // the default arrow. For example, 180 degrees at 0 knots gets the calm icon whatever its
        // color.
        if (f.getWindDirection().degreeValue() == 999 && getWindSpeedColor(f) == -1) { //Variable, no wind color


            imageReference = R.drawable.meteo_live_icn_vent_variable_filet;

        } else if (f.getWindDirection().degreeValue() == 999 && getWindSpeedColor(f) != -1) {
            //Variable with a wind color
            imageReference = R.drawable.meteo_live_icn_vent_variable;

        } else if (f.getWindDirection().degreeValue() == -999) { //No image
            imageReference = -1;
        } else if (f.getWindForce().nodeValue() == 0) {
            imageReference = R.drawable.meteo_live_icn_pas_vent;
        } else if (getWindSpeedColor(f) == -1) {
            imageReference = R.drawable.meteo_live_icn_vent_filet;

        }

        return imageReference;
    }

}
