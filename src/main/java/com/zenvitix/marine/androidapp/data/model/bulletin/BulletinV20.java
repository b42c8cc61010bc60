/*
 * Holds one location's forecast bulletin, which Jackson reads from JSON keys such as "previs",
 * "marees" and "avis", and passes it between Android components as a Parcelable. The day queries
 * scan one list (tides, alerts or the forecast detail) and pick entries by calendar day in a time
 * zone the caller gives. getDailyForecasts adds a special cut for today, keeping only entries
 * after or spanning the given instant, and the temperature checks reuse it to find the day's set.
 * getAllDayForecasts builds a flat list that starts at the current hour and, as a side effect,
 * refills forecastDateOffset. That map therefore only reflects the most recent call.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.zenvitix.marine.core.utils.DateUtils;

/**
 * Represents forecast data for periods.
 * Displays detailed forecast data for periods.
 *
 */
public class BulletinV20<T extends Entity> implements Parcelable
{
	private static final String TAG = "Bulletin";
	/**
	 * Maps each local date, formatted "yyyy-MM-dd", to the index of that date's last entry in the
	 * list most recently returned by getAllDayForecasts. Today maps to -1 when none of today's
	 * entries remain. It is cleared and refilled on each such call and is not written to the
	 * parcel.
	 */
	private LinkedHashMap<String, Integer> forecastDateOffset = new LinkedHashMap<>();
	@SuppressWarnings("unchecked")
	private T                              mEntity;
	private List<ForecastAlert>      mForecastAlerts;
	private List<Tide>               mTides;
	private Previs               mForecasts;
	/**
	 * Filled only by initForecastListMap and not written to the parcel, so a bulletin rebuilt from
	 * a parcel has it null until that method runs again.
	 */
	private Map<Date, List<Forecast>> mForecastListMap;
	private List<Ephemeride> mEphemeride;
	private List<OtherAppForecast> mOtherAppForecast;
	private boolean          isError;
	private int              errorCode;
	private long             id;

	private String email;
	private String debug;
	private String desc;
	private long   numClient;
	private long   numpersonal;

	//Constructor
	public BulletinV20()
	{

	}

	@JsonProperty("localite")
	public T getEntity()
	{
		return mEntity;
	}

	@JsonProperty("localite")
	public void setEntity (T mEntity)
	{
		this.mEntity = mEntity;
	}

	@JsonProperty("avis")
	public List<ForecastAlert> getForecastAlerts()
	{
		return this.mForecastAlerts;
	}

	@JsonProperty("avis")
	public void setForecastAlerts (List<ForecastAlert> mForecastAlerts)
	{
		this.mForecastAlerts = mForecastAlerts;
	}

	@JsonProperty("marees")
	public List<Tide> getTides()
	{
		return this.mTides;
	}

	@JsonProperty("marees")
	public void setTides (List<Tide> mTides)
	{
		this.mTides = mTides;
	}

	@JsonProperty("previs")
	public Previs getForecasts()
	{

		return mForecasts;
	}

	@JsonProperty("previs")
	public void setForecasts(Previs mForecasts)
	{
		this.mForecasts = mForecasts;
	}

	/**
	 * Returns the first tide, in list order, whose date falls on the same local day as date in
	 * userTimeZone, or null when none matches. The tide list must be set, since it is iterated
	 * directly.
	 */
	public Tide getDailyTide (Date date, TimeZone userTimeZone)
	{
		Tide match = null;
		for (Tide tide : getTides())
		{
			if (DateUtils.isSameDay(date, tide.getDate(), userTimeZone))
			{
				match = tide;
				break;
			}
		}

		return match;
	}

	/**
	 * Uses the same first-match scan as getDailyTide, over the alert list, and returns null when
	 * no alert falls on that local day.
	 */
	public ForecastAlert getDailyForecastAlert (Date date, TimeZone userTimeZone)
	{
		ForecastAlert match = null;
		for (ForecastAlert fa : getForecastAlerts())
		{
			if (DateUtils.isSameDay(date, fa.getDate(), userTimeZone))
			{
				match = fa;
				break;
			}
		}

		return match;
	}

