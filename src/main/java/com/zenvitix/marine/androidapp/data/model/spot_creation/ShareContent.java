/*
 * Carries a share URL and message, bound from the JSON keys "url" and "message". It writes both
 * strings to a Parcel so it can be nested inside CreateSpotResult.
 */
package com.zenvitix.marine.androidapp.data.model.spot_creation;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShareContent implements Parcelable {
    // Variables
    private String mUrl;
    private String mMessage;

    // Constructor
    public ShareContent() {
    }

    public ShareContent(Parcel in) {
        // Reads url and then message, the order writeToParcel uses. Swapping either side alone
        // would silently exchange the two strings.
        mUrl = in.readString();
        mMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mMessage);
    }

    /**
     * Found through the class loader that CreateSpotResult passes to readParcelable; it rebuilds
     * each instance with the Parcel constructor.
     */
    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };

    // Getters and Setters
    @JsonProperty(value = "message")
    public String getMessage() {
        return mMessage;
    }

    @JsonProperty(value = "url")
    public String getUrl() {
        return mUrl;
    }

    @JsonProperty(value = "message")
    public void setMessage(String message) {

        mMessage = message;
    }

    @JsonProperty(value = "url")
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "ShareContent{" +
                "mUrl='" + mUrl + '\'' +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }
}
