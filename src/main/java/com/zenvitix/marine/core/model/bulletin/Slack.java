/*
 * Describes one tide event: its time, tide coefficient, water height and phase type. Jackson fills
 * it through setters that parse the ISO 8601 date, wrap the height in a LengthUnit and turn the
 * 'type_etale' string into a Tide.TidePhase, and the matching getters turn these back. As a
 * Parcelable it writes date, height, phase and coefficient in that order, which differs from the
 * field order. The Parcel constructor reads them in the same order.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class Slack implements Parcelable {

    private static final String TAG = "Slack";
    /**
     * Null until setDate parses a value. A failed parse is logged and leaves the field unchanged.
     */
    private Date mDate;
    private int mCoefficient;
    private LengthUnit mHeight;
    private Tide.TidePhase mPhaseType;

    public Slack() {
    }

    // for Jackson
    //   ___        _   _
    //  / __|  ___ | |_| |_   ___  _ _   ___
    // | (_ | / -_)|  _||  _|/ -_)| '_| (_-<
    //  \___| \___| \__| \__|\___||_|   /__/

    @JsonProperty("datetime")
    public void setDate(String pDate) {
        try {
            mDate = DateUtils.iso8601DateFormat().parse(pDate);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
        
    @JsonProperty("coef")
    public int getCoefficient() {
        return mCoefficient;
    }
        
    @JsonProperty("coef")
    public void setCoefficient(int pCoefficient) {
        mCoefficient = pCoefficient;
    }

    @JsonProperty("hauteur")
    public double getHeightSerialization() {
        // Returns meterValue() unrounded as a double, unlike the int-cast getters in Observation.
        return mHeight.meterValue();
    }

    @JsonProperty("hauteur")
    public void setHeight(Double pHeight) {
        mHeight = new LengthUnit(pHeight);
    }
        
    @JsonProperty("type_etale")
    public String getPhaseTypeSerialization() {
        return mPhaseType.toString();
    }
        
    @JsonProperty("type_etale")
    public void setPhaseType(String pPhase) {
        mPhaseType = Tide.TidePhase.fromString(pPhase);
    }
        
    @SuppressWarnings({"WeakerAccess", "unused"})
    @JsonProperty("datetime")
    public String getDateSerialization() {
        // Formats with the same formatter that setDate parses with, so a parsed date is written
        // back in that pattern.
        return DateUtils.iso8601DateFormat().format(mDate);
    }

    // for ParcAble
    //  ___   _                    __   _
    // | _ \ (_) __ _   _ __      / _| | |
    // |  _/ | |/ _` | | '_ \    | |_  | |
    // |_|   |_|\__,_| | .__/_   |  _| |_|
    //                 |_|(_)__|_|_|  (_)

    // base methods
    //  _                                          _   
    // | |_    ___    ___      o O O __ __   ___  | |_    o O O
    // | ' \  / -_)  (_-<     o      \ V /  (_-<  |  _|  o
    // |_||_| \___|  /__/_   TS__[O]  \_/   /__/   \__| TS__[O]
    //                    (_) {======|_|""|_"""|_""|_|"""|_""|_|}

    private Slack(Parcel in) {
        long lTimeStamp = in.readLong();
        // -1 stands for a null date, as written by writeToParcel.
        mDate = lTimeStamp == -1 ? null : new Date(lTimeStamp);

        mHeight = in.readParcelable(LengthUnit.class.getClassLoader());

        int tmpPhaseType = in.readInt();
        // The phase travels as its ordinal, with -1 for null. Reordering or inserting constants in
        // Tide.TidePhase therefore changes which phase an existing parcel decodes to.
        mPhaseType = tmpPhaseType == -1 ? null : Tide.TidePhase.values()[tmpPhaseType];

        // Read last, after the phase, matching writeToParcel.
        mCoefficient = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDate != null ? mDate.getTime() : -1L);
        dest.writeParcelable(mHeight, flags);
        dest.writeInt(mPhaseType == null ? -1 : mPhaseType.ordinal());
        dest.writeInt(mCoefficient);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Parcelable.Creator<Slack> CREATOR = new Parcelable.Creator<Slack>() {
        public Slack createFromParcel(Parcel in) {
            return new Slack(in);
        }

        public Slack[] newArray(int size) {
            return new Slack[size];
        }
    };

    @Override
    public String toString() {
        return "Slack{" +
                "mDate=" + mDate +
                ", mHeight=" + mHeight +
                ", mPhaseType=" + mPhaseType +
                ", mCoefficient=" + mCoefficient +
                '}';
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Override
    public int describeContents() {
        // 0 means no file descriptors.
        return 0;
    }

    public Date getDate() {
        return mDate;
    }

    public LengthUnit getHeight() {
        return mHeight;
    }

    public Tide.TidePhase getPhaseType() {
        return mPhaseType;
    }
}
