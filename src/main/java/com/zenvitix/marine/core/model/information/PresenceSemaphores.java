/*
 * Carries two numeric values, id and type, bound from the JSON keys of the same names and passable
 * through an Android Parcel. writeToParcel boxes each long with writeValue, and CREATOR reads them
 * back in the same order. The two writes and the two reads must therefore stay paired.
 */
package com.zenvitix.marine.core.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PresenceSemaphores implements Parcelable {

    public static final Parcelable.Creator<PresenceSemaphores> CREATOR = new Creator<PresenceSemaphores>() {
        @Override
        public PresenceSemaphores createFromParcel(Parcel in) {
            PresenceSemaphores presenceSemaphores = new PresenceSemaphores();
            // The value arrives as a Long because writeValue boxed the primitive, and the cast
            // unboxes it; this read must come before the type read to keep the two apart.
            presenceSemaphores.id = (long) in.readValue(long.class.getClassLoader());
            presenceSemaphores.type = (long) in.readValue(long.class.getClassLoader());
            return presenceSemaphores;
        }

        @Override
        public PresenceSemaphores[] newArray(int size) {
            return new PresenceSemaphores[size];
        }
    };
    @JsonProperty("id")
    private long id;
    @JsonProperty("type")
    private long type;

    /**
     * No args constructor for use in serialization
     */
    public PresenceSemaphores() {
    }

    public PresenceSemaphores(long id, long type) {
        this.id = id;
        this.type = type;
    }

    /**
     * id is written first and type second, matching the reads in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int style) {
        parcel.writeValue(id);
        parcel.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The id
     */
    @JsonProperty("id")
    public long getId() {
        return id;
    }

    /**
     * @return The type
     */
    @JsonProperty("type")
    public long getType() {
        return type;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param type The type
     */
    @JsonProperty("type")
    public void setType(long type) {
        this.type = type;
    }

}