	/**
	 * When date is today, it keeps entries that start later today than date, plus any entry
	 * already running at date (started before, ends after). For any other day it keeps every entry
	 * that starts that day. Example at 14:30 today: a 15:00 entry and a 12:00–18:00 entry are
	 * kept, and a 09:00–12:00 entry is dropped. The result keeps the detail list's order.
	 */
	public List<Forecast> getDailyForecasts (Date date, TimeZone userTimeZone)
	{
		List<Forecast> dailyForecasts = new ArrayList<>();

		for (Forecast fc : getForecasts().getDetail())
		{
			if (DateUtils.isToday(date, userTimeZone))
			{
				if ((DateUtils.isToday(fc.getDate(), userTimeZone) && fc.getDate().compareTo(date) > 0)
					|| (fc.getDate().compareTo(date) < 0 && fc.getEndDate().compareTo(date) > 0))
				{
					dailyForecasts.add(fc);
				}
			}
			else
			{
				if (DateUtils.isSameDay(date, fc.getDate(), userTimeZone))
				{
					dailyForecasts.add(fc);
				}
			}

		}

		return dailyForecasts;
	}

	/**
	 * Makes the same selection as getDailyForecasts, limited to entries whose model equals
	 * idGlobalModel. A non-matching model fails both branches, so the filter holds whether or not
	 * date is today. Because && binds tighter than ||, the inner test groups exactly as the
	 * parenthesised one in getDailyForecasts.
	 */
	public ArrayList<Forecast> getDailyForecastsForOtherApp(Date date, TimeZone userTimeZone, long idGlobalModel)
	{
		ArrayList<Forecast> otherAppForecasts = new ArrayList<>();

		for (Forecast forecast : getForecasts().getDetail())
		{
			if (DateUtils.isToday(date, userTimeZone) && forecast.getModel()==idGlobalModel)
			{
				if (DateUtils.isToday(forecast.getDate(), userTimeZone) && forecast.getDate().compareTo(date) > 0
						|| forecast.getDate().compareTo(date) < 0 && forecast.getEndDate().compareTo(date) > 0)
				{
					otherAppForecasts.add(forecast);
				}
			}
			else
			{
				if (DateUtils.isSameDay(date, forecast.getDate(), userTimeZone) && forecast.getModel()==idGlobalModel)
				{
					otherAppForecasts.add(forecast);
				}
			}

		}

		return otherAppForecasts;
	}

	/**
	 * Unlike getDailyForecasts, it applies no time-of-day cut for today: every entry that starts
	 * on that local day is returned.
	 */
	public List<Forecast> getAllForecastsForADay(Date date, TimeZone userTimeZone)
	{
		List<Forecast> allForecasts = new ArrayList<>();

		for (Forecast fc : getForecasts().getDetail())
		{
			if (DateUtils.isSameDay(date, fc.getDate(), userTimeZone))
			{
				allForecasts.add(fc);
			}
		}

		return allForecasts;
	}


