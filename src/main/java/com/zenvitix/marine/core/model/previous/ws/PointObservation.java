/*
 * Observation point with map coordinates, a name and a buoy flag, filled from JSON and stored in
 * database columns. in tests the point against an Android Rect. compareTo sorts points by name,
 * and toString returns the name for display.
 */
package com.zenvitix.marine.core.model.previous.ws;

import android.graphics.Rect;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.model.previous.AbstractModel;

import java.util.Date;

/**
 * PointObservation Model
 *
 */
public class PointObservation extends AbstractModel {

	public static final int TYPE_ENTITE = 40;

	/**
	 * The buoy-specific type differs from TYPE_ENTITE, while the semaphore-specific type equals it
	 * (both 40).
	 */
	public static final int TYPE_ENTITE_SPECIFIC_BOUE = 40000001;
	public static final int TYPE_ENTITE_SPECIFIC_SEMAPHORE = 40;

	private static final String TAG = "PointObservation";

	@DatabaseField(columnName = "bouee")
	private int		mBouee;
	public static final String	FIELD_BOUEE	=	"bouee";

	@DatabaseField(columnName = "nom")
	private String	mName;
	public static final String	FIELD_NAME	=	"nom";

	@DatabaseField(columnName = "x")
	private int		mX;
	public static final String	FIELD_X		=	"x";

	@DatabaseField(columnName = "y")
	private int		mY;
	public static final String	FIELD_Y		=	"y";

	@DatabaseField(columnName = "observation_ts")
	private Date mObservationTimeStamp;
	public static final String	FIELD_OBSERVATION_TS	= "observation_ts";

	/**
	 * Rect.contains counts the left and top edges but not right and bottom, so a point with x
	 * equal to right is outside, and an empty Rect contains nothing.
	 */
	public boolean in(Rect pRect) {
		return pRect.contains(mX, mY);
	}

	@Override
	public int compareTo(AbstractModel pAbstractModel) {
		// Name order applies only when this name is non-null; otherwise, and between model types,
		// the data number difference is used.
		if (pAbstractModel instanceof PointObservation && mName != null) {
			return mName.compareTo(((PointObservation) pAbstractModel).getName());
		}
		return getNumData() - pAbstractModel.getNumData();
	}

	public String getName() {
		return mName;
	}

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

	public Date getObservationTimeStamp() {
		return mObservationTimeStamp;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public boolean isBouee() {
		// Only the value 1 marks a buoy; 0 or any other number reads as not a buoy.
		return mBouee == 1;
	}

	@JsonProperty("bouee")
	public void setBouee(int pBouee) {
		mBouee = pBouee;
	}

	@JsonProperty("nom")
	public void setName(String pName) {
		mName = pName;
	}

	public void setObservationTimeStamp(Date pObservationTimeStamp) {
		mObservationTimeStamp = pObservationTimeStamp;
	}

	@JsonProperty("x")
	public void setX(int pX) {
		mX = pX;
	}

	@JsonProperty("y")
	public void setY(int pY) {
		mY = pY;
	}

	@Override
	public String toString() {
		// Returns the raw name, so null when it was never set.
		return mName;
	}

	/**
	 * Ten hours in milliseconds: 10 × 60 × 60 × 1000 = 36,000,000, computed in int and then
	 * widened, which fits.
	 */
	public static final long INVALID_INTERVAL_TIME	= 10 /*hours*/ * 60 /*minutes*/ * 60 /*seconds*/ * 1000 /*millisecond*/;
}
