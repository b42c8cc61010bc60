/*
 * Groups the forecast lists for one bulletin. "simple" and "detail" hold Forecast objects from
 * this package, and "live" holds Forecast objects from the live package, alongside the "urlWSLive"
 * string. Jackson binds the same keys on fields and accessors. The Parcel constructor rebuilds the
 * three lists with each Forecast type's CREATOR, in the same sequence writeToParcel uses.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Previs implements Parcelable {

	@JsonProperty("simple")
	private List<Forecast> simple = null;
	@JsonProperty("detail")
	private List<Forecast> detail = null;

	/**
	 * Fully qualified because its simple name clashes with the Forecast class in this package.
	 */
	@JsonProperty("live")
	private List<com.zenvitix.marine.androidapp.data.model.live.Forecast> live = null;
	
	@JsonProperty("urlWSLive")
	private String urlWSLive;

	@JsonProperty("simple")
	public List<Forecast> getSimple() {
		return simple;
	}

	@JsonProperty("simple")
	public void setSimple(List<Forecast> simple) {
		this.simple = simple;
	}

	@JsonProperty("detail")
	public List<Forecast> getDetail() {
		return detail;
	}

	@JsonProperty("detail")
	public void setDetail(List<Forecast> detail) {
		this.detail = detail;
	}

	@JsonProperty("live")
	public List<com.zenvitix.marine.androidapp.data.model.live.Forecast> getLive() {
		return live;
	}

	@JsonProperty("live")
	public void setLive(List<com.zenvitix.marine.androidapp.data.model.live.Forecast> live) {
		this.live = live;
	}

	@JsonProperty("urlWSLive")
	public String getUrlWSLive() {
		return urlWSLive;
	}

	@JsonProperty("urlWSLive")
	public void setUrlWSLive(String urlWSLive) {
		this.urlWSLive = urlWSLive;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
		// back into null, so lists absent from the JSON stay null after parcelling.
		dest.writeTypedList(this.simple);
		dest.writeTypedList(this.detail);
		dest.writeTypedList(this.live);
		dest.writeString(this.urlWSLive);
	}

	public Previs() {
	}

	public Previs(Parcel in) {
		// Each list must be read with the CREATOR of the type it was written with. Swapping detail
		// and live here would decode one Forecast layout as the other.
		this.simple = in.createTypedArrayList(Forecast.CREATOR);
		this.detail = in.createTypedArrayList(Forecast.CREATOR);
		this.live = in.createTypedArrayList(com.zenvitix.marine.androidapp.data.model.live.Forecast.CREATOR);
		this.urlWSLive = in.readString();
	}

	public static final Parcelable.Creator<Previs> CREATOR = new Parcelable.Creator<Previs>() {
		@Override
		public Previs createFromParcel(Parcel source) {
			return new Previs(source);
		}

		@Override
		public Previs[] newArray(int size) {
			return new Previs[size];
		}
	};
}
