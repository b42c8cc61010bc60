/*
 * Fills one row of a weather observation table from an Observations record: the hour, wind
 * direction as text and arrow image, wind force and gust on colored backgrounds, a sky image,
 * temperature, pressure and visibility. Numeric values become text through
 * ObservationUtil.getStringValue, and deleteDashOnEmptyValue blanks a result that is a lone "-".
 * Each view is looked up on first use and cached in a field, and one Calendar is reused across
 * binds of the same holder.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.util.DateUtils;
import com.zenvitix.marine.androidapp.util.ObservationUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class SemaphoreReportViewHolder extends AbstractViewHolder<Observations>{

	private static final String TAG = SemaphoreReportViewHolder.class.getSimpleName(); 
	
	/**
	 * Zero-padded 24-hour value with a unit suffix, e.g. hour 7 gives "07 h".
	 */
	private static final String HOUR_FORMAT = "%02d h"; 
	
	private TextView mTextViewHour;
	private TextView mTextViewWindDirection;
	private ImageView mImageViewWindDirection;
	private TextView mTextViewWindLevel;
	private TextView mTextViewWindGust;
	
	private ImageView mImageViewSky;
	private TextView mTextViewTemperature;
	private TextView mTextViewPressure;
	private TextView mTextViewVisibility;

	/**
	 * Created on the first successful parse and reused for later rows bound by this holder.
	 */
	private Calendar mCalendar;
	
	@Override
	public void setContent(Resources resources, int position, Observations content) {
		String hourStr = null;
		
		// Hour
		try {
			String dateStr = content.getDate();
			// On a ParseException the catch below leaves hourStr null, and the hour view then
			// shows no text.
			Date date = DateUtils.getDateFormatFromWS().parse(dateStr);
			if (mCalendar == null) {
				mCalendar = Calendar.getInstance();
			}
			mCalendar.setTime(date);
			// HOUR_OF_DAY follows the Calendar's default time zone, so the shown hour is the
			// device's local hour.
			hourStr = String.format(HOUR_FORMAT, mCalendar.get(Calendar.HOUR_OF_DAY));
		} catch (ParseException e) { }
		getTextViewHour().setText(hourStr);
		
		// Wind direction
		int intWindDirection = content.getWindDirection();
		// The same integer goes to both the text legend lookup and the arrow bitmap lookup.
		String windDirection = ObservationUtil.getInstance().getLegendDir(resources, intWindDirection);
		getTextViewWindDirection().setText(deleteDashOnEmptyValue(windDirection));
		Bitmap bitmapWindDirection = ObservationUtil.getInstance().getWindDirectionBitmap(resources, intWindDirection);
		getImageViewWindDirection().setImageBitmap(bitmapWindDirection);
		
		// Wind level
		int intWindLevel = content.getWindForce();	
		TextView textViewWindLevel = getTextViewWindLevel();
		textViewWindLevel.setText(deleteDashOnEmptyValue(ObservationUtil.getInstance().getStringValue(intWindLevel)));
		textViewWindLevel.setBackgroundColor(ObservationUtil.getInstance().getWindColor(resources, intWindLevel, true));
				
		// Wind gust
		int intWindGust = content.getWindGust();
		// A gust is shown only when it is strictly stronger than the wind force; otherwise -999
		// goes to getStringValue and getWindColor. E.g. force 4 with gust 4 gives -999, and force
		// 4 with gust 6 keeps 6.
		intWindGust = (intWindGust>intWindLevel) ? intWindGust : -999;
		TextView textViewWindGust = getTextViewWindGust();
		textViewWindGust.setText(deleteDashOnEmptyValue(ObservationUtil.getInstance().getStringValue(intWindGust)));
		textViewWindGust.setBackgroundColor(ObservationUtil.getInstance().getWindColor(resources, intWindGust, true));
		
		// Sky
		String nebulosityUrl = content.getNebulosityCorrected();
		// The corrected nebulosity string is used as a drawable name in this app's package;
		// getIdentifier returns 0 when no drawable has that name.
		int idDrawable = resources.getIdentifier(nebulosityUrl , "drawable", getRootView().getContext().getPackageName());
		getImageViewSky().setImageResource(idDrawable);
		
		// Temperature
		int intTemperature = content.getTemperature();
		getTextViewTemperature().setText(deleteDashOnEmptyValue(ObservationUtil.getInstance().getStringValue(intTemperature)));
		
		// Pressure
		int intPressure = content.getPressure();
		getTextViewPressure().setText(deleteDashOnEmptyValue(ObservationUtil.getInstance().getStringValue(intPressure)));
		
		// Visibility
		String integerVisibility = content.getVisibility();
		// Visibility arrives as a String, so the String overload of getStringValue is used here.
		getTextViewVisibility().setText(deleteDashOnEmptyValue(ObservationUtil.getInstance().getStringValue(integerVisibility)));
	}
	
	/**
	 * If length of the string is equals to 1 an value equals "-" the return value is "".
	 */
	private String deleteDashOnEmptyValue(String value) {
		String result = value;
		String dashValue = "-";
		
		// A null value passes through as null, and any value other than exactly "-" is returned
		// unchanged, e.g. "-5" stays "-5".
		if ((value!=null) && (value.length()==dashValue.length()) && (value.equals(dashValue))) {
			result =  "";
		}
		
		return result;
	}
	
	/**
	 * Each getter below finds its view in the row once and caches it in a field, so later binds
	 * skip findViewById.
	 */
	private TextView getTextViewHour() {
		if (mTextViewHour == null) {
			mTextViewHour = (TextView)getRootView().findViewById(R.id.textViewHour);
		}
		
		return mTextViewHour;
	}
	
	private TextView getTextViewWindDirection() {
		if (mTextViewWindDirection == null) {
			mTextViewWindDirection = (TextView)getRootView().findViewById(R.id.textViewWindDirection);
		}
		
		return mTextViewWindDirection;
	}
	
	private ImageView getImageViewWindDirection() {
		if (mImageViewWindDirection == null) {
			mImageViewWindDirection = (ImageView)getRootView().findViewById(R.id.imageViewWindDirection);
		}
		
		return mImageViewWindDirection;
	}
	
	private TextView getTextViewWindLevel() {
		if (mTextViewWindLevel == null) {
			mTextViewWindLevel = (TextView)getRootView().findViewById(R.id.textViewWindLevel);
		}
		
		return mTextViewWindLevel;
	}
	
	private TextView getTextViewWindGust() {
		if (mTextViewWindGust == null) {
			mTextViewWindGust = (TextView)getRootView().findViewById(R.id.textViewWindGust);
		}
		
		return mTextViewWindGust;
	}
	
	private ImageView getImageViewSky() {
		if (mImageViewSky == null) {
			mImageViewSky = (ImageView)getRootView().findViewById(R.id.imageViewSky);
		}
		
		return mImageViewSky;
	}
	
	private TextView getTextViewTemperature() {
		if (mTextViewTemperature == null) {
			mTextViewTemperature = (TextView)getRootView().findViewById(R.id.textViewTemperature);
		}
		
		return mTextViewTemperature;
	}
	
	private TextView getTextViewPressure() {
		if (mTextViewPressure == null) {
			mTextViewPressure = (TextView)getRootView().findViewById(R.id.textViewPressure);
		}
		
		return mTextViewPressure;
	}
	
	private TextView getTextViewVisibility() {
		if (mTextViewVisibility == null) {
			mTextViewVisibility = (TextView)getRootView().findViewById(R.id.textViewVisibility);
		}
		
		return mTextViewVisibility;
	}
}
