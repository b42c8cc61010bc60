/*
 * Holds one ephemeris entry: four dates, an integer code, two strings and two flags, bound to JSON
 * keys by Jackson and passed between Android components as a Parcelable. Dates cross the parcel as
 * epoch milliseconds with -1 marking null, and the Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * With NON_NULL, Jackson leaves null dates and strings out when serializing; primitive fields are
 * always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Ephemeride implements Parcelable {

    private static final String TAG = "Forecast";
    private boolean isJourPolaire;
    private boolean isNuitPolaire;
    private Date mCoucherISO;
    private Date mCurrentDate;
    private Date mLeverISO;
    private int mLuneCode;
    private String mMinDiff;
    private String mSaintJour;
    private Date mZenithISO;

    public Ephemeride() {
    }

    /**
     * Read order (flags, then three dates, code, one string, the current date, the other string)
     * differs from declaration order and must match writeToParcel exactly. Because -1 marks null,
     * a Date set one millisecond before the epoch comes back as null.
     */
    protected Ephemeride(Parcel in) {
        isJourPolaire = in.readByte() != 0;
        isNuitPolaire = in.readByte() != 0;
        final long leverISOTime = in.readLong();
        mLeverISO = leverISOTime == -1 ? null : new Date(leverISOTime);
        final long coucherISOTime = in.readLong();
        mCoucherISO = coucherISOTime == -1 ? null : new Date(coucherISOTime);
        final long zenitISOTime = in.readLong();
        mZenithISO = zenitISOTime == -1 ? null : new Date(zenitISOTime);
        mLuneCode = in.readInt();
        mSaintJour = in.readString();
        final long currentDayTime = in.readLong();
        mCurrentDate = currentDayTime != -1 ? new Date(currentDayTime) : null;
        mMinDiff = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags travel as bytes 1 or 0; a null date is written as -1 so the reader can restore
        // null.
        dest.writeByte((byte) (isJourPolaire ? 1 : 0));
        dest.writeByte((byte) (isNuitPolaire ? 1 : 0));
        dest.writeLong(mLeverISO != null ? mLeverISO.getTime() : -1);
        dest.writeLong(mCoucherISO != null ? mCoucherISO.getTime() : -1);
        dest.writeLong(mZenithISO != null ? mZenithISO.getTime() : -1);
        dest.writeInt(mLuneCode);
        dest.writeString(mSaintJour);
        dest.writeLong(mCurrentDate != null ? mCurrentDate.getTime() : -1);
        dest.writeString(mMinDiff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances and arrays through this, delegating to the protected constructor.
     */
    public static final Creator<Ephemeride> CREATOR = new Creator<Ephemeride>() {
        @Override
        public Ephemeride createFromParcel(Parcel in) {
            return new Ephemeride(in);
        }

        @Override
        public Ephemeride[] newArray(int size) {
            return new Ephemeride[size];
        }
    };

    @JsonProperty("heure_coucher_soleil_ISO")
    public Date getmCoucherISO() {
        return mCoucherISO;
    }

    @JsonProperty("datetime")
    public Date getmCurrentDate() {
        return mCurrentDate;
    }

    @JsonProperty("heure_lever_soleil_ISO")
    public Date getmLeverISO() {
        return mLeverISO;
    }

    /**
     * Stays 0 when the key is absent from the JSON, since the field is a primitive int.
     */
    @JsonProperty("phase_lune_code")
    public int getmLuneCode() {
        return mLuneCode;
    }

    @JsonProperty("diff_min")
    public String getmMinDiff() {
        return mMinDiff;
    }

    @JsonProperty("saint_jour")
    public String getmSaintJour() {
        return mSaintJour;
    }

    @JsonProperty("heure_zenith_ISO")
    public Date getmZenithISO() {
        return mZenithISO;
    }

    /**
     * The explicit key is needed because Jackson would otherwise derive a different property name
     * from this is-getter and its setter.
     */
    @JsonProperty("jour_polaire")
    public boolean isJourPolaire() {
        return isJourPolaire;
    }

    @JsonProperty("nuit_polaire")
    public boolean isNuitPolaire() {
        return isNuitPolaire;
    }

    @JsonProperty("jour_polaire")
    public void setJourPolaire(boolean jourPolaire) {
        isJourPolaire = jourPolaire;
    }

    @JsonProperty("nuit_polaire")
    public void setNuitPolaire(boolean nuitPolaire) {
        isNuitPolaire = nuitPolaire;
    }

    @JsonProperty("heure_coucher_soleil_ISO")
    public void setmCoucherISO(Date mCoucherISO) {
        this.mCoucherISO = mCoucherISO;
    }

    @JsonProperty("datetime")
    public void setmCurrentDate(Date mCurrentDate) {
        this.mCurrentDate = mCurrentDate;
    }

    @JsonProperty("heure_lever_soleil_ISO")
    public void setmLeverISO(Date mLeverISO) {
        this.mLeverISO = mLeverISO;
    }

    @JsonProperty("phase_lune_code")
    public void setmLuneCode(int mLuneCode) {
        this.mLuneCode = mLuneCode;
    }

    @JsonProperty("diff_min")
    public void setmMinDiff(String mMinDiff) {
        this.mMinDiff = mMinDiff;
    }

    @JsonProperty("saint_jour")
    public void setmSaintJour(String mSaintJour) {
        this.mSaintJour = mSaintJour;
    }

    @JsonProperty("heure_zenith_ISO")
    public void setmZenithISO(Date mZenithISO) {
        this.mZenithISO = mZenithISO;
    }
}
