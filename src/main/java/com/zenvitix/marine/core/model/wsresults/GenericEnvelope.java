package com.zenvitix.marine.core.model.wsresults;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of all the result returned by the WebServices.
 */
public abstract class GenericEnvelope implements Parcelable
{
    //region ATTRIBUTES
    /** TAG pour les logs */
    private static final String TAG = "GenericEnveloppe";
    
    /** Time during which the data is considered as valid. */
    private int mTimeLifeValid;
    
    /** Time threshold before a new check. */
    private int mTimeNoRecheck;
    
    /** Boolean indicating if an error occurred. */
    private boolean mError;
    
    /** Server name. */
    private String mServerName;
    
    /** Error message if any. */
    private String mErrorMessage;
    //endregion ATTRIBUTES
    
    //region CONSTRUCTORS
    /**
     * Create a new instance.
     */
    public GenericEnvelope()
    {
        super();
    }
    
    /**
     * Create a new instance by reading a parcel.
     * @param parcel Parcel to read.
     */
    protected GenericEnvelope(Parcel parcel)
    {
        // readFromParcel can be overridden, so an override runs here before the subclass's own
        // field initializers.
        this.readFromParcel(parcel);
    }
    //endregion CONSTRUCTORS
    
    //region PARCELABLE
    
    public void readFromParcel(Parcel parcel)
    {
        // Must mirror writeToParcel exactly: two ints, one byte, two strings. Subclasses append
        // their own data after these.
        this.mTimeLifeValid = parcel.readInt();
        this.mTimeNoRecheck = parcel.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        this.mError = parcel.readByte() != 0;
        this.mServerName = parcel.readString();
        this.mErrorMessage = parcel.readString();
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // This order defines the parcel layout that readFromParcel and subclass overrides depend
        // on.
        parcel.writeInt(this.mTimeLifeValid);
        parcel.writeInt(this.mTimeNoRecheck);
        parcel.writeByte((byte) (this.mError ? 1 : 0));
        parcel.writeString(this.mServerName);
        parcel.writeString(this.mErrorMessage);
    }
    
    @Override
    public int describeContents()
    {
        // 0 because none of these fields holds a file descriptor.
        return 0;
    }
    
    //endregion PARCELABLE
    
    //region PROPERTIES
    
    /**
     * @return If an error occurred or not.
     */
    public boolean isError()
    {
        return this.mError;
    }
    
    /**
     * Set if an error happened.
     * @param error If an error occurred or not.
     */
    @JsonProperty("err")
    public void setError(boolean error)
    {
        // Mapped from "err". Subclass content setters may test it, so it has to be set before
        // "contenu" is parsed.
        this.mError = error;
    }
    
    /**
     * @return Error message if any.
     */
    public String getErrorMessage()
    {
        return this.mErrorMessage;
    }
    
    /**
     * Set the error message.
     * @param errorMessage Error message.
     */
    public void setErrorMessage(String errorMessage)
    {
        // Has no JSON mapping. It is filled only by code, for example from a textual "contenu" on
        // error.
        this.mErrorMessage = errorMessage;
    }
    
    /**
     * @return Server name.
     */
    public String getServerName()
    {
        return this.mServerName;
    }
    
    /**
     * Set the server name.
     * @param serverName Server name.
     */
    @JsonProperty("serv")
    public void setServerName(String serverName)
    {
        this.mServerName = serverName;
    }
    
    /**
     * @return Life validity time of the data.
     */
    public int getTimeLifeValid()
    {
        return this.mTimeLifeValid;
    }
    
    /**
     * Set the time during which the data are up to date.
     * @param timeLifeValid Time during which the data are up to date.
     */
    @JsonProperty("timeLifeValid")
    public void setTimeLifeValid(int timeLifeValid)
    {
        // Stored as int, whereas BulletinErrorEnvelope keeps the same key as long.
        this.mTimeLifeValid = timeLifeValid;
    }
    
    /**
     * @return Time threshold before a new check.
     */
    public int getTimeNoRecheck()
    {
        return this.mTimeNoRecheck;
    }
    
    /**
     * Set the time threshold before a new check.
     * @param timeNoReCheck Threshold before a new check.
     */
    @JsonProperty("timeNoRecheck")
    public void setTimeNoRecheck(int timeNoReCheck)
    {
        this.mTimeNoRecheck = timeNoReCheck;
    }
    //endregion PROPERTIES
    
    //region ABSTRACTS
    /**
     * @return Content serialized.
     */
    public abstract byte[] getSerializedContent();
    //endregion ABSTRACTS
}
