package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;

/**
 * This class allows deserialization of a buoy.
 *
 */
public class Buoy extends Entity implements Parcelable {

    /**
     * Defines the {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<Buoy> CREATOR = new Parcelable.Creator<Buoy>() {

        @Override
        public Buoy createFromParcel(Parcel source) {
            return new Buoy(source);
        }

        @Override
        public Buoy[] newArray(int size) {
            return new Buoy[size];
        }

    };

    /**
     * Creates a new instance of {@link Buoy}.
     */
    public Buoy() {
        super();
    }

    /**
     * Creates a new instance of {@link Buoy} using given {@link Parcel}.
     * @param source The {@link Parcel} to create {@link Buoy} instance from.
     */
    public Buoy(Parcel source) {
        super(source);
    }

    /**
     * Creates a new instance of {@link Buoy} using the given {@link Favorite}.
     *
     * @param favorite The {@link Favorite} to create the {@link Buoy} instance from.
     */
    public Buoy(Favorite favorite) {
        // Only the ID and name come from the favorite. Every other field keeps the state set by
        // the no-argument construction.
        setId(favorite.getEntityId());
        setName(favorite.getName());
    }

    @Override
    public EntityType getEntityType() {
        // Always BUOY, whatever data was deserialized.
        return EntityType.BUOY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Buoy adds no fields, so the parcel layout is the base one that Buoy(Parcel) reads back
        // through super(source).
        super.writeToParcel(dest, flags);
    }

}
