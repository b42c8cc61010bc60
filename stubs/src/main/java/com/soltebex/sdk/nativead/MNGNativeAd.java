/* Stand-in for the BlueStack (MNG "perf") ad engine: a native ad of a publisher's placement, with its targeting; subclasses give the request
 * that asks for it. The engine is not served, so no native ad is ever loaded. */
package com.soltebex.sdk.nativead;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.util.AdTargeting;

public class MNGNativeAd implements Parcelable {
    public Context mContext;
    public String mPublisherId;
    public String mKeyWord;
    public Location mLocation;
    public AdTargeting mGender;
    public String mAge;

    public MNGNativeAd(Context context, String publisherId) {
        this.mContext = context;
        this.mPublisherId = publisherId;
    }

    /** Reads what writeToParcel wrote: the placement and the keyword and age targeting (no context). */
    public MNGNativeAd(Parcel in) {
        this.mPublisherId = in.readString();
        this.mKeyWord = in.readString();
        this.mAge = in.readString();
    }

    /** Opens the ad's click target (inApp: inside the app); no ad is ever served, so there is none. */
    public void doClickAction(boolean inApp) {
    }

    /** The request for this ad's placement. */
    public MNGRequestBuilder getNativeAdRequest() {
        return new MNGRequestBuilder(mContext, mPublisherId, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPublisherId);
        dest.writeString(mKeyWord);
        dest.writeString(mAge);
    }
}
