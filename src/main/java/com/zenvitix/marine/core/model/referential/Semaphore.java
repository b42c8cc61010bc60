/*
 * Concrete entity whose type is always SEMAPHORE; it adds no state of its own, so its Parcel
 * layout is exactly the base layout.
 */
package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;

public class Semaphore extends Entity implements Parcelable {

    public static final Creator<Semaphore> CREATOR = new Creator<Semaphore>() {
        @Override
        public Semaphore createFromParcel(Parcel in) {
            return new Semaphore(in);
        }

        @Override
        public Semaphore[] newArray(int size) {
            return new Semaphore[size];
        }
    };

    public Semaphore() {
        super();
    }

    /**
     * Reads only the base fields, which matches the delegating writeToParcel.
     */
    public Semaphore(Parcel parcel) {
        super(parcel);
    }

    /**
     * Copies only the id and name from the favourite; the flags, country code and time zone keep
     * their defaults.
     */
    public Semaphore(Favorite favorite) {
        super();
        setId(favorite.getEntityId());
        setName(favorite.getName());
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.SEMAPHORE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
