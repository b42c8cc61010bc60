package com.zenvitix.marine.core.model.referential;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitix.marine.data.database.models.EntityType;

/**
 * A country of the referential, as listed by the "listeentite" web service. Adds no fields, so
 * its parcel layout is exactly Entity's.
 */
public class Country extends Entity implements Parcelable {

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Country() {
        super();
    }

    public Country(Parcel parcel) {
        super(parcel);
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.COUNTRY;
    }
}
