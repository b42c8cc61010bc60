/*
 * Base class for the web-service reply envelopes. Jackson fills the status fields common to these
 * replies from the "timeLifeValid", "timeNoRecheck", "err" and "serv" keys, while subclasses bind
 * the "contenu" key. writeToParcel flattens the same fields into an Android Parcel and
 * readFromParcel restores them; subclasses override both to add their own content.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GenericEnvelope implements Parcelable {

    private static final String TAG = "GenericEnveloppe";

    //region.Fields definition

    private int mTimeLifeValid;

    private int mTimeNoRecheck;

    private boolean mError;

    private String mServerName;

    /**
     * Has no JSON key of its own; AdListEnvelope fills it from a textual content when the error
     * flag is set.
     */
    private String mErrorMessage;

    //endregion

    //region.Constructor definition

    public GenericEnvelope() {
    }

    public GenericEnvelope(Parcel in) {
        readFromParcel(in);
    }

    //endregion

    //region.Accessor methods definition

    public int getTimeLifeValid() {
        return mTimeLifeValid;
    }

    @JsonProperty("timeLifeValid")
    public void setTimeLifeValid(int timeLifeValid) {
        this.mTimeLifeValid = timeLifeValid;
    }

    public int getTimeNoRecheck() {
        return mTimeNoRecheck;
    }

    @JsonProperty("timeNoRecheck")
    public void setTimeNoRecheck(int timeNoRecheck) {
        this.mTimeNoRecheck = timeNoRecheck;
    }

    public boolean isError() {
        return mError;
    }

    @JsonProperty("err")
    public void setError(boolean error) {
        this.mError = error;
    }


    public String getServerName() {
        return mServerName;
    }

    @JsonProperty("serv")
    public void setServerName(String serverName) {
        this.mServerName = serverName;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    //endregion

    //region.Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in readFromParcel exactly, because a Parcel
     * holds values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTimeLifeValid);
        dest.writeInt(mTimeNoRecheck);
        // The boolean is written as a byte, 1 for true and 0 for false; readFromParcel maps any
        // non-zero byte back to true.
        dest.writeByte((byte) (mError ? 1 : 0));
        dest.writeString(mServerName);
        dest.writeString(mErrorMessage);
    }


    public void readFromParcel(Parcel in) {
        mTimeLifeValid = in.readInt();
        mTimeNoRecheck = in.readInt();
        mError = in.readByte() != 0;
        mServerName = in.readString();
        mErrorMessage = in.readString();
    }


    //endregion
}