	/**
	 * retourne une liste de forecast commençant par POSTION#HOUR_OF_THE_DAY | aujourd'hui
	 * @param userTimeZone
	 */
	public List<Forecast> getAllDayForecasts(TimeZone userTimeZone)
	{
		// The current time is formatted in the user's zone and split by hand. For "…-17 14:30:00",
		// currentHour is 14 and today is 17, the day of the month only.
		Calendar currCal = Calendar.getInstance(userTimeZone);

		DateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		s.setTimeZone(TimeZone.getTimeZone(userTimeZone.getID()));
		String dateInAgendaTimeZone = s.format(currCal.getTime());
		int currentHour = Integer.valueOf(dateInAgendaTimeZone.split(" ")[1].split(":")[0]);
		int today       = Integer.valueOf(dateInAgendaTimeZone.split(" ")[0].split("-")[2]);
		DateFormat forecastDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		forecastDateFormat.setTimeZone(TimeZone.getTimeZone(userTimeZone.getID()));
		// Cleared first so that dates from an earlier call do not linger as keys.
		forecastDateOffset.clear();

		List<Forecast> abstractList = new LinkedList<>();

		// Counts every entry whose local date is today, wherever it sits, never below zero. Five
		// entries today give 5, and no match gives 0. The split below assumes today's entries
		// lead the detail list.
		int todayPosition = getTodayPositionInForecastList(dateInAgendaTimeZone.split(" ")[0], userTimeZone);

		List<Forecast> previsDuJour = new ArrayList<>();
		if(todayPosition >= 0){
			previsDuJour = getForecasts().getDetail().subList(0,todayPosition);
		}
		// Drops today's entries whose hour is before the current hour. The result is still a view
		// of the detail list, and its elements are copied into abstractList next.
		previsDuJour = previsDuJour.subList(getTodayHourInForecastList(currentHour, today, previsDuJour, userTimeZone), previsDuJour.size());
		abstractList.addAll(previsDuJour);
		// Stores the index of today's last kept entry in abstractList. Example: three kept entries
		// store 2 and start offset at 3, while zero kept entries store -1.
		forecastDateOffset.put(dateInAgendaTimeZone.split(" ")[0], previsDuJour.size()-1);
		int offset = previsDuJour.size();


		// Both sublists cut the detail list at the same todayPosition, so every entry from index 0
		// on lands in abstractList once. The entry at todayPosition is the first one after
		// today's leading entries.
		List<Forecast> previsAPartirDeDemain = getForecasts().getDetail().subList(todayPosition, getForecasts().getDetail().size());
		for (Forecast fc : previsAPartirDeDemain)
		{
			// Each put overwrites the earlier one, so every date ends up mapped to the index of
			// its last entry. With 3 entries today and 8 tomorrow at indexes 3–10, tomorrow maps
			// to 10. The LinkedHashMap keeps dates in the order they first appear.
			String forecastDate = forecastDateFormat.format(fc.getDate());
			abstractList.add(fc);
			forecastDateOffset.put(forecastDate.split(" ")[0], offset);
			offset++;
		}

		return abstractList;
	}

