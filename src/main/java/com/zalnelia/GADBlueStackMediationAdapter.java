/*
 * Implements Google's mediation Adapter for the BlueStack SDK. initialize picks the first
 * non-empty placement from the server configurations and fails the callback when there is none;
 * otherwise it registers a listener and starts the SDK. Each load method reads the placement from
 * its configuration, calls WeatherUtils.initializeAds, builds a fresh SDK object and gives it a
 * listener that wraps Google's load callback. Banner and native use a MediationRequestListener.
 * Interstitial and rewarded use a BlueStackMediationListener that also keeps the SDK object for
 * the later show call. Every entry point overwrites mContext, which getSDKVersionInfo needs.
 */
package com.zalnelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.lifecycle.BlueStackMediationListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.soltebex.MAdvertiseRewardedVideo;
import com.soltebex.SolteBexFactory;

import app.adapter2.AdapterHub;
import app.dispatch2.MediationRequestListener;
import app.weather.utils.WeatherUtils;

import java.util.List;

@Keep
public class GADBlueStackMediationAdapter extends Adapter {
    public static final String TAG = "GADBlueStackMediationAdapter";
    public static final int MADVERTISE_SDK_ERROR_CODE = 33;
    /**
     * This is the error domain of the AdErrors built here and in BlueStackRewardedAd.
     */
    public static final String MADVERTISE_SDK_ERROR_DOMAIN = "com.zalnelia";
    /**
     * This code is reported when initialize finds no usable placement in any configuration.
     */
    public static final int ERROR_INVALID_SERVER_PARAMETERS = 35;
    /**
     * This is the server-parameter key that initialize and every load method read to get the
     * placement string.
     */
    public static final String PLACEMENT = "parameter";

