package com.soltebex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.listener.SolteBexSDKFactoryListener;
import com.soltebex.util.MNGFrame;
import com.soltebex.util.MNGPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the BlueStack (MNG) SDK factory, whose configuration server can't be had: initialize reports a failed
 * initialization to the registered listener, so no ad is ever served through it. An instance is the banner loader a
 * BannerView drives: loadBanner asks no server, so no banner or refresh ever reaches its listeners. The interstitial and
 * native loads of the mediation adapter report no fill to their listeners. Called members only.
 */
public final class SolteBexFactory {
    private static SolteBexSDKFactoryListener listener;
    private static boolean initialized;
    private static boolean debugModeEnabled;

    private final Context context;
    private Function1<? super View, Unit> bannerListener;
    private Function1<? super View, Unit> refreshListener;
    private Function0<Unit> clickListener;
    private String placementId;
    private boolean refreshEnabled;
    private MNGBannerListener mngBannerListener;
    private MNGInterstitialListener interstitialListener;
    private MNGNativeListener nativeListener;
    private MNGClickListener mngClickListener;

    public SolteBexFactory(Context context) {
        this.context = context;
    }

    public void setBannerListener(Function1<? super View, Unit> listener) {
        bannerListener = listener;
    }

    public void setRefreshListener(Function1<? super View, Unit> listener) {
        refreshListener = listener;
    }

    public void setClickListener(Function0<Unit> listener) {
        clickListener = listener;
    }

    public void setBannerListener(MNGBannerListener listener) {
        mngBannerListener = listener;
    }

    public void setInterstitialListener(MNGInterstitialListener listener) {
        interstitialListener = listener;
    }

    public void setNativeListener(MNGNativeListener listener) {
        nativeListener = listener;
    }

    public void setClickListener(MNGClickListener listener) {
        mngClickListener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** The ad server can't be had: nothing is requested and no banner is delivered. */
    public void loadBanner(MNGFrame frame, MNGPreference preference) {
    }

    public void loadBanner(MNGFrame frame) {
        loadBanner(frame, null);
    }

    /** No server answers: the interstitial listener is told there is no fill. */
    public void loadInterstitial(MNGPreference preference, boolean autoDisplay) {
        final MNGInterstitialListener target = interstitialListener;
        if (target != null) {
            final Exception noFill = noFill();
            new Handler(Looper.getMainLooper()).post(() -> target.interstitialDidFail(noFill));
        }
    }

    public void loadInterstitial(boolean autoDisplay) {
        loadInterstitial(null, autoDisplay);
    }

    /** Nothing loads, so no interstitial is ever ready. */
    public boolean isInterstitialReady() {
        return false;
    }

    public void displayInterstitial() {
    }

    /** No server answers: the native listener is told there is no fill. */
    public void loadNative(MNGPreference preference) {
        final MNGNativeListener target = nativeListener;
        if (target != null) {
            final Exception noFill = noFill();
            new Handler(Looper.getMainLooper()).post(() -> target.nativeObjectDidFail(noFill));
        }
    }

    public void loadNative() {
        loadNative(null);
    }

    /** The stand-in is no version of the SDK. */
    public String getVersion() {
        return "0.0.0";
    }

    private Exception noFill() {
        return new Exception("No fill (placement " + placementId + ")");
    }

    public void toggleRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Drops the listeners, so nothing is reported after the owner is destroyed. */
    public void releaseMemory() {
        bannerListener = null;
        refreshListener = null;
        clickListener = null;
        mngBannerListener = null;
        interstitialListener = null;
        nativeListener = null;
        mngClickListener = null;
    }

    public static void setSolteBexSDKFactoryListener(SolteBexSDKFactoryListener factoryListener) {
        listener = factoryListener;
    }

    public static void initialize(Context context, String appId) {
        final SolteBexSDKFactoryListener target = listener;
        if (target == null) {
            return;
        }
        final Exception failure = new Exception("BlueStack configuration server is not available (appId " + appId + ")");
        new Handler(Looper.getMainLooper()).post(() -> target.onSolteBexSDKFactoryDidFailInitialization(failure));
    }

    /** A configuration answer: the stand-in applies no configuration and reports a failed initialization, as initialize does. */
    public static void onInitResponse(com.soltebex.util.HttpResponse response, String appId, Object handler, Object callback) {
        onInitFailure(new Exception("BlueStack configuration is not applied (appId " + appId + ")"));
    }

    /** A failed configuration fetch: reported to the registered listener on the main thread. */
    public static void onInitFailure(Exception failure) {
        final SolteBexSDKFactoryListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onSolteBexSDKFactoryDidFailInitialization(failure));
    }

    /** The SDK's own posted step with an optional failure (app.dispatch2.DispatchTask kind 14); nothing is served. */
    public static void g(Exception failure) {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }
}