	public String getDebug()
	{
		return debug;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getEmail()
	{
		return email;
	}

	/**
	 * Collects the start date of each detail entry in list order, or returns an empty list when no
	 * forecasts are set.
	 */
	private List<Date> getAllForecastDates() {
		List<Date> forecastDates = new ArrayList<>();

		if (getForecasts() != null) {
			for (Forecast forecast : getForecasts().getDetail())
			{
				forecastDates.add(forecast.getDate());
			}
		}

		return forecastDates;
	}

	/**
	 * Returns the current instant, then one date per following day, each carrying the current time
	 * of day, up to the local day of the latest forecast. It returns nothing when the latest
	 * forecast is not later than now. A null zone falls back to the entity's zone, so mEntity must
	 * be set in that case.
	 */
	public List<Date> getForecastDates(TimeZone forecastLocationTimeZone)
	{
		Calendar cal = Calendar.getInstance(forecastLocationTimeZone == null ? mEntity.getTimezone() : forecastLocationTimeZone);
		List<Date> forecastDates = new ArrayList<>();

		Date todayDate = new Date();
		Date forecastMaxDate = new Date();

		if(getAllForecastDates()!=null && getAllForecastDates().size()>0){
			forecastMaxDate = Collections.max(getAllForecastDates());
		}

		long diffMaxInMs = forecastMaxDate.getTime() - todayDate.getTime();

		if(diffMaxInMs>0){

			// The conversion truncates, so one more date is added when the last forecast falls on
			// the calendar day after the last whole day.
			long nbDaysBetweenMaxAndToday = TimeUnit.DAYS.convert(diffMaxInMs, TimeUnit.MILLISECONDS);
			//it's now.
			forecastDates.add(todayDate);
			cal.setTime(todayDate);
			Calendar lastCal = (Calendar) cal.clone();
			lastCal.add(Calendar.DATE, (int) nbDaysBetweenMaxAndToday);
			// Example: it is now 20:00 and the latest forecast is two calendar days later at
			// 09:00, 37 hours away. Truncation gives 1, and now plus one day falls on the next
			// day, not the forecast's day, so the count becomes 2. The list then holds now, now
			// plus one day and now plus two days.
			if (!DateUtils.isSameDay(lastCal.getTime(), forecastMaxDate, cal.getTimeZone())) {
				nbDaysBetweenMaxAndToday++;
			}

			for(int i = 0; i<nbDaysBetweenMaxAndToday; i++){

				cal.add(Calendar.DATE, 1);
				forecastDates.add(cal.getTime());

			}

		}



		return forecastDates;
	}

	/**
	 * return today's forecasts position without date check
	 * @param todayDateString
	 * @param userTimeZone
	 */
	private int getTodayPositionInForecastList(String todayDateString, TimeZone userTimeZone)
	{
		// Builds a new formatter for each entry and compares that entry's local "yyyy-MM-dd" part
		// with todayDateString, which must use the same pattern.
		int todayPosition = 0;
		for (Forecast forecast : getForecasts().getDetail())
		{
			DateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			s.setTimeZone(TimeZone.getTimeZone(userTimeZone.getID()));
			String dateforecast = s.format(forecast.getDate());
			if(dateforecast.split(" ")[0].equals(todayDateString)){
				todayPosition++;
			}
		}
		return Math.max(todayPosition, 0);
	}

	private int getTodayHourInForecastList(int currentHour, int today, List<Forecast> previsDuJourFromPos, TimeZone userTimeZone)
	{
		// Counts today's entries whose hour is below currentHour and stops at the first today
		// entry at or after that hour; entries of other days are skipped without being counted.
		// Only the day of the month is compared, not the month or year. Example: currentHour 14
		// with entries at 09, 12, 14 and 15 returns 2, so the 14:00 entry is kept.
		int todayStartPosition = 0;
		for (Forecast forecast : previsDuJourFromPos)
		{
			DateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			s.setTimeZone(TimeZone.getTimeZone(userTimeZone.getID()));
			String dateforecast = s.format(forecast.getDate());
			int todayInDateForecast = Integer.valueOf(dateforecast.split(" ")[0].split("-")[2]);
			if(today == todayInDateForecast){

				int hourOfTheDay = Integer.valueOf(dateforecast.split(" ")[1].split(":")[0]);
				if(currentHour > hourOfTheDay){
					todayStartPosition++;
				}else{
					break;
				}


			}else{
				continue;
			}
		}
		return todayStartPosition;
	}

	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order must match the read order in BulletinV20(Parcel) field for field.
		// forecastDateOffset and mForecastListMap are not written.
		dest.writeParcelable(mEntity, flags);
		dest.writeTypedList(mForecastAlerts);
		dest.writeTypedList(mTides);
		dest.writeParcelable(mForecasts, flags);
		dest.writeTypedList(mEphemeride);
		dest.writeTypedList(mOtherAppForecast);
		// The boolean travels as a single byte, and the reader restores it with != 0.
		dest.writeByte((byte) (isError ? 1 : 0));
		dest.writeInt(errorCode);
		dest.writeLong(id);

		dest.writeString(email);
		dest.writeString(debug);
		dest.writeString(desc);
		dest.writeLong(numClient);
		dest.writeLong(numpersonal);

	}

	/**
	 * This creator is raw-typed, so a bulletin rebuilt from a parcel carries no checked T.
	 */
	public static final Creator<BulletinV20> CREATOR
		= new Creator<BulletinV20>()
	{
		@Override public BulletinV20 createFromParcel(Parcel source)
		{
			return new BulletinV20(source);
		}

		@Override public BulletinV20[] newArray(int size)
		{
			return new BulletinV20[size];
		}
	};

