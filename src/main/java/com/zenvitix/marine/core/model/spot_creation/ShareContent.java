/*
 * Pairs a URL with a message, filled from the JSON keys url and message. It is Parcelable so it
 * can nest inside CreateSpotResult's parcel. The parcel holds the two strings in the order url
 * then message.
 */
package com.zenvitix.marine.core.model.spot_creation;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShareContent implements Parcelable {
    private String mUrl;
    private String mMessage;

    public ShareContent() {}

    /**
     * Reads url before message, so this order must stay in step with writeToParcel.
     */
    public ShareContent(Parcel in){
        mUrl = in.readString();
        mMessage = in.readString();
    }
     @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mMessage);
    }

    /**
     * CreateSpotResult's parcel constructor reaches this CREATOR through readParcelable.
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

    @JsonProperty("url")
    public void setUrl(String url) { mUrl = url; }

    @JsonProperty("message")
    public void setMessage(String message) { mMessage = message; }

    @Override
    public String toString() {
        return "ShareContent{" +
                "mUrl='" + mUrl + '\'' +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonProperty("message")
    public String getMessage() { return mMessage; }

    @JsonProperty("url")
    public String getUrl() {
        return mUrl;
    }
}
