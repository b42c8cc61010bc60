/*
 * Pairs an ObservationLocalite under the "localite" key with its "observations" list. It uses the
 * same JSON shape as ObservationResult but is also Parcelable. The place is parcelled first as a
 * nested Parcelable, and the list follows as a typed list read back with Observation.CREATOR.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.util.List;

public class Semaphores<T extends Entity> implements Parcelable {

	private ObservationLocalite mEntity;

	@JsonProperty("observations")
	private List<Observation> observations = null;

	@JsonProperty("localite")
	public ObservationLocalite getEntity() {
		return mEntity;
	}

	@JsonProperty("localite")
	public void setEntity(ObservationLocalite mEntity) {
		this.mEntity = mEntity;
	}

	@JsonProperty("observations")
	public List<Observation> getObservations() {
		return observations;
	}

	@JsonProperty("observations")
	public void setObservations(List<Observation> observations) {
		this.observations = observations;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The place is written with its class tag, so readParcelable can locate
		// ObservationLocalite.CREATOR through the class loader supplied on the read side.
		dest.writeParcelable(this.mEntity, flags);
		dest.writeTypedList(this.observations);
	}

	public Semaphores() {
	}

	public Semaphores(Parcel in) {
		this.mEntity = in.readParcelable(ObservationLocalite.class.getClassLoader());
		// A null observation list written by writeTypedList comes back as null, not as an empty
		// list.
		this.observations = in.createTypedArrayList(Observation.CREATOR);
	}

	public static final Parcelable.Creator<Semaphores> CREATOR = new Parcelable.Creator<Semaphores>() {
		@Override
		public Semaphores createFromParcel(Parcel source) {
			return new Semaphores(source);
		}

		@Override
		public Semaphores[] newArray(int size) {
			return new Semaphores[size];
		}
	};
}