	//The class loader is required for complex types
	@SuppressWarnings("unchecked") public BulletinV20(Parcel in)
	{
		// Reads the entity with this class's loader and casts it to T. Since T erases to Entity,
		// the runtime check covers only Entity.
		mEntity = (T) in.readParcelable(BulletinV20.class.getClassLoader());
		mForecastAlerts = in.createTypedArrayList(ForecastAlert.CREATOR);
		mTides = in.createTypedArrayList(Tide.CREATOR);
		mForecasts = in.readParcelable(Previs.class.getClassLoader());
		mEphemeride = in.createTypedArrayList(Ephemeride.CREATOR);
		mOtherAppForecast = in.createTypedArrayList(OtherAppForecast.CREATOR);
		isError = in.readByte() != 0;
		errorCode = in.readInt();
		id = in.readLong();

		email = in.readString();
		debug = in.readString();
		desc = in.readString();
		numClient = in.readLong();
		numpersonal = in.readLong();

	}

	@JsonProperty("ephemeride")
	public List<Ephemeride> getEphemeride()
	{
		return mEphemeride;
	}

	@JsonProperty("ephemeride")
	public void setEphemeride(List<Ephemeride> mEphemeride)
	{
		this.mEphemeride = mEphemeride;
	}

	public boolean isError()
	{
		return isError;
	}

	@JsonProperty("err")
	public void setError(boolean err)
	{
		isError = err;
	}

	public int getErrorCode()
	{
		return errorCode;
	}


	@JsonProperty("code")
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public long getId()
	{
		return id;
	}

	@JsonProperty("id")
	public void setId(long id)
	{
		this.id = id;
	}

	public long getNumClient()
	{
		return numClient;
	}

	@JsonProperty("num_client")
	public void setNumClient(long numClient)
	{
		this.numClient = numClient;
	}

	public long getNumpersonal()
	{
		return numpersonal;
	}

	@JsonProperty("num_personne")
	public void setNumpersonal(long numpersonal)
	{
		this.numpersonal = numpersonal;
	}

	@JsonProperty("email")
	public void setEmail(String email)
	{
		this.email = email;
	}

	@JsonProperty("desc")
	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	@JsonProperty("debugInfo")
	public void setDebug(String debug)
	{
		this.debug = debug;
	}

	@JsonProperty("modeles")
	public List<OtherAppForecast> getOtherAppForecast()
	{
		return mOtherAppForecast;
	}

	@JsonProperty("modeles")
	public void setOtherAppForecast(List<OtherAppForecast> mOtherAppForecast)
	{
		this.mOtherAppForecast = mOtherAppForecast;
	}

	public LinkedHashMap<String, Integer> getForecastDateOffset()
	{
		return forecastDateOffset;
	}

	public void initForecastListMap()
	{
		// Keys are the instants from getForecastDates in the entity's zone (now, then one per
		// following day). Each value is that local day's full forecast list from
		// getAllForecastsForADay. mEntity and the forecasts must be set. The field is replaced by
		// a new map rather than updated in place.
		Map<Date, List<Forecast>> tmp = new HashMap<>();
		for (Date datad : getForecastDates(mEntity.getTimezone()))
		{
			List<Forecast> dayForecast = new ArrayList<>();
			dayForecast.addAll(getAllForecastsForADay(datad, mEntity.getTimezone()));
			tmp.put(datad, dayForecast);
		}
		mForecastListMap = new HashMap<>();
		mForecastListMap.putAll(tmp);

	}

