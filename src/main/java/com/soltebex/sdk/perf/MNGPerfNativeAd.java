/*
 * Builds the ad request for a native ad. It reads a stored native ad id from app-private shared
 * preferences and creates a request builder from the context and publisher id. It copies each
 * targeting value that is set onto the builder, and always asks for the JSON native format with
 * video enabled. Instances can also be rebuilt from a Parcel through CREATOR.
 */
package com.soltebex.sdk.perf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.AdParcelableCreator;

import androidx.annotation.NonNull;

import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;

public class MNGPerfNativeAd extends MNGNativeAd {

    public MNGPerfNativeAd(Parcel in) {
        super(in);
    }

    public MNGPerfNativeAd(Context context, String slotId) {
        super(context, slotId);
    }

    @NonNull
    @Override
    public final MNGRequestBuilder getNativeAdRequest() {
        SharedPreferences mngAdserverSDKPrefs = mContext.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE);
        // A missing "native_ad_id" entry yields an empty string rather than null, so the builder
        // is always constructed.
        String nativeAdId = mngAdserverSDKPrefs.getString("native_ad_id", "");
        MNGRequestBuilder nativeAdRequest = new MNGRequestBuilder(mContext, mPublisherId, nativeAdId);
        nativeAdRequest.requestType = "android_app_native_json";
        if (mKeyWord != null) {
            nativeAdRequest.target = mKeyWord;
        }
        if (mLocation != null) {
            nativeAdRequest.latitude = mLocation.getLatitude();
            nativeAdRequest.longitude = mLocation.getLongitude();
        }
        if (mGender != null) {
            nativeAdRequest.gender = mGender;
        }
        if (mAge != null) {
            nativeAdRequest.age = mAge;
        }
        // Video is requested on every native request, whereas BannerAdView2 enables it only for
        // frames of at least 267x150.
        nativeAdRequest.vastCreative = "2";
        nativeAdRequest.videoEnabled = Boolean.TRUE;
        return nativeAdRequest;
    }

    public static final Parcelable.Creator<MNGPerfNativeAd> CREATOR = new AdParcelableCreator(7);
}
