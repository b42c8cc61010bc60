/* Stand-in for the BlueStack (MNG) SDK's mediation adapter base: one adapter per ad network, created by the SDK factory
 * with the network's server parameters, asked for a banner, interstitial or native ad, and reporting the result to the
 * factory's listeners. The SDK is served by no registry and its factory builds no adapter here, so nothing drives one.
 * Only the members the tree's adapters use. */
package com.soltebex;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.util.MNGFrame;
import com.soltebex.util.MNGPreference;
import com.soltebex.util.SolteBexType;

import java.util.HashMap;

public abstract class SolteBexAdapter {
    public final HashMap mParameters;
    public final Context mContext;
    public final Handler mHandler;
    /** The fourth constructor argument, kept as given. */
    public final int mAdapterId;
    /** How long a request may take before it is reported failed, in ms (set by the factory). */
    public int mTimeOut;
    public int mPreferredHeightDP;
    /** The kind of ad asked for, set by the factory before it calls a create method. */
    public SolteBexType mAdsType;
    public MNGBannerListener mBannerListener;
    public MNGInterstitialListener mInterstitialListener;
    public MNGNativeListener mNativeListener;
    public MNGClickListener mClickListener;
    public boolean mDebugMode;
    private int adChoicePosition;
    private final Runnable timeout = () -> {
        Exception failure = new Exception("timeout");
        if (mAdsType == SolteBexType.SolteBexTypeBanner) {
            bannerDidFail(failure);
        } else if (mAdsType == SolteBexType.SolteBexTypeInterstitial) {
            interstitialDidFail(failure);
        } else if (mAdsType == SolteBexType.SolteBexTypeNative) {
            nativeObjectDidFail(failure);
        }
    };

    public SolteBexAdapter(HashMap parameters, Context context, Handler handler, int adapterId) {
        this.mParameters = parameters;
        this.mContext = context;
        this.mHandler = handler;
        this.mAdapterId = adapterId;
    }

    /** The SDK's own posted step for an adapter (app.dispatch2.DispatchTask kind 13); nothing drives one here. */
    public static void a(SolteBexAdapter adapter) {
    }

    public boolean createBanner(MNGFrame frame, MNGPreference preference) {
        return false;
    }

    public boolean createInterstitial(MNGPreference preference, boolean autoDisplay) {
        return false;
    }

    public boolean createNative(MNGPreference preference, boolean autoDisplay) {
        return false;
    }

    public boolean displayInterstitial() {
        return false;
    }

    public boolean isInterstitialReady() {
        return false;
    }

    /** Reports a failure when no result came within timeOutMs. */
    public void scheduleTimer(int timeOutMs) {
        mHandler.removeCallbacks(timeout);
        mHandler.postDelayed(timeout, timeOutMs);
    }

    private void cancelTimer() {
        mHandler.removeCallbacks(timeout);
    }

    public void bannerDidLoad(View view, int preferredHeightDP) {
        cancelTimer();
        if (mBannerListener != null) {
            mBannerListener.bannerDidLoad(view, preferredHeightDP);
        }
    }

    public void bannerDidFail(Exception exception) {
        cancelTimer();
        if (mBannerListener != null) {
            mBannerListener.bannerDidFail(exception);
        }
    }

    public void interstitialDidLoad() {
        cancelTimer();
        if (mInterstitialListener != null) {
            mInterstitialListener.interstitialDidLoad();
        }
    }

    public void interstitialDidFail(Exception exception) {
        cancelTimer();
        if (mInterstitialListener != null) {
            mInterstitialListener.interstitialDidFail(exception);
        }
    }

    public void interstitialDidShown() {
        if (mInterstitialListener != null) {
            mInterstitialListener.interstitialDidShown();
        }
    }

    public void interstitialDisappear() {
        if (mInterstitialListener != null) {
            mInterstitialListener.interstitialDisappear();
        }
    }

    public void nativeObjectDidLoad(MNGNativeObject nativeObject) {
        cancelTimer();
        if (mNativeListener != null) {
            mNativeListener.nativeObjectDidLoad(nativeObject);
        }
    }

    public void nativeObjectDidFail(Exception exception) {
        cancelTimer();
        if (mNativeListener != null) {
            mNativeListener.nativeObjectDidFail(exception);
        }
    }

    public void onAdClicked() {
        if (mClickListener != null) {
            mClickListener.onAdClicked();
        }
    }

    public int getAdChoicePosition() {
        return adChoicePosition;
    }

    public void setAdChoicePosition(int position) {
        this.adChoicePosition = position;
    }

    public void setDebugMode(boolean debugMode) {
        this.mDebugMode = debugMode;
    }

    /** Drops the listeners and the pending timeout, so nothing is reported afterwards. */
    public void releaseMemory() {
        cancelTimer();
        mBannerListener = null;
        mInterstitialListener = null;
        mNativeListener = null;
        mClickListener = null;
    }
}