	/**
	 * A null zone falls back to the entity's zone. The candidate set is getDailyForecasts for the
	 * forecast's own start date, and the result is false whenever the forecast is not in that set.
	 * Each entry's air temperature must be non-null for the comparison.
	 */
	public boolean isDailyMinimumTemperature (Forecast forecast, TimeZone timeZone)
	{
		if (null == timeZone)
		{
			timeZone = getEntity().getTimezone();
		}
		boolean isMin = false;
		List<Forecast> forecastList = getDailyForecasts(forecast.getDate(), timeZone);
		if (!forecastList.isEmpty() && forecastList.contains(forecast))
		{
			Forecast min = Collections.min(forecastList, new Comparator<Forecast>()
			{
				public int compare(Forecast forecast, Forecast t1)
				{
					// Full values are compared, so 12.1 is below 12.9. When forecasts tie,
					// only the one returned by min reports true.
					return Double.compare(forecast.getAirTemperature().celsiusValue(), t1.getAirTemperature().celsiusValue());
				}
			});

			isMin = forecast.equals(min);
		}
		return isMin;
	}

	/**
	 * Works like isDailyMaximumTemperature, except that the day set comes from date instead of the
	 * forecast's own start date. This lets a forecast be checked against a day other than its
	 * start day. Matching uses equals against the element that Collections.max returns.
	 */
	public boolean isDailyMaximumTemperatures (Forecast forecast, TimeZone timeZone, Date date)
	{
		if (null == timeZone)
		{
			timeZone = getEntity().getTimezone();
		}

		boolean isMax = false;
		List<Forecast> forecastList = getDailyForecasts(date, timeZone);
		if (!forecastList.isEmpty() && forecastList.contains(forecast))
		{
			Forecast max = Collections.max(forecastList, new Comparator<Forecast>()
			{
				public int compare(Forecast forecast, Forecast t1)
				{
					return Double.compare(forecast.getAirTemperature().celsiusValue(), t1.getAirTemperature().celsiusValue());
				}
			});

			isMax = forecast.equals(max);
		}
		return isMax;
	}

	/**
	 * Mirrors isDailyMaximumTemperatures with Collections.min: the set comes from date, and the
	 * result is true only when forecast equals the returned minimum.
	 */
	public boolean isDailyMinimumTemperature (Forecast forecast, TimeZone timeZone, Date date)
	{
		if (null == timeZone)
		{
			timeZone = getEntity().getTimezone();
		}

		boolean isMin = false;
		List<Forecast> forecastList = getDailyForecasts(date, timeZone);
		if (!forecastList.isEmpty() && forecastList.contains(forecast))
		{
			Forecast min = java.util.Collections.min(forecastList, new Comparator<Forecast>()
			{
				public int compare(Forecast forecast, Forecast t1)
				{
					return Double.compare(forecast.getAirTemperature().celsiusValue(), t1.getAirTemperature().celsiusValue());
				}
			});

			isMin = forecast.equals(min);
		}
		return isMin;
	}

	/**
	 * Takes the day set from the forecast's own start date. A null zone falls back to the
	 * entity's, and the result is false when the forecast is not in that set.
	 */
	public boolean isDailyMaximumTemperature (Forecast forecast, TimeZone timeZone)
	{
		if (null == timeZone)
		{
			timeZone = getEntity().getTimezone();
		}

		boolean isMax = false;
		List<Forecast> forecastList = getDailyForecasts(forecast.getDate(), timeZone);
		if (!forecastList.isEmpty() && forecastList.contains(forecast))
		{
			Forecast max = java.util.Collections.max(forecastList, new Comparator<Forecast>()
			{
				public int compare(Forecast forecast, Forecast t1)
				{
					return Double.compare(forecast.getAirTemperature().celsiusValue(), t1.getAirTemperature().celsiusValue());
				}
			});

			isMax = forecast.equals(max);
		}
		return isMax;
	}

	@Override public String toString()
	{
		// super.toString() adds Object's class-and-hash form. The ephemerides, other-app
		// forecasts, error fields and identifiers are left out.
		return "Bulletin" + "{ " + super.toString() + ", mEntity=" + mEntity + ", mForecastAlerts=" + mForecastAlerts + ", mTides=" + mTides + ", mForecasts=" + mForecasts + '}';
	}
}
