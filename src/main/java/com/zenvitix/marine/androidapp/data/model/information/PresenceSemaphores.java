package com.zenvitix.marine.androidapp.data.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presence semaphore of a bulletin, made of a numeric id and a numeric type.
 */
public class PresenceSemaphores implements Parcelable
{

    /**
     * No args constructor for use in serialization
     */
    public PresenceSemaphores()
    {
    }

    /**
     * @param id   : the id of the bulletins presence semaphore
     * @param type : the type of the bulletins presence semaphore
     */
    public PresenceSemaphores(long id, long type)
    {
        this.id = id;
        this.type = type;
    }

    @JsonProperty("id")
    private long id;
    @JsonProperty("type")
    private long type;

    /**
     * @return The id
     */
    @JsonProperty("id")
    public long getId()
    {
        return id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * @return The type
     */
    @JsonProperty("type")
    public long getType()
    {
        return type;
    }

    /**
     * @param type The type
     */
    @JsonProperty("type")
    public void setType(long type)
    {
        this.type = type;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // Both longs are boxed by writeValue and unboxed by casts on read. id must be written and
        // read before type.
        dest.writeValue(this.id);
        dest.writeValue(this.type);
    }

    private PresenceSemaphores(Parcel in)
    {
        this.id = (long) in.readValue(Long.class.getClassLoader());
        this.type = (long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<PresenceSemaphores> CREATOR = new Creator<PresenceSemaphores>()
    {
        @Override public PresenceSemaphores createFromParcel(Parcel source)
        {
            return new PresenceSemaphores(source);
        }

        @Override public PresenceSemaphores[] newArray(int size)
        {
            return new PresenceSemaphores[size];
        }
    };
}
