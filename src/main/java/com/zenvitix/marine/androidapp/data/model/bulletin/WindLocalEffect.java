package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * represent local wind effects in several units
 */
public class WindLocalEffect implements Parcelable
{
    /**
     * Wind effect in Beaufort unit
     */
    private String mEffectInBeaufort;
    /**
     * Wind effect in Node unit
     */
    private String mEffectInNode;
    /**
     * Wind effect in Mile/Hour unit
     */
    private String mEffectInMilesPerHour;
    /**
     * Wind effect in Kilometer/Hour unit
     */
    private String mEffectInKilometerPerHour;
    /**
     * Wind effect in Meter/Second unit
     */
    private String mEffectInMeterPerSecond;

    /**
     * Constructor of {@link WindLocalEffect}
     */
    public WindLocalEffect()
    {
    }

    /**
     * @return Effect in Beaufort unit
     */
    @JsonProperty("bft")
    public String getEffectInBeaufort()
    {
        // Values stay as the strings received under the "bft", "nds", "mph", "kmh" and "ms" keys.
        // No conversion between units is done here, so each unit must come from the feed.
        return mEffectInBeaufort;
    }

    /**
     * @return Effect in Kilometer/Hour unit
     */
    @JsonProperty("kmh")
    public String getEffectInKilometerPerHour()
    {
        return mEffectInKilometerPerHour;
    }

    /**
     * @return Effect in Meter/Second unit
     */
    @JsonProperty("ms")
    public String getEffectInMeterPerSecond()
    {
        return mEffectInMeterPerSecond;
    }

    /**
     * @return Effect in Mile/Hour unit
     */
    @JsonProperty("mph")
    public String getEffectInMilesPerHour()
    {
        return mEffectInMilesPerHour;
    }

    /**
     * @return Effect in Node unit
     */
    @JsonProperty("nds")
    public String getEffectInNode()
    {
        return mEffectInNode;
    }

    /**
     * Set effect in Beaufort unit
     *
     * @param effectInBeaufort Effect value as string
     */
    @JsonProperty("bft")
    public void setEffectInBeaufort(String effectInBeaufort)
    {
        this.mEffectInBeaufort = effectInBeaufort;
    }

    /**
     * Set effect in Kilometer/Hour as unit
     *
     * @param effectInKilometerPerHour Effect value as string
     */
    @JsonProperty("kmh")
    public void setEffectInKilometerPerHour(String effectInKilometerPerHour)
    {
        this.mEffectInKilometerPerHour = effectInKilometerPerHour;
    }

    /**
     * Set effect in Meter/Second as unit
     *
     * @param effectInMeterPerSecond Effect value as string
     */
    @JsonProperty("ms")
    public void setEffectInMeterPerSecond(String effectInMeterPerSecond)
    {
        this.mEffectInMeterPerSecond = effectInMeterPerSecond;
    }

    /**
     * Set effect in Mile/Hour as unit
     *
     * @param effectInMilesPerHour Effect value as string
     */
    @JsonProperty("mph")
    public void setEffectInMilesPerHour(String effectInMilesPerHour)
    {
        this.mEffectInMilesPerHour = effectInMilesPerHour;
    }

    /**
     * Set effect in Node as unit
     *
     * @param effectInNode Effect value as string
     */
    @JsonProperty("nds")
    public void setEffectInNode(String effectInNode)
    {
        this.mEffectInNode = effectInNode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order is Beaufort, node, miles per hour, kilometres per hour, metres per second. The
        // Parcel constructor reads in this same order, which differs from the getter order, so
        // edit both together.
        dest.writeString(this.mEffectInBeaufort);
        dest.writeString(this.mEffectInNode);
        dest.writeString(this.mEffectInMilesPerHour);
        dest.writeString(this.mEffectInKilometerPerHour);
        dest.writeString(this.mEffectInMeterPerSecond);
    }

    private WindLocalEffect(Parcel in)
    {
        // Must mirror writeToParcel field for field. Since all five are strings, a swap would
        // silently put one unit's value in another unit's field.
        this.mEffectInBeaufort = in.readString();
        this.mEffectInNode = in.readString();
        this.mEffectInMilesPerHour = in.readString();
        this.mEffectInKilometerPerHour = in.readString();
        this.mEffectInMeterPerSecond = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<WindLocalEffect> CREATOR = new Parcelable.Creator<WindLocalEffect>()
    {
        @Override
        public WindLocalEffect createFromParcel(Parcel source)
        {
            return new WindLocalEffect(source);
        }

        @Override
        public WindLocalEffect[] newArray(int size)
        {
            return new WindLocalEffect[size];
        }
    };
}
