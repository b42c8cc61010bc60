/*
 * Describes a video or animation entry with a display order, type, title, subtitle, high and low
 * stream URLs and a vignette URL, all kept in ORMLite columns. The JSON keys on the setters reuse
 * the column constants, so a column name and its JSON key change together. Playback takes the high
 * stream when present and otherwise the low one.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import org.codehaus.jackson.annotate.JsonProperty;

public class Video extends AbstractModel {

	private static final String TAG = "Video";
	public static final int NUM_DATA = -12;

	/* ==== datas to export ==== */
	public static final String FIELD_ORDER = "ordre";
	public static final String FIELD_TYPE = "type";
    public static final String FIELD_TITLE = "titre";
	public static final String FIELD_SUBTITLE = "soustitre";
	public static final String FIELD_URL_STREAM_HIGHT = "url_high";
	public static final String FIELD_URL_STREAM_LOW = "url_low";
	public static final String FIELD_URL_VIGNETTE = "vignette";

	/**
	 * These are the expected values of the type field. setType stores whatever string arrives
	 * without checking it against them.
	 */
	public static final String TYPE_ANIMATION = "anim";
	public static final String TYPE_VIDEO = "video";

    /**
     * One day in milliseconds: 1000 * 3600 * 24 = 86,400,000. This still fits in int before
     * widening to long.
     */
    public static final long INVALID_INTERVAL_TIME = 1000 * 3600 * 24; // 24 hour

	/**
	 * mOrder stays at 0 when the JSON omits ordre.
	 */
	@DatabaseField(columnName = Video.FIELD_ORDER)
	private int mOrder;
	@DatabaseField(columnName = Video.FIELD_TYPE)
	private String mType;
	@DatabaseField(columnName = Video.FIELD_TITLE)
    private String mTitle;
	@DatabaseField(columnName = Video.FIELD_SUBTITLE)
	private String mSubTitle;
	@DatabaseField(columnName = Video.FIELD_URL_STREAM_HIGHT)
	private String mURLHight;
	@DatabaseField(columnName = Video.FIELD_URL_STREAM_LOW)
	private String mURLLow;
	@DatabaseField(columnName = Video.FIELD_URL_VIGNETTE)
	private String mURLVignette;

    public int getOrder() {
		return mOrder;
	}

	@JsonProperty(FIELD_ORDER)
	public void setOrder(int order) {
		this.mOrder = order;
	}

	public String getType() {
		return mType;
	}

	@JsonProperty(FIELD_TYPE)
	public void setType(String type) {
		this.mType = type;
	}

	public String getTitle() {
		return mTitle;
	}

	@JsonProperty(FIELD_TITLE)
	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getSubTitle() {
		return mSubTitle;
	}

	@JsonProperty(FIELD_SUBTITLE)
	public void setSubTitle(String subTitle) {
		this.mSubTitle = subTitle;
	}

	public String getURLHight() {
		return mURLHight;
	}

	@JsonProperty(FIELD_URL_STREAM_HIGHT)
	public void setURLHight(String url) {
		this.mURLHight = url;
	}

	public String getURLLow() {
		return mURLLow;
	}

	@JsonProperty(FIELD_URL_STREAM_LOW)
	public void setURLLow(String url) {
		this.mURLLow = url;
	}

	public String getURLVignette() {
		return mURLVignette;
	}

	@JsonProperty(FIELD_URL_VIGNETTE)
	public void setURLVignette(String url) {
		this.mURLVignette = url;
	}

	/**
	 * Only null is checked, so a high URL is preferred even when it is an empty string. Returns
	 * null when both URLs are missing.
	 */
	public String getBestURLAvailable() {
		String url = null;

		if(mURLHight != null) {
			url = mURLHight;
		} else if(mURLLow != null) {
			url = mURLLow;
		}

		return url;
	}
    
	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	/**
	 * Same-type comparison is by title, case-sensitive, so uppercase sorts before lowercase. Other
	 * types, or a null title on either side, fall back to the difference of getNumData.
	 */
	@Override
	public int compareTo(AbstractModel another) {
		int compare;
		if(another instanceof Video
		   && mTitle != null
		   && ((Video)another).getTitle() != null) {
			compare = mTitle.compareTo(((Video)another).getTitle());
		} else {
			compare = (getNumData()-another.getNumData());
		}
    	return compare;
	}
}
