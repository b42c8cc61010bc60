/*
 * Describes the place a set of observations belongs to: numeric id and type, a name, and longitude
 * and latitude. The same JSON keys are declared on both the fields and the accessors. It is
 * parcelled with writeValue, one field after another, and CREATOR rebuilds it through the setters
 * in that same order.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ObservationLocalite implements Parcelable {

	@JsonProperty("id")
	private long id;
	@JsonProperty("type")
	private long type;
	@JsonProperty("nom")
	private String nom;
	@JsonProperty("lon")
	private double lon;
	@JsonProperty("lat")
	private double lat;

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("type")
    public long getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(long type) {
        this.type = type;
    }

    @JsonProperty("nom")
    public String getNom() {
        return nom;
    }

    @JsonProperty("nom")
    public void setNom(String nom) {
        this.nom = nom;
    }

    @JsonProperty("lon")
    public double getLon() {
        return lon;
    }

    @JsonProperty("lon")
    public void setLon(double lon) {
        this.lon = lon;
    }

    @JsonProperty("lat")
    public double getLat() {
        return lat;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue boxes each primitive and records its type, so readValue later yields a Long,
		// String or Double in this same sequence.
		dest.writeValue(this.id);
		dest.writeValue(this.type);
		dest.writeValue(this.nom);
		dest.writeValue(this.lon);
		dest.writeValue(this.lat);
	}

	public static final Parcelable.Creator<ObservationLocalite> CREATOR = new Parcelable.Creator<ObservationLocalite>() {
		@Override
		public ObservationLocalite createFromParcel(Parcel source) {
			final ObservationLocalite observationLocalite = new ObservationLocalite();
			// The casts from Object unbox the Long and Double values. id, type, lon and lat are
			// written from primitives, so they are never null here.
			observationLocalite.setId((long) source.readValue(Long.class.getClassLoader()));
			observationLocalite.setType((long) source.readValue(Long.class.getClassLoader()));
			// nom may be null, since writeValue and readValue preserve a null String.
			observationLocalite.setNom((String) source.readValue(String.class.getClassLoader()));
			observationLocalite.setLon((double) source.readValue(Double.class.getClassLoader()));
			observationLocalite.setLat((double) source.readValue(Double.class.getClassLoader()));

			return observationLocalite;
		}

		@Override
		public ObservationLocalite[] newArray(int size) {
			return new ObservationLocalite[size];
		}
	};
}
