/*
 * Holds an ad network name and a map of its settings, read from the JSON keys regie and info. It
 * is passed between Android components as a Parcelable. The parcel layout is the name, then an
 * entry count, then each key followed by its value. The Parcel constructor must read these in
 * exactly the order writeToParcel writes them.
 */
package com.zenvitix.marine.androidapp.model.ws;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonProperty;

public class PubRegie implements Parcelable {
	
	private static final String TAG = "PubRegie";

	public static final String NAME = "regie";
	public static final String INFOS = "info";

	public static final String REGIE_GOOGLE = "Google";
	public static final String REGIE_SMART = "SMART";
	
	private String mName;
	private HashMap<String, String> mInfos;	
	
	public PubRegie() {
	}

	/**
	 * A map that was written as null arrives here as an empty map, because the writer recorded a
	 * count of zero.
	 */
	public PubRegie(Parcel in) {
		mName = in.readString();
		
		int count = in.readInt();
		mInfos = new HashMap<String, String>(count);
		for (int i = 0; i < count; ++i) {
			String key = in.readString();
			String infos = in.readString();
			mInfos.put(key, infos);
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		// A null map is written as a count of zero, so the reader still finds an int after the
		// name.
		if (mInfos == null) {
			dest.writeInt(0);
			return;
		}
		dest.writeInt(mInfos.size());
		
		Set<String> keys = mInfos.keySet();
		for(String key : keys) {
			dest.writeString(key);
			dest.writeString(mInfos.get(key));			
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

    public static final Parcelable.Creator<PubRegie> CREATOR = new Parcelable.Creator<PubRegie>() {
        @Override
        public PubRegie createFromParcel(Parcel in) {
             return new PubRegie(in);
         }

         @Override
         public PubRegie[] newArray(int size) {
             return new PubRegie[size];
         }
     };

    @JsonProperty("regie")
     public void setName(String s) {
    	 mName = s;
     }

     public String getName() {
    	 return mName; 
     }


     @JsonProperty("info")
    public void setInfos(HashMap<String, String> infos) {
		mInfos = infos;
	}

	public HashMap<String, String> getInfos() {
		return mInfos;
	}

}
