/*
 * Video or animation entry parsed from JSON and stored in database columns. It holds low and high
 * quality stream URLs, a thumbnail URL, a title, a subtitle and an order value.
 * getBestURLAvailable chooses between the two stream URLs, and compareTo sorts videos by title.
 */
package com.zenvitix.marine.core.model.previous.ws;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

/**
 * Video Model
 *
 */
public class Video extends AbstractModel {

	/**
	 * Expected values for mType; nothing in this class checks the type against them.
	 */
	public static final String	TYPE_VIDEO	=	"video";
	public static final String	TYPE_ANIMATION = "anim";
	public static final int		NUM_DATA	=	-12;
	private static final String TAG		=	"Video";

	@DatabaseField(columnName = "type")
	private String	mType;
	public static final String	FIELD_TYPE				=	"type";

	/**
	 * URL fields stay null when their JSON key is absent, which getBestURLAvailable relies on to
	 * choose.
	 */
	@DatabaseField(columnName = "url_low")
	private String	mURLLow;
	public static final String	FIELD_URL_STREAM_LOW	=	"url_low";

	@DatabaseField(columnName = "url_high")
	private String	mURLHight;
	public static final String	FIELD_URL_STREAM_HIGHT	=	"url_high";

	@DatabaseField(columnName = "vignette")
	private String	mURLVignette;
	public static final String	FIELD_URL_VIGNETTE		=	"vignette";

	@DatabaseField(columnName = "titre")
	private String	mTitle;
	public static final String	FIELD_TITLE				=	"titre";

	@DatabaseField(columnName = "soustitre")
	private String mSubTitle;
	public static final String	FIELD_SUBTITLE			=	"soustitre";

	/**
	 * The order value is stored and exposed, but compareTo sorts by title, not by it.
	 */
	@DatabaseField(columnName = "ordre")
	private int		mOrder;
	public static final String	FIELD_ORDER				=	"ordre";

	@Override
	public int compareTo(AbstractModel pAbstractModel) {
		// Videos order by title string. An untitled video on either side, or another type, falls
		// back to the data number.
		if (pAbstractModel instanceof Video && mTitle != null && ((Video) pAbstractModel).getTitle() != null) {
			return mTitle.compareTo(((Video) pAbstractModel).getTitle());
		}
		return getNumData() - pAbstractModel.getNumData();
	}

	public String getBestURLAvailable() {
		// High quality is preferred, then low; both null returns null. Example: high null and low
		// set returns the low URL.
		return mURLHight != null ? mURLHight : mURLLow != null ? mURLLow : null;
	}

	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	public int getOrder() {
		return mOrder;
	}

	public String getSubTitle() {
		return mSubTitle;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getType() {
		return mType;
	}

	public String getURLHight() {
		return mURLHight;
	}

	public String getURLLow() {
		return mURLLow;
	}

	public String getURLVignette() {
		return mURLVignette;
	}

	/* SETTER **/

	@JsonProperty("ordre")
	public void setOrder(int pOrder) {
		mOrder = pOrder;
	}

	@JsonProperty("soustitre")
	public void setSubTitle(String pSubTitle) {
		mSubTitle = pSubTitle;
	}

	@JsonProperty("titre")
	public void setTitle(String pTitle) {
		mTitle = pTitle;
	}

	@JsonProperty("type")
	public void setType(String pType) {
		mType = pType;
	}

	@JsonProperty("url_high")
	public void setURLHight(String pURLHight) {
		mURLHight = pURLHight;
	}

	@JsonProperty("url_low")
	public void setURLLow(String pURLLow) {
		mURLLow = pURLLow;
	}

	@JsonProperty("vignette")
	public void setURLVignette(String pURLVignette) {
		mURLVignette = pURLVignette;
	}

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, computed in int before widening
	 * to long, which fits.
	 */
	public static final long INVALID_INTERVAL_TIME	= 24 /*hours*/ * 60 /*minutes*/ * 60 /*seconds*/ * 1000 /*millisecond*/;
}