    /**
     * Overwritten by initialize and by each load call; only getSDKVersionInfo reads it.
     */
    private Context mContext;
    /**
     * Set by initialize and replaced on each getSDKVersionInfo call; the load methods build their
     * own SDK objects and never use it.
     */
    private SolteBexFactory mSolteBexFactory;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        mContext = context;
        // With an empty configuration list the loop never runs, str stays empty and initialization
        // fails.
        String str = "";
        for (MediationConfiguration mediationConfiguration : list) {
            // Each pass overwrites str, so it ends as the first non-empty placement, or as the
            // last configuration's value if none is non-empty. For values "", "p1", "p2" the loop
            // stops at "p1".
            str = mediationConfiguration.getServerParameters().getString(PLACEMENT);
            if (!TextUtils.isEmpty(str)) {
                break;
            }
        }
        // TextUtils.isEmpty also treats a null getString result as missing, so an absent key fails
        // here.
        if (TextUtils.isEmpty(str)) {
            AdError adError = new AdError(ERROR_INVALID_SERVER_PARAMETERS, "Missing or invalid Ad Unit ID.", MADVERTISE_SDK_ERROR_DOMAIN);
            // The failure callback receives the AdError's string form, and neither the SDK
            // listener nor the SDK itself is set up.
            initializationCompleteCallback.onInitializationFailed(adError.toString());
            return;
        }
        // The listener wrapping Google's completion callback is registered before
        // SolteBexFactory.initialize starts the SDK.
        SolteBexFactory.setSolteBexSDKFactoryListener(
                new AdapterHub(initializationCompleteCallback, 17));
        // Only the value returned by WeatherUtils.extractFirstSegment is passed to the SDK, not
        // the full placement string.
        SolteBexFactory.initialize(context, WeatherUtils.extractFirstSegment(str));
        mSolteBexFactory = new SolteBexFactory(context);
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        mContext = mediationBannerAdConfiguration.getContext();
        MediationRequestListener requestListener = new MediationRequestListener(mediationBannerAdConfiguration, mediationAdLoadCallback);
        // The configuration and context are read back from the request listener's fields rather
        // than from the method arguments.
        MediationBannerAdConfiguration mediationBannerAdConfiguration2 = (MediationBannerAdConfiguration) requestListener.configuration;
        String string = mediationBannerAdConfiguration2.getServerParameters().getString(PLACEMENT);
        Context context = (Context) requestListener.context;
        WeatherUtils.initializeAds(context, string);
        SolteBexFactory solteBexFactory = new SolteBexFactory(context);
        // The listener and the placement are set on the factory before loadBanner starts the
        // request.
        solteBexFactory.setBannerListener(requestListener);
        solteBexFactory.setPlacementId(string);
        AdSize adSize = mediationBannerAdConfiguration2.getAdSize();
        Bundle mediationExtras = mediationBannerAdConfiguration2.getMediationExtras();
        // Non-null extras select the loadBanner overload that also takes a preference built from
        // the whole configuration. Otherwise only the converted size is passed.
        if (mediationExtras != null) {
            solteBexFactory.loadBanner(MediationRequestListener.toBannerAdSize(context, adSize), WeatherUtils.buildAdPreference(mediationBannerAdConfiguration2));
        } else {
            solteBexFactory.loadBanner(MediationRequestListener.toBannerAdSize(context, adSize));
        }
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        this.mContext = mediationInterstitialAdConfiguration.getContext();
        BlueStackMediationListener interstitialHandler = new BlueStackMediationListener(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration2 = (MediationInterstitialAdConfiguration) interstitialHandler.d;
        String string = mediationInterstitialAdConfiguration2.getServerParameters().getString(PLACEMENT);
        Context context = (Context) interstitialHandler.e;
        WeatherUtils.initializeAds(context, string);
        // The factory is kept on the holder, not in a local, because BlueStackInterstitialAd reads it back from f when
        // showing.
        interstitialHandler.f = new SolteBexFactory(context);
        ((SolteBexFactory) interstitialHandler.f).setPlacementId(string);
        ((SolteBexFactory) interstitialHandler.f).setClickListener(interstitialHandler);
        ((SolteBexFactory) interstitialHandler.f).setInterstitialListener(interstitialHandler);
        Bundle mediationExtras = mediationInterstitialAdConfiguration2.getMediationExtras();
        // Extras follow the banner rule: non-null extras add a preference built from the
        // configuration. The false argument is passed in both branches.
        if (mediationExtras != null) {
            ((SolteBexFactory) interstitialHandler.f).loadInterstitial(WeatherUtils.buildAdPreference(mediationInterstitialAdConfiguration2), false);
        } else {
            ((SolteBexFactory) interstitialHandler.f).loadInterstitial(false);
        }
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        this.mContext = mediationNativeAdConfiguration.getContext();
        MediationRequestListener requestListener = new MediationRequestListener(mediationNativeAdConfiguration, mediationAdLoadCallback);
        MediationNativeAdConfiguration mediationNativeAdConfiguration2 = (MediationNativeAdConfiguration) requestListener.configuration;
        String string = mediationNativeAdConfiguration2.getServerParameters().getString(PLACEMENT);
        Context context = (Context) requestListener.context;
        WeatherUtils.initializeAds(context, string);
        SolteBexFactory solteBexFactory = new SolteBexFactory(context);
        // Native results go to a MediationRequestListener, as with banners, here through
        // setNativeListener.
        solteBexFactory.setNativeListener(requestListener);
        solteBexFactory.setPlacementId(string);
        Bundle mediationExtras = mediationNativeAdConfiguration2.getMediationExtras();
        // Non-null extras select loadNative with a preference; otherwise the no-argument overload
        // is used.
        if (mediationExtras != null) {
            solteBexFactory.loadNative(WeatherUtils.buildAdPreference(mediationNativeAdConfiguration2));
        } else {
            solteBexFactory.loadNative();
        }
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        this.mContext = mediationRewardedAdConfiguration.getContext();
        BlueStackMediationListener rewardedHandler = new BlueStackMediationListener(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        MediationRewardedAdConfiguration mediationRewardedAdConfiguration2 = (MediationRewardedAdConfiguration) rewardedHandler.d;
        String string = mediationRewardedAdConfiguration2.getServerParameters().getString(PLACEMENT);
        Context context = (Context) rewardedHandler.e;
        WeatherUtils.initializeAds(context, string);
        // The context is cast to Activity, so a rewarded request from a non-Activity context
        // throws ClassCastException here. The video object is kept on the holder because
        // BlueStackRewardedAd reads it back from f when showing.
        rewardedHandler.f = new MAdvertiseRewardedVideo((Activity) context);
        ((MAdvertiseRewardedVideo) rewardedHandler.f).setPlacementId(string);
        ((MAdvertiseRewardedVideo) rewardedHandler.f).setRewardedVideoListener(rewardedHandler);
        ((MAdvertiseRewardedVideo) rewardedHandler.f).loadRewardedVideo(WeatherUtils.buildAdPreference(mediationRewardedAdConfiguration2));
    }

    /**
     * This returns 0.0.0 until initialize or a load call has stored a context. Each call replaces
     * mSolteBexFactory with a new instance.
     */
    @Override
    public VersionInfo getSDKVersionInfo() {
        if (mContext != null) {
            mSolteBexFactory = new SolteBexFactory(mContext);
            String version = mSolteBexFactory.getVersion();
            String[] split = version.split("\\.");
            if (split.length >= 3) {
                // A non-numeric part makes Integer.parseInt throw NumberFormatException, which
                // this method does not catch.
                int parseInt = Integer.parseInt(split[0]);
                int parseInt2 = Integer.parseInt(split[1]);
                int parseInt3 = Integer.parseInt(split[2]);
                return new VersionInfo(parseInt, parseInt2, parseInt3);
            }
            // A version with fewer than three parts, such as "5.2", is logged and falls through to
            // the 0.0.0 result.
            String message = "Unexpected SDK version format: " + version + ". Returning 0.0.0 for SDK version.";
            Log.e(TAG, message);
        }
        return new VersionInfo(0, 0, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        // The adapter version is a fixed string parsed the same way as the SDK version. "4.1.0"
        // yields VersionInfo(4, 1, 0), so the fallback below is not reached for this value.
        String str = "4.1.0";
        String[] split = str.split("\\.");
        if (split.length >= 3) {
            int parseInt = Integer.parseInt(split[0]);
            int parseInt2 = Integer.parseInt(split[1]);
            int parseInt3 = Integer.parseInt(split[2]);
            return new VersionInfo(parseInt, parseInt2, parseInt3);
        }
        Log.e(TAG, "Unexpected adapter version format: " + str + ". Returning 0.0.0 for adapter version.");
        return new VersionInfo(0, 0, 0);
    }
}
