/*
 * Turns the forecasts of one bulletin into the strings, colors and drawable ids a forecast screen
 * shows, including one day list per extra forecast model the bulletin carries. Unit-dependent text
 * follows the preferences read from the UnitManager singleton at each call, so a changed
 * preference shows on the next call. Colors and some images come from the ForecastReference. Dates
 * are formatted and daily forecasts sliced using the entity's timezone and mCurrentDate. Numeric
 * fields use -999 as a missing marker, and for directions 999 means variable.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.Ephemeride;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.androidapp.data.model.bulletin.OtherAppForecast;
import com.zenvitix.marine.core.model.bulletin.Slack;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.utils.DateUtils;
import com.zenvitix.marine.core.utils.MathUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class OtherModelContentDescriptionV20 {
	
	/******************************* ATTRIBUTS *******************************/
	private Bulletin<?> mBulletin;
	/**
	 * Supplies the timezone for every date calculation and the swell, tide and tide-coefficient
	 * visibility flags; replaceable through setEntity.
	 */
	private Entity mEntity;
	private Context mContext;
	/**
	 * Maps wind force, sea height, cloud cover, storm risk and sea state to colors and image ids;
	 * kept for the object's lifetime.
	 */
	private ForecastReference mForecastReference;
	/**
	 * Reference date passed to the bulletin when it slices forecasts into days; setCurrentDate
	 * changes what the day accessors return.
	 */
	private Date mCurrentDate;
	/**
	 * Reused buffer: getAllModelForecast clears and refills this same list and returns it, so a
	 * list obtained earlier changes when the method is called again.
	 */
	private ArrayList<List<Forecast>> mAllModelDailyForecast =new ArrayList<List<Forecast>>();

    /**
     * Taken from the bulletin once in the constructor and drives how many lists
     * getAllModelForecast builds.
     */
    private List<OtherAppForecast> mOtherAppForecast;
	/**
	 * Also captured only in the constructor, so it keeps describing the first bulletin even after
	 * setBulletin.
	 */
	private LinkedHashMap<String,Integer> forecastDateOffset;

	/******************************* TAG *******************************/
	private static final String TAG = "BulletinContentDescription";
	
	/******************************* CONSTRUCTEUR *******************************/
	
	public OtherModelContentDescriptionV20(Bulletin inBulletin, Entity inEntity, Date inCurrentDate, Context inContext, ForecastReference inForecastReference) {
		mBulletin = inBulletin;
		mEntity = inEntity;
		mContext = inContext;
		mCurrentDate = inCurrentDate;
		mForecastReference = inForecastReference;
		// The extra models and the date offsets are read here from the bulletin passed in, so they
		// match that bulletin only.
		mOtherAppForecast =mBulletin.getOtherAppForecast();
		forecastDateOffset =mBulletin.getForecastDateOffset();

	}
	
	
	/******************************* ACCESSEURS *******************************/
	
	public int getNumberDayDates() {
		// The daily list is rebuilt from the bulletin on every call, using mCurrentDate and the
		// entity timezone, so it reflects the latest setters.
		return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).size();
	}
	
	public Date getStartDate(int index) {
		// Indexes the same freshly built daily list, so index must be below getNumberDayDates()
		// for the same date and entity.
		return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(index).getDate();
	}

	public Date getEndDate(int index) {
		return mBulletin.getDailyForecasts(mCurrentDate, mEntity.getTimezone()).get(index).getEndDate();
	}

	public List<Forecast> getForecastList() {
		return mBulletin.getForecasts();
	}

	/**
	 * Keyed on the mean wind force rather than the max force, so it returns the same color as
	 * getWindSpeedColor.
	 */
	public int getSimpleWindMaxColor(Forecast f) {
		return mForecastReference.getWindColor(f.getWindForce());
	}

	public int getSimpleWindMaxTextColor(Forecast f) {
		return mForecastReference.getWindTextColor(f.getWindForce());
	}

	public int getWindSpeedColor(Forecast f) {
		return mForecastReference.getWindColor(f.getWindForce());
	}
	
	public int getWindMaxColor(Forecast f) {
		return mForecastReference.getWindColor(f.getWindMaxForce());
	}
	
	public int getWindSpeedTextColor(Forecast f) {
		return mForecastReference.getWindTextColor(f.getWindForce());
	}
	
	public int getWindMaxTextColor(Forecast f) {
		return mForecastReference.getWindTextColor(f.getWindMaxForce());
	}
	
	public int getSeaHeightColor(Forecast f) {
		return mForecastReference.getSeaColor(f.getSwellHeight());
	}
	
	public int getSeaHeightTextColor(Forecast f) {
		return mForecastReference.getSeaTextColor(f.getSwellHeight());
	}
	
	public int getWindSeaHeightColor(Forecast f) {
		return mForecastReference.getSeaColor(f.getWindWaveHeight());
	}
	
	public int getWindSeaHeightTextColor(Forecast f) {
		return mForecastReference.getSeaTextColor(f.getWindWaveHeight());
	}
	
	public int getCloudColor(Forecast f) {
		return mForecastReference.getCloudCoverColor(mContext, f);
	}
	
	public int getCloudTextColor(Forecast f) {
		return mForecastReference.getCloudCoverTextColor(mContext, f);
	}
	
	public int getStormColor(Forecast f) {
		return mForecastReference.getStormRiskColor(mContext, f);
	}
	
	public int getStormTextColor(Forecast f) {
		return mForecastReference.getStormRiskTextColor(mContext, f);
	}
	
	public int getWaveHeightColor(Forecast f) {
		return mForecastReference.getSeaColor(f.getWaveHeight());
	}
	
	public int getWaveHeightTextColor(Forecast f) {
		return mForecastReference.getSeaTextColor(f.getWaveHeight());
	}
	
	public int getDay(Forecast f) {
		return f.getDay();
	}
	
	// -999 marks a missing value, 999 a variable direction
	public String getWindSpeed(Forecast f) {
		// A missing wind force gives an empty cell here, unlike getWindSpeedWithUnit, which shows
		// "-".
		if (f.getWindForce() == null || f.getWindForce().nodeValue() == -999.0) {
			return "";
		}
		// Rounds to the nearest whole number in the preferred unit, e.g. 12.5 kn prints "13";
		// Beaufort is printed as given, and any other preference falls back to knots.
		switch (UnitManager.getInstance().getSpeedUnitPreference()) {
		case NODE:
			return "" + (int)  Math.round(f.getWindForce().nodeValue());
		case MILE_PER_HOUR:
			return "" + (int)  Math.round(f.getWindForce().milePerHourValue());
		case KM_PER_HOUR:
			return "" + (int)  Math.round(f.getWindForce().kilometerPerHourValue());
		case BFT:
			return "" + f.getWindForce().beaufortValue();
		case METER_PER_SEC:
			return "" + (int)  Math.round(f.getWindForce().meterPerSecondValue());
		default:
			return "" + (int)  Math.round(f.getWindForce().nodeValue());
		}
	}
	public String getWindSpeedWithUnit(Forecast f) {
		// Missing speed shows "-" so a labelled value never renders as just a unit.
		if (f.getWindForce() == null || f.getWindForce().nodeValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getSpeedUnitPreference()) {
		case NODE:
			// Only the knot label is plural-aware; it receives the unrounded knot value to choose
			// singular or plural, while the other units use a fixed short name.
			return (int) MathUtils.arrondir(f.getWindForce().nodeValue(),0) + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindForce().nodeValue());
		case MILE_PER_HOUR:
			return (int) MathUtils.arrondir(f.getWindForce().milePerHourValue(),0) + " " + UnitPreference.MILE_PER_HOUR.getShortName(mContext);
		case KM_PER_HOUR:
			return (int) MathUtils.arrondir(f.getWindForce().kilometerPerHourValue(),0) + " " + UnitPreference.KM_PER_HOUR.getShortName(mContext);
		case BFT:
			return String.valueOf(f.getWindForce().beaufortValue()) + " " + UnitPreference.BFT.getShortName(mContext);
		case METER_PER_SEC:
			return (int) MathUtils.arrondir(f.getWindForce().meterPerSecondValue(),0) + " " + UnitPreference.METER_PER_SEC.getShortName(mContext);
		default:
			return (int) MathUtils.arrondir(f.getWindForce().nodeValue(),0) + " " + UnitPreference.NODE.getShortNameWithPlural(mContext, f.getWindForce().nodeValue());
		}
	}
	
	public String getWindMax(Forecast f) {
		// Same empty-string rule as getWindSpeed, applied to the gust (max) force.
		if (f.getWindMaxForce() == null || f.getWindMaxForce().nodeValue() == -999.0) {
			return "";
		}
		if (f.getWindMaxForce() != null) {
			switch (UnitManager.getInstance().getSpeedUnitPreference()) {
			case NODE:
				return "" + (int)  Math.round(f.getWindMaxForce().nodeValue());
			case MILE_PER_HOUR:
				return "" + (int)  Math.round(f.getWindMaxForce().milePerHourValue());
			case KM_PER_HOUR:
				return "" + (int)  Math.round(f.getWindMaxForce().kilometerPerHourValue());
			case BFT:
				return "" + f.getWindMaxForce().beaufortValue();
			case METER_PER_SEC:
				return "" + (int)  Math.round(f.getWindMaxForce().meterPerSecondValue());
			default:
				return "" + (int)  Math.round(f.getWindMaxForce().nodeValue());
			}
		}
		return String.valueOf(0);
	}
	
	public String getWindDirection(Forecast f) {
		// Both a missing value and a variable direction give an empty string;
		// getWindDirectionImage is the method that tells the two apart.
		if (f.getWindDirection() == null || f.getWindDirection().degreeValue() == -999.0
				|| f.getWindDirection().degreeValue() == 999.0) {
			return "";
		}
		// Degrees are rounded to whole numbers and suffixed with "°"; the compass modes delegate
		// naming to UnitManager with the 8 or 16 sector index.
		switch (UnitManager.getInstance().getDirectionUnitPreference()) {
		case DEGREE:
			return (int)MathUtils.arrondir(f.getWindDirection().degreeValue(), 0) + "°";
		case ROSA_8:
			return UnitManager.getInstance().getCompassRose8Name(f.getWindDirection().compassRose8Value(),mContext);
		case ROSA_16:
			return UnitManager.getInstance().getCompassRose16Name(f.getWindDirection().compassRose16Value(),mContext);
		default:
			return (int)MathUtils.arrondir(f.getWindDirection().degreeValue(), 0) + "°";
		}
	}
	
	public String getSeaDirection(Forecast f) {
		// Unlike the wind check, the swell direction is rounded to whole degrees before it is
		// compared with the markers.
		if (f.getSwellDirection() == null || (int) MathUtils.arrondir(f.getSwellDirection().degreeValue(), 0) == 999
				|| ((int) MathUtils.arrondir(f.getSwellDirection().degreeValue(), 0) == -999)) {
			return "";
		}
		switch (UnitManager.getInstance().getDirectionUnitPreference()) {
		case DEGREE:
			return (int)MathUtils.arrondir(f.getSwellDirection().degreeValue(), 0) + "°";
		case ROSA_8:
			return UnitManager.getInstance().getCompassRose8Name(f.getSwellDirection().compassRose8Value(),mContext);
		case ROSA_16:
			return UnitManager.getInstance().getCompassRose16Name(f.getSwellDirection().compassRose16Value(),mContext);
		default:
			return (int)MathUtils.arrondir(f.getSwellDirection().degreeValue(), 0) + "°";
		}
	}
	
	public String getSeaHeight(Forecast f) {
		// Missing swell height shows "-".
		if (f.getSwellHeight() == null || f.getSwellHeight().meterValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			// Heights strictly between 0 and 10 keep one decimal and all others are whole numbers,
			// e.g. 2.34 m keeps a decimal while 12.6 m prints as a whole number; zero and
			// negatives also print whole.
			if( f.getSwellHeight().meterValue() < 10 && f.getSwellHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getSwellHeight().meterValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getSwellHeight().meterValue(), 0);
		case FOOT:
			// The threshold is tested on the feet value, so a 2 m swell (about 6.6 ft) keeps one
			// decimal in feet while a 4 m swell (about 13 ft) prints whole.
			if( f.getSwellHeight().feetValue() < 10 && f.getSwellHeight().feetValue() > 0 )
				return "" + MathUtils.arrondir(f.getSwellHeight().feetValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getSwellHeight().feetValue(), 0);
		default:
			if( f.getSwellHeight().meterValue() < 10 && f.getSwellHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getSwellHeight().meterValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getSwellHeight().meterValue(), 0);
		}
	}
	
	/**
	 * Same thresholds as getSeaHeight, with a space and the unit's short name appended.
	 */
	public String getSeaHeightWithUnit(Forecast f) {
		if (f.getSwellHeight() == null || f.getSwellHeight().meterValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			if( f.getSwellHeight().meterValue() < 10 && f.getSwellHeight().meterValue() > 0 )
				return MathUtils.arrondir(f.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
		case FOOT:
			if( f.getSwellHeight().feetValue() < 10 && f.getSwellHeight().feetValue() > 0 )
				return MathUtils.arrondir(f.getSwellHeight().feetValue(), 1) + " " + UnitPreference.FOOT.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getSwellHeight().feetValue(), 0) + " " + UnitPreference.FOOT.getShortName(mContext);
		default:
			if( f.getSwellHeight().meterValue() < 10 && f.getSwellHeight().meterValue() > 0 )
				return MathUtils.arrondir(f.getSwellHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getSwellHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
		}
	}
	
	public String getSeaPeriode(Forecast f) {
		// The period has no unit conversion; only the missing marker is special-cased.
		if (f.getSwellPeriod() == -999) {
			return "-";
		}
		return "" + (int)MathUtils.arrondir(f.getSwellPeriod(), 0);
	}
	
	public String getWindSeaHeight(Forecast f) {
		// Wind-sea height follows the same missing marker and the same 0 to 10 one-decimal rule as
		// swell height.
		if (f.getWindWaveHeight() == null || f.getWindWaveHeight().meterValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			if( f.getWindWaveHeight().meterValue() < 10 && f.getWindWaveHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getWindWaveHeight().meterValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getWindWaveHeight().meterValue(), 0);
		case FOOT:
			if( f.getWindWaveHeight().feetValue() < 10 && f.getWindWaveHeight().feetValue() > 0 )
				return "" + MathUtils.arrondir(f.getWindWaveHeight().feetValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getWindWaveHeight().feetValue(), 0);
		default:
			if( f.getWindWaveHeight().meterValue() < 10 && f.getWindWaveHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getWindWaveHeight().meterValue(), 1);
			else
				return "" + (int)MathUtils.arrondir(f.getWindWaveHeight().meterValue(), 0);
		}
	}
	
	public String getWindSeaPeriode(Forecast f) {
		// Same handling as getSeaPeriode, applied to the wind-sea period.
		if (f.getWindWavePeriod() == -999) {
			return "-";
		}
		return "" + (int)MathUtils.arrondir(f.getWindWavePeriod(), 0);
	}
	
	public String getAirTemperature(Forecast f) {
		// The missing test is done on the Celsius value, whichever unit is preferred.
		if (f.getAirTemperature() == null || f.getAirTemperature().celsiusValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
		// Whole degrees only; any preference other than Fahrenheit shows Celsius.
		case CELSIUS_DECREE:
			return "" + (int)MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0);
		case FAHRENHEIT_DEGREE: 
			return "" + (int)MathUtils.arrondir(f.getAirTemperature().fahrenheitValue(), 0);
		default : 
			return "" + (int)MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0);
		}
	}
	
	public String getAirTemperatureWithTemperatureUnit(Forecast f) {
		if (f.getAirTemperature() == null || f.getAirTemperature().celsiusValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
		case CELSIUS_DECREE:
			// The unit symbol is appended with no space, unlike the height and speed labels.
			return (int)MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
		case FAHRENHEIT_DEGREE: 
			return (int)MathUtils.arrondir(f.getAirTemperature().fahrenheitValue(), 0) + UnitPreference.FAHRENHEIT_DEGREE.getShortName(mContext);
		default : 
			return (int)MathUtils.arrondir(f.getAirTemperature().celsiusValue(), 0) + UnitPreference.CELSIUS_DECREE.getShortName(mContext);
		}
	}
	
	public String getSeaTemperature(Forecast f) {
		// Water temperature uses the same missing rule and the same unit choice as air
		// temperature, without a unit label.
		if (f.getWaterTemperature() == null || f.getWaterTemperature().celsiusValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getTemperatureUnitPreference()) {
		case CELSIUS_DECREE:
			return "" + (int)MathUtils.arrondir(f.getWaterTemperature().celsiusValue(), 0);
		case FAHRENHEIT_DEGREE: 
			return "" + (int)MathUtils.arrondir(f.getWaterTemperature().fahrenheitValue(), 0);
		default : 
			return "" + (int)MathUtils.arrondir(f.getWaterTemperature().celsiusValue(), 0);
		}
	}
	
	public String getCloud(Forecast f) {
		// Cloud cover is printed as a rounded whole number with no unit.
		if (f.getCloudCover() == -999) {
			return "-";
		}
		return "" + (int)MathUtils.arrondir(f.getCloudCover(), 0);
	}
	
	public int getCloudInt(Forecast f) {
		// No missing-value check here, so callers must handle the -999 marker themselves.
		return (int)MathUtils.arrondir(f.getCloudCover(), 0);
	}
	
	public String getPrecipitation(Forecast f) {
		if (f.getPrecipitation() == -999.0f) {
			return "-";
		}
		// Rounded to one decimal before the zero test, so any amount that rounds to 0.0 is shown
		// as "-", just like a missing value.
		float precipitation = (float)MathUtils.arrondir(f.getPrecipitation(), 1);
		if(precipitation == 0.0f){
			return "-";
		}
		return "" + precipitation;
	}
	
	public String getStorm(Forecast f) {
		// Missing storm risk gives "-"; any other value is rounded to a whole number.
		if (f.getStormRisk() != -999) {
			return "" + (int)MathUtils.arrondir(f.getStormRisk(), 0);
		}
		return "-";
	}
	
	public int getStormInt(Forecast f) {
		// Like getCloudInt, this skips the missing-value check.
		return (int)MathUtils.arrondir(f.getStormRisk(), 0);
	}
	
	public String getTidePeriod(Slack s) {
		// New formatters are built on each call and set to the entity timezone, so the slack time
		// prints as local hours and minutes joined by "h", e.g. "07h05".
		DateFormat hours = new SimpleDateFormat("HH");
		hours.setTimeZone(mEntity.getTimezone());
		DateFormat minutes = new SimpleDateFormat("mm");
		minutes.setTimeZone(mEntity.getTimezone());
		String h = hours.format(s.getDate());
		String m = minutes.format(s.getDate());
		return ( h + "h" + m);
	}

	public String getPeriod(Date d) {

		// Same local "HHhmm" formatting as getTidePeriod, for an arbitrary date.
		DateFormat hours = new SimpleDateFormat("HH");
		hours.setTimeZone(mEntity.getTimezone());
		DateFormat minutes = new SimpleDateFormat("mm");
		minutes.setTimeZone(mEntity.getTimezone());
		String h = hours.format(d);
		String m = minutes.format(d);
		return ( h + "h" + m);
	}

	public String getTideHeight(Slack s) {
		// Meters print the raw value with " m", feet are rounded to one decimal with " ft", and
		// any other preference prints meters with no unit.
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			return String.valueOf(s.getHeight().meterValue()) + " m";
		case FOOT:
			return String.valueOf(MathUtils.arrondir(s.getHeight().feetValue(), 1)) + " ft";
		default:
			return String.valueOf(s.getHeight().meterValue());
		}
	}
	
	public String getWaveHeight(Forecast f) {
		// Total wave height uses the same missing marker and 0 to 10 one-decimal rule as the swell
		// and wind-sea heights.
		if (f.getWaveHeight() == null || f.getWaveHeight().meterValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			if( f.getWaveHeight().meterValue() < 10 && f.getWaveHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getWaveHeight().meterValue(), 1);
			else	
				return "" + (int)MathUtils.arrondir(f.getWaveHeight().meterValue(), 0);
		case FOOT:
			if( f.getWaveHeight().feetValue() < 10 && f.getWaveHeight().feetValue() > 0 )
				return "" + MathUtils.arrondir(f.getWaveHeight().feetValue(), 1);
			else	
				return "" + (int)MathUtils.arrondir(f.getWaveHeight().feetValue(), 0);
		default:
			if( f.getWaveHeight().meterValue() < 10 && f.getWaveHeight().meterValue() > 0 )
				return "" + MathUtils.arrondir(f.getWaveHeight().meterValue(), 1);
			else	
				return "" + (int)MathUtils.arrondir(f.getWaveHeight().meterValue(), 0);
		}
	}
	
	public String getWaveHeightWithUnit(Forecast f) {
		// Labelled form of getWaveHeight: same thresholds, with a space and the unit's short name
		// appended.
		if (f.getWaveHeight() == null || f.getWaveHeight().meterValue() == -999.0) {
			return "-";
		}
		switch (UnitManager.getInstance().getHeightUnitPreference()) {
		case METER:
			if( f.getWaveHeight().meterValue() < 10 && f.getWaveHeight().meterValue() > 0 )
				return MathUtils.arrondir(f.getWaveHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getWaveHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
		case FOOT:
			if( f.getWaveHeight().feetValue() < 10 && f.getWaveHeight().feetValue() > 0 )
				return MathUtils.arrondir(f.getWaveHeight().feetValue(), 1) + " " + UnitPreference.FOOT.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getWaveHeight().feetValue(), 0) + " " + UnitPreference.FOOT.getShortName(mContext);
		default:
			if( f.getWaveHeight().meterValue() < 10 && f.getWaveHeight().meterValue() > 0 )
				return MathUtils.arrondir(f.getWaveHeight().meterValue(), 1) + " " + UnitPreference.METER.getShortName(mContext);
			else
				return (int)MathUtils.arrondir(f.getWaveHeight().meterValue(), 0) + " " + UnitPreference.METER.getShortName(mContext);
		}
	}
	
	public String getWindLocalEffect(Forecast forecast) {
		// No local effect gives an empty string; otherwise the prebuilt text for the preferred
		// speed unit is returned, with knots as the fallback.
		if (forecast.getWindLocalEffect() == null) {
			return "";
		}
		switch (UnitManager.getInstance().getSpeedUnitPreference()) {
		case MILE_PER_HOUR:
			return forecast.getWindLocalEffect().getEffectInMilesPerHour();
		case KM_PER_HOUR:
			return forecast.getWindLocalEffect().getEffectInKilometerPerHour();
		case BFT:
			return forecast.getWindLocalEffect().getEffectInBeaufort();
		case METER_PER_SEC:
			return forecast.getWindLocalEffect().getEffectInMeterPerSecond();
		default:
			return forecast.getWindLocalEffect().getEffectInNode();
		}
	}
	
	public boolean isSwellVisible() {
		// These flags come from the current entity, so setEntity changes which rows are shown.
		return mEntity.isSwellPresent();
	}

	public boolean isTideVisible() {
		return mEntity.isTidePresent();
	}
	
	public boolean isTideCoefVisible() {
		return mEntity.isTideCoefPresent();
	}
	
	public double getSeaDirectionOrientation(Forecast f) {
		// Missing and variable directions both give 0 degrees, so a rotated arrow cannot tell them
		// apart; getSwellDirectionImage supplies that distinction.
		if (f.getSwellDirection() == null || f.getSwellDirection().degreeValue() == -999.0
				|| f.getSwellDirection().degreeValue() == 999.0) {
			return 0d;
		}
		return f.getSwellDirection().degreeValue();
	}
	
	public double getWindDirectionOrientation(Forecast f) {
		// Same 0-degree fallback as getSeaDirectionOrientation, for wind direction.
		if (f.getWindDirection() == null || f.getWindDirection().degreeValue() == -999.0
				|| f.getWindDirection().degreeValue() == 999.0) {
			return 0d;
		}
		return f.getWindDirection().degreeValue();
	}
	
	public int getWeatherImage(Forecast f) {
		
		// The drawable name is built from the nebulosity value, with an "n_" prefix at night; if
		// getNebulosity() returned x, the night lookup would be "drawable/n_x".
		String nebulosity = "drawable/" + f.getNebulosity();
		
		if (!f.isDay()) {
			nebulosity = "drawable/n_" + f.getNebulosity();
		}
		// getIdentifier returns 0 when no drawable of that name exists in the app package.
		return mContext.getResources().getIdentifier(nebulosity, null, mContext.getPackageName());
	}
	
	public String getStartDateStr(Date f) {
		// The hour pattern is read from a string resource and applied in the entity timezone.
		DateFormat hours = new SimpleDateFormat(mContext.getString(R.string.date_format_HH));
		hours.setTimeZone(mEntity.getTimezone());
		return ( hours.format(f));
	}
	
	public int getCloudImage(Forecast f) {
		return mForecastReference.getCloudCoverImageId(f);
	}
	
	public int getStormImage(Forecast f) {
		return mForecastReference.getStormRiskImageId(f);
	}
	
	public int getSeaStateImage(Forecast f) {
		// The sea-state image file name from the reference has ".png" removed and is prefixed with
		// "houle_" to form a drawable name; an unmatched name yields 0.
		String state = "drawable/houle_" + mForecastReference.getSeaStateImage(f.getSeaState()).replace(".png", "");
		return mContext.getResources().getIdentifier(state, null, mContext.getPackageName());
	}

	public int getWindDirectionImage(Forecast f) {
		// Returns the plain arrow by default, the variable-direction drawable for 999, and -1 when
		// the direction is missing, meaning no image.
		int src = R.drawable.bulletin_img_direction_vent;
		if (f.getWindDirection() == null || f.getWindDirection().degreeValue() == -999.0) {
			src = -1;
		}
		else {
			if (f.getWindDirection().degreeValue() == 999.0) {
				src = R.drawable.bulletin_img_direction_vent_variable;
			}
		}
		return src;
	}
	
	public int getSwellDirectionImage(Forecast f) {
		// Swell reuses the wind direction drawables with the same -1 and variable rules.
		int src = R.drawable.bulletin_img_direction_vent;
		if (f.getSwellDirection() == null || f.getSwellDirection().degreeValue() == -999.0) {
			src = -1;
		}
		else {
			if (f.getSwellDirection().degreeValue() == 999.0) {
				src = R.drawable.bulletin_img_direction_vent_variable;
			}
		}
		return src;
	}
	
	public Ephemeride getDailyEphemeride(List<Ephemeride> ephemerides, TimeZone t) {
		// Returns the first ephemeride for which DateUtils.isToday holds in zone t, or null for an
		// empty list or no match; mCurrentDate is not used here.
		Ephemeride result = null;
		
		for (Ephemeride e : ephemerides) {
			if (DateUtils.isToday(e.getmCurrentDate(), t)) {
				result = e;
				break;
			}
		}
		
		return result;
	}

	public ArrayList<List<Forecast>> getAllModelForecast(){

		// Clearing first stops lists from an earlier call from piling up in the reused buffer.
		mAllModelDailyForecast.clear();
		for (OtherAppForecast otherAppForecast:mOtherAppForecast){
			// One daily list is added per extra model, in the order of mOtherAppForecast and
			// looked up by that model's id, so position i in the result matches entry i of
			// getOtherAppForecast().
			mAllModelDailyForecast.add(mBulletin.getAllDayForecastsForOtherApp(mCurrentDate, mEntity.getTimezone(),otherAppForecast.getId()));
		}

		return mAllModelDailyForecast;
	}

	/******************************* GETTERS / SETTERS *******************************/	
	
	public Bulletin getBulletin() {
		return mBulletin;
	}
	
	public Entity getEntity() {
		return mEntity;
	}


	public LinkedHashMap<String, Integer> getForecastDateOffset() {
		return forecastDateOffset;
	}

	public List<OtherAppForecast> getOtherAppForecast() {
		return mOtherAppForecast;
	}

	public void setBulletin(Bulletin mBulletin) {
		// Only the bulletin reference changes; mOtherAppForecast and forecastDateOffset still come
		// from the bulletin given to the constructor.
		this.mBulletin = mBulletin;
	}
	
	public void setCurrentDate(Date currentDate) {
		// Moves the day window used by getNumberDayDates, getStartDate, getEndDate and
		// getAllModelForecast.
		mCurrentDate = currentDate;
	}

	public void setEntity(Entity mEntity) {
		// Changes the timezone used by all date formatting and day slicing, and the visibility
		// flags.
		this.mEntity = mEntity;
	}

}
