/* Stand-in for the BlueStack (MNG "perf") ad engine: a native ad of a publisher's placement, with its targeting; subclasses give the request
 * that asks for it. The engine is not served, so no native ad is ever loaded: loadAd reports no fill to the listener. */
package com.soltebex.sdk.nativead;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.listener.MNGNativeAdListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.util.AdTargeting;

public class MNGNativeAd implements Parcelable {
    public Context mContext;
    public String mPublisherId;
    public String mKeyWord;
    public Location mLocation;
    public AdTargeting mGender;
    public String mAge;
    public MNGNativeAdListener mNativeAdListener;
    /** The served ad; the engine is not served, so it stays null. */
    public MNGRequestAdResponse mAdResponse;
    public int mNativeAdType;
    public ViewGroup mMediaContainer;
    private Handler handler;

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

    public void setNativeAdListener(MNGNativeAdListener listener) {
        this.mNativeAdListener = listener;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public void setAge(String age) {
        this.mAge = age;
    }

    public void setGender(AdTargeting gender) {
        this.mGender = gender;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public void setNativeAdType(int nativeAdType) {
        this.mNativeAdType = nativeAdType;
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** No ad server answers: the listener is told there is no fill. */
    public void loadAd() {
        getHandler().post(() -> notifyLoadAdFailed(new Exception("No fill (placement " + mPublisherId + ")")));
    }

    /** Called once the served ad's data is there; the engine then reports the load. */
    public void onMetadataLoaded() {
        notifyAdLoaded();
    }

    public void notifyAdLoaded() {
        if (mNativeAdListener != null) {
            mNativeAdListener.onAdLoaded(this);
        }
    }

    public void notifyLoadAdFailed(Exception exception) {
        if (mNativeAdListener != null) {
            mNativeAdListener.onError(this, exception);
        }
    }

    public MNGRequestAdResponse getAdResponse() {
        return mAdResponse;
    }

    /** A shown ad is used up: the served ad is dropped. */
    public void consumeAd() {
        mAdResponse = null;
    }

    public boolean isAdLoaded() {
        return mAdResponse != null;
    }

    public String getTitle() {
        return mAdResponse == null ? null : mAdResponse.getTitle();
    }

    public String getDescription() {
        return mAdResponse == null ? null : mAdResponse.getDescription();
    }

    public String getCallToActionButtonText() {
        return mAdResponse == null ? null : mAdResponse.getCTAText();
    }

    public String getIconURL() {
        return mAdResponse == null ? null : mAdResponse.getIconURL();
    }

    public String[] getScreenshotURLs() {
        return mAdResponse == null ? null : mAdResponse.getScreenshotURLs();
    }

    /** The promoted app's store category, price, rating and whether it is free: no ad is served, so none. */
    public String getCategory() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getAverageUserRating() {
        return null;
    }

    public boolean isFree() {
        return false;
    }

    public void setMediaContainer(ViewGroup mediaContainer) {
        this.mMediaContainer = mediaContainer;
    }

    /** A tap on view runs the click action (which opens nothing: no ad is served). */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> doClickAction(false));
    }

    /** The AdChoices badge of the served ad; none without one. */
    public MNGAdChoiceView getAdChoiceView(Context context) {
        if (mAdResponse == null || mAdResponse.getAdChoiceImageUrl() == null) {
            return null;
        }
        return new MNGAdChoiceView(context, mAdResponse.getAdChoiceImageUrl(), mAdResponse.getAdChoiceUrl());
    }

    /** Drops the listener, so nothing is reported after destroy. */
    public void destroy() {
        mNativeAdListener = null;
    }
}
