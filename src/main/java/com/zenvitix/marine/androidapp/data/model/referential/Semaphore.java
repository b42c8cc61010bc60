/*
 * Models a semaphore entity that declares no fields of its own: it fixes the entity type to
 * SEMAPHORE and supplies constructors and parcelling that delegate to Entity.
 */
package com.zenvitix.marine.androidapp.data.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.model.EntityType;
import com.zenvitix.marine.data.database.model.Favorite;

public class Semaphore
        extends Entity
        implements Parcelable {

    public Semaphore() {
        //nothing to do
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.SEMAPHORE;
    }

    /**
     * Both Parcel directions go only through Entity, so the superclass write and read stay paired.
     */
    public static final Creator<Semaphore> CREATOR =
            new Creator<Semaphore>() {
                @Override
                public Semaphore createFromParcel(Parcel in) {
                    return new Semaphore(in);
                }

                @Override
                public Semaphore[] newArray(int size) {
                    return new Semaphore[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Takes longitude before latitude and passes them on to the superclass in latitude, longitude
     * order.
     */
    public Semaphore(long id, String name, Double longitude, Double latitude) {
        super(id, name, latitude, longitude);
    }

    public Semaphore(Parcel parcel) {
        super(parcel);
    }

    /**
     * Copies only the id and name from the favorite; every other field keeps whatever the implicit
     * Entity constructor leaves.
     */
    public Semaphore(Favorite favorite) {
        setId(favorite.getEntityId());
        setName(favorite.getName());
    }
}
