/*
 * Carries one place ('localite') and the observations made there, bound by Jackson and passed
 * between Android components as a Parcelable. The Parcel form is the place followed by the
 * observation list. Each is rebuilt by its own class loader or CREATOR, and both methods must keep
 * that order.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.zenvitix.marine.androidapp.data.model.bulletin.ObservationLocalite;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Semaphores<T extends Entity> implements Parcelable {

    /**
     * Declared on the raw type, so instances created from a Parcel come back as raw Semaphores.
     */
    public static final Creator<Semaphores> CREATOR = new Creator<Semaphores>() {
        @Override
        public Semaphores createFromParcel(Parcel source) {
            return new Semaphores(source);
        }

        @Override
        public Semaphores[] newArray(int size) {
            return new Semaphores[size];
        }
    };
    /**
     * Bound to 'localite' through its accessors, not the field.
     */
    private ObservationLocalite mEntity;
    @JsonProperty("observations")
    private List<Observation> observations = null;

    public Semaphores() {
    }

    @JsonProperty("localite")
    public ObservationLocalite getEntity() {
        return mEntity;
    }

    /**
     * @param pEntity The localite
     */
    @JsonProperty("localite")
    public void setEntity(ObservationLocalite pEntity) {
        this.mEntity = pEntity;
    }

    /**
     * @return The observations
     */
    @JsonProperty("observations")
    public List<Observation> getObservations() {
        return observations;
    }

    /**
     * @param observations The observations
     */
    @JsonProperty("observations")
    public void setObservations(List<Observation> observations) {
        this.observations = observations;
    }

    // for ParcAble

    // base methods
    //  _                                          _
    // | |_    ___    ___      o O O __ __   ___  | |_    o O O
    // | ' \  / -_)  (_-<     o      \ V /  (_-<  |  _|  o
    // |_||_| \___|  /__/_   TS__[O]  \_/   /__/   \__| TS__[O]
    //                    (_) {======|_|""|_"""|_""|_|"""|_""|_|}

    //  ___   _                    __   _
    // | _ \ (_) __ _   _ __      / _| | |
    // |  _/ | |/ _` | | '_ \    | |_  | |
    // |_|   |_|\__,_| | .__/_   |  _| |_|
    //                 |_|(_)__|_|_|  (_)

    protected Semaphores(Parcel in) {
        // writeParcelable records the class name, so readParcelable needs ObservationLocalite's
        // loader to rebuild it. A null place comes back as null.
        this.mEntity = in.readParcelable(ObservationLocalite.class.getClassLoader());
        // Uses Observation.CREATOR. A null list was written as length -1 and reads back as null.
        this.observations = in.createTypedArrayList(Observation.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through to the nested place.
        dest.writeParcelable(this.mEntity, flags);
        dest.writeTypedList(this.observations);
    }

}
