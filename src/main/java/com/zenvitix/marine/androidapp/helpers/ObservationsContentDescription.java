/*
 * Formats a bulletin Observation into display text, drawable ids, arrow rotations and wind colors,
 * covering visibility, pressure and buoy wind direction alongside wind, temperature and weather.
 * Each text method reads the current unit preference from the UnitManager singleton when called.
 * Where the preference matches no case, each falls back to its knot, Celsius or meter branch.
 * Missing objects and -999 values generally show "-", except the gust text, which returns an empty
 * string. The wind color scale is loaded once in the constructor and used by the color and
 * direction-image methods.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.Observation;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.utils.MathUtils;

public class ObservationsContentDescription {

    private Context mContext;
    private ForecastReference mForecastReference;

    public ObservationsContentDescription(Context context) {
        mContext = context;
        // Loaded once per instance from the constructor's context; every color lookup below reuses
        // it.
        mForecastReference = ForecastReference.loadDefaultForecastReference(context);
    }

    public String getWindForce(Observation o) {

        if (o.getWindForce() == null) {
            return "-";
        } else {
            // The -999 test is on knots and gates every unit. Knots pass the raw value to
            // getShortNameWithPlural for the label and truncate the printed number.
            if (o.getWindForce().nodeValue() != -999.0) {
                switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                    case NODE:
                        return (int) o.getWindForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, o.getWindForce().nodeValue());
                    case MILE_PER_HOUR:
                        return (int) o.getWindForce().milePerHourValue() + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                    case KM_PER_HOUR:
                        return (int) o.getWindForce().kilometerPerHourValue() + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
                    case BFT:
                        return o.getWindForce().beaufortValue() + " " + UnitPreference.BFT.getShortName(mContext);
                    case METER_PER_SEC:
                        return (int) o.getWindForce().meterPerSecondValue() + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
                    default:
                        return (int) o.getWindForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, o.getWindForce().nodeValue());
                }

            } else {
                return "-";
            }
        }
    }

    public String getWindMaxForce(Observation o) {

        // Every absent case returns an empty string rather than "-": a null gust, a -999 gust, or
        // a gust not above the mean wind.
        if (o.getWindMaxForce() == null) {
            return "";
        } else {
            if (o.getWindMaxForce().nodeValue() != -999.0) {
                // The gust is shown only when it is strictly above the mean wind, when one exists.
                if (o.getWindForce() == null || o.getWindMaxForce().nodeValue() > o.getWindForce().nodeValue()) {

                    // Text starts with the semaphore_rafal string, then the value in the chosen
                    // unit, while the comparison above is always in knots. For example, a mean of
                    // 15 knots with a gust of 22 gives that label followed by 22 and the knot
                    // label, whereas a gust of 15 gives "".
                    switch (UnitManager.getInstance().getSpeedUnitPreference()) {
                        case NODE:
                            return mContext.getString(R.string.semaphore_rafal) + " " + (int) o.getWindMaxForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, o.getWindMaxForce().nodeValue());
                        case MILE_PER_HOUR:
                            return mContext.getString(R.string.semaphore_rafal) + " " + (int) o.getWindMaxForce().milePerHourValue() + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
                        case KM_PER_HOUR:
                            return mContext.getString(R.string.semaphore_rafal) + " " + (int) o.getWindMaxForce().kilometerPerHourValue() + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
                        case BFT:
                            return mContext.getString(R.string.semaphore_rafal) + " " + o.getWindMaxForce().beaufortValue() + " " + UnitPreference.BFT.getShortName(mContext);
                        case METER_PER_SEC:
                            return mContext.getString(R.string.semaphore_rafal) + " " + (int) o.getWindMaxForce().meterPerSecondValue() + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
                        default:
                            return mContext.getString(R.string.semaphore_rafal) + " " + (int) o.getWindMaxForce().nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, o.getWindMaxForce().nodeValue());
                    }

                } else {
                    return "";
                }

            } else {
                return "";
            }
        }
    }

    public String getAirTemperature(Observation o) {

        if (o.getAirTemperature() == null) {
            return "-";
        } else {
            // The -999 check is on Celsius for both units; the chosen value goes through arrondir
            // with 0 digits and an int cast, with the unit name appended directly.
            if (o.getAirTemperature().celsiusValue() != -999.0) {
                switch (UnitManager.getInstance().getTemperatureUnitPreference()) {

                    case CELSIUS_DECREE:
                        return (int) MathUtils.arrondir(o.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                    case FAHRENHEIT_DEGREE:
                        return (int) MathUtils.arrondir(o.getAirTemperature().fahrenheitValue(), 0) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
                    default:
                        return (int) MathUtils.arrondir(o.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
                }
            } else {
                return "-";
            }
        }
    }

    public String getVisibility(Observation o) {

        if (o.getVisibility() == null) {
            return "-";
        } else {
            // Absence is tested on nauticalMileValue, so a -999 there shows "-" in every unit.
            if (o.getVisibility().nauticalMileValue() != -999.0) {
                switch (UnitManager.getInstance().getDistanceUnitPreference()) {
                    case METER:
                        int meter = (int) MathUtils.arrondir(o.getVisibility().meterValue(), 0);
                        String metterString = UnitPreference.METER.getShortName(mContext);
                        // From 5000 m up, the integer division gives whole kilometres with a
                        // literal " km" label, e.g. 7600 m shows "7 km"; below that, the meter
                        // short name is used, e.g. 4999 m stays in meters.
                        return meter >= 5000 ? meter / 1000 + " km" : meter + " " + metterString;
                    case MILES:
                        return (int) MathUtils.arrondir(o.getVisibility().mileValue(), 0) + " " + UnitPreference.MILES.getShortName(mContext);
                    case NAUTIQUE_MILES:
                        return (int) MathUtils.arrondir(o.getVisibility().nauticalMileValue(), 0) + " " + UnitPreference.NAUTIQUE_MILES.getShortName(mContext);
                    default:
                        // This fallback always prints meters and never switches to kilometres,
                        // unlike the METER case.
                        return (int) MathUtils.arrondir(o.getVisibility().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
                }
            } else {
                return "-";
            }
        }
    }

    public String getPressure(Observation o) {
        // Both -999 and 0 give "-"; any other pressure is printed as is, with no unit appended.
        if (o.getPressure() == -999 || o.getPressure() == 0) {
            return "-";
        } else {
            return String.valueOf(o.getPressure());
        }
    }

    public int getWindDirectionOrientation(Observation o) {
        // A null wind force is checked before reading knots, giving 0 rotation just like the 999,
        // -999 and calm cases.
        if (o.getWindDirection().degreeValue() != 999 && o.getWindDirection().degreeValue() != -999 && o.getWindForce() != null && o.getWindForce().nodeValue() != 0) {
            return (int) o.getWindDirection().degreeValue();
        } else {
            return 0;
        }
    }


    public int getBouyWindDirectionOrientation(Observation o) {
        // Uses the buoy's direction but the observation's own wind force for the calm test.
        if (o.getBuoyWindDirection().degreeValue() != 999 && o.getBuoyWindDirection().degreeValue() != -999 && o.getWindForce().nodeValue() != 0) {
            return (int) o.getBuoyWindDirection().degreeValue();
        } else {
            return 0;
        }
    }

    public String getBouyWindDirection(Observation o) {
        if (o.getBuoyWindDirection().degreeValue() != 999 && o.getBuoyWindDirection().degreeValue() != -999 && o.getWindForce().nodeValue() != 0) {
            // Degrees are truncated by the int cast and followed by the direction preference's
            // string form; the excluded cases give " - " with surrounding spaces.
            return (int) o.getBuoyWindDirection().degreeValue() + " " + UnitManager.getInstance().getDirectionUnitPreference();
        } else {
            return " - ";
        }
    }


    public int getWindSpeedColor(Observation observ) {
        // A result of -1 is what the image methods below treat as no wind color.
        return mForecastReference.getWindColor(observ.getWindForce());
    }

    public int getWindDirectionImage(Observation o) {
        int imageReference = R.drawable.meteo_live_icn_vent; //Default wind arrow

        // First match wins, using bulletin variable icons for 999; -999 yields -1, which is not a
        // resource id, and a null wind force counts as calm.
        if (o.getWindDirection().degreeValue() == 999 && getWindSpeedColor(o) == -1) { //Variable, no wind color
            imageReference = R.drawable.bulletin_img_direction_vent_variable_filet;
        } else if (o.getWindDirection().degreeValue() == 999 && getWindSpeedColor(o) != -1) {
            //Variable with a wind color
            imageReference = R.drawable.bulletin_img_direction_vent_variable;
        } else if (o.getWindDirection().degreeValue() == -999) { //No image
            imageReference = -1;
        } else if (o.getWindForce() == null || o.getWindForce().nodeValue() == 0) {
            imageReference = R.drawable.meteo_live_icn_pas_vent;
        } else if (getWindSpeedColor(o) == -1) {
            imageReference = R.drawable.meteo_live_icn_vent_filet;
        }
        return imageReference;
    }


    public int getBuoyWindDirectionImage(Observation o) {
        int imageReference = R.drawable.meteo_live_icn_vent; //Default wind arrow

        // Same check order using the buoy direction; the calm test reads the observation's wind
        // force.
        if (o.getBuoyWindDirection().degreeValue() == 999 && getWindSpeedColor(o) == -1) { //Variable, no wind color
            imageReference = R.drawable.bulletin_img_direction_vent_variable_filet;
        } else if (o.getBuoyWindDirection().degreeValue() == 999 && getWindSpeedColor(o) != -1) {
            //Variable with a wind color
            imageReference = R.drawable.bulletin_img_direction_vent_variable;
        } else if (o.getBuoyWindDirection().degreeValue() == -999) { //No image
            imageReference = -1;
        } else if (o.getWindForce().nodeValue() == 0) {
            imageReference = R.drawable.meteo_live_icn_pas_vent;
        } else if (getWindSpeedColor(o) == -1) {
            imageReference = R.drawable.meteo_live_icn_vent_filet;
        }
        return imageReference;
    }

    public int getWeatherImage(Observation o) {
        // Null or empty nebulosity gives -1 instead of a lookup; otherwise the name gets an "n_"
        // prefix at night, and getIdentifier returns 0 if no drawable matches.
        if (o.getNebulosity() != null && !o.getNebulosity().isEmpty()) {
            String imgPath = "drawable/" + o.getNebulosity();

            if (!o.isDay()) {
                imgPath = "drawable/n_" + o.getNebulosity();
            }

            int resID = mContext.getResources().getIdentifier(imgPath, null, mContext.getPackageName());
            return resID;
        } else {
            return -1;
        }
    }

    public String getWindSeaHeight(double seaHeight) {
        // METER returns the raw double as text, e.g. 2.0 gives "2.0". FOOT multiplies by 3.2808399
        // feet per meter, giving 6.5616798 for 2.0, then applies arrondir with 0 digits and an int
        // cast.
        switch (UnitManager.getInstance().getHeightUnitPreference()) {
            case METER:
                return seaHeight + "";

            case FOOT:
                return (int) MathUtils.arrondir(seaHeight * 3.2808399, 0) + "";

            default:
                return seaHeight + "";
        }
    }
}
