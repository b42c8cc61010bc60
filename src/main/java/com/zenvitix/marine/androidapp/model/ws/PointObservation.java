/*
 * Describes a named observation point with integer x and y coordinates, a buoy flag and the time
 * of its last observation, stored through ORMLite and filled from JSON. Callers test whether the
 * point lies inside an Android Rect with in, and lists sort by name.
 */
package com.zenvitix.marine.androidapp.model.ws;

import android.graphics.Rect;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.model.AbstractModel;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class PointObservation extends AbstractModel {

	private static final String TAG = "PointObservation";
	public static final int TYPE_ENTITE = 40;

	/**
	 * This shares the value 40 with TYPE_ENTITE, so the semaphore-specific type cannot be told
	 * apart from the generic type by number alone.
	 */
	public static final int TYPE_ENTITE_SPECIFIC_SEMAPHORE = 40;
	public static final int TYPE_ENTITE_SPECIFIC_BOUE = 40000001;

	/* ==== datas to export ==== */
	public static final String FIELD_NAME = "nom";
	public static final String FIELD_X = "x";
	public static final String FIELD_Y = "y";
	public static final String FIELD_BOUEE = "bouee";
	public static final String FIELD_OBSERVATION_TS = "observation_ts";

    /**
     * Ten hours in milliseconds: 1000 * 3600 * 10 = 36,000,000. It is computed in int arithmetic,
     * well within range, before widening to long.
     */
    public static final long INVALID_INTERVAL_TIME = 1000 * 3600 * 10; // 10 hour

	@DatabaseField(columnName = FIELD_NAME)
	private String mName;
	@DatabaseField(columnName = FIELD_X)
	private int mX;
	@DatabaseField(columnName = FIELD_Y)
	private int mY;
	@DatabaseField(columnName = FIELD_BOUEE)
	private int mBouee;
	@DatabaseField(columnName = FIELD_OBSERVATION_TS)
	private Date mObservationTimeStamp;

    public Date getObservationTimeStamp() {
        return mObservationTimeStamp;
    }

    public void setObservationTimeStamp(Date observationTimeStamp) {
        this.mObservationTimeStamp = observationTimeStamp;
    }

	/**
	 * Only the value 1 counts as a buoy. A value of 0, 2 or anything else reads as false.
	 */
	public boolean isBouee() {
		return mBouee == 1;
	}

	@JsonProperty("bouee")
	public void setBouee(int bouee) {
		this.mBouee = bouee;
	}

	public int getX() {
		return mX;
	}

	@JsonProperty("x")
	public void setX(int x) {
		this.mX = x;
	}

	public int getY() {
		return mY;
	}

	@JsonProperty("y")
	public void setY(int y) {
		this.mY = y;
	}

	public String getName() {
		return mName;
	}

	@JsonProperty("nom")
	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * Rect.contains includes the left and top edges but excludes the right and bottom ones, so a
	 * point lying exactly on the right edge counts as outside.
	 */
	public boolean in(Rect position) {
        return position.contains(mX, mY);
	}

	@Override
	public String toString() {
		return mName;
	}

	@Override
	public int getNumData() {
		return TYPE_ENTITE;
	}

	@Override
	public int compareTo(AbstractModel another) {
		int compare;
		if(another instanceof PointObservation
		   && mName != null) {
			compare = mName.compareTo(((PointObservation)another).getName());
		} else {
			compare = (getNumData()-another.getNumData());
		}
    	return compare;
	}
}
