/*
 * Carries a short description of a forecast elsewhere: an id, a flag string, a name and a
 * description. It is bound to JSON through annotated accessors and is Parcelable, with the write
 * and read sequences kept in step.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL leaves out any null String when serializing. id is a primitive long, so it is always
 * written, even when it is 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OtherAppForecast implements Parcelable {

	private long id;
	private String flag;
	private String name;
	private String desc;

	public OtherAppForecast() {
	}

	@JsonProperty("id")
	public long getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(long id) {
		this.id = id;
	}

	@JsonProperty("flag")
	public String getFlag() {
		return flag;
	}

	@JsonProperty("flag")
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * The Java name differs from the JSON key; the payload uses "nom", not "name".
	 */
	@JsonProperty("nom")
	public String getName() {
		return name;
	}

	@JsonProperty("nom")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("description")
	public String getDesc() {
		return desc;
	}

	@JsonProperty("description")
	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String toString() {
		return "OtherAppForecast{" +
				"id=" + id +
				", flag=" + flag +
				", desc=" + desc +
				", name='" + name +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The sequence here must match the Parcel constructor: id, flag, name, desc.
		dest.writeLong(this.id);
		dest.writeString(this.flag);
		dest.writeString(this.name);
		dest.writeString(this.desc);
	}

	public OtherAppForecast(Parcel in) {
		this.id = in.readLong();
		this.flag = in.readString();
		this.name = in.readString();
		this.desc = in.readString();
	}

	public static final Parcelable.Creator<OtherAppForecast> CREATOR = new Parcelable.Creator<OtherAppForecast>() {
		@Override
		public OtherAppForecast createFromParcel(Parcel source) {
			return new OtherAppForecast(source);
		}

		@Override
		public OtherAppForecast[] newArray(int size) {
			return new OtherAppForecast[size];
		}
	};
}
