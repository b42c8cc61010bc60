/*
 * Loads an interstitial ad through the shared advertising manager and passes its load, failure and
 * close events to one listener given at construction. Each call to setAdvertisingSpaceId stores
 * the space id and starts a fresh request. A fresh request resets the loaded flag and the timer
 * and builds a new ad view. The loaded flag turns true on load success and false again on close or
 * on the next request. If the manager is not initialized yet, no request is made and failure is
 * reported at once.
 */
package com.zenvitix.marine.androidapp.utils;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener;
import com.zenvitix.advertisingmanager.views.InterstitialAdView;

public class InterstitialUtils {

    private static final String TAG = "InterstitialUtils";
    /**
     * Lifecycle callbacks. onInterstitialLoaded receives the current mInterstitialTimer, which is
     * reset to 5000 before every request.
     */
    public interface InterstitialEventListener {
        void onInterstitialLoaded(int timer);
        void onInterstitialFailedToLoad();
        void onInterstitialOpened();
        void onInterstitialClicked();
        void onInterstitialClosed();
        void onInterstitialLeftApplication();
    }

    private static final int BASE_TIMEOUT_REQUEST = 6000;
    private static final int MESSAGE_TIMEOUT_REQUEST_GOOGLE = 0;
    private static final int MESSAGE_TIMEOUT_REQUEST_MOPUB = 2;
    private static final int BASE_INTERSTITIAL_TIMEOUT = 5000;

    private int mTimeoutRequest = BASE_TIMEOUT_REQUEST;
    private int mInterstitialTimer = BASE_INTERSTITIAL_TIMEOUT;
    private Context mContext;
    private AdRequest mGoogleAdRequest;
    private Handler mRequestHandler;
    private int currentAdIndex = 0;
    private InterstitialEventListener mInterstitialEventListener;
    private String mCurrentRegie;
    /**
     * True only between a load-success callback and the next close or the next request.
     */
    private boolean mAdLoaded = false;
    private Location mLastLocation;
    private boolean mCancel = false;
    private AdvertisingSpaceId mAdvertisingSpaceId;
    private InterstitialAdView mInterstitialAdView;
    /**
     * The listener may be null, because every callback checks for null before calling it.
     */
    public InterstitialUtils(Context context,
                             InterstitialEventListener interstitialEventListener) {
        this.mContext = context;
        this.mInterstitialEventListener = interstitialEventListener;
    }

    /**
     * Setting the id starts a request straight away. Calling this again replaces the previous ad
     * view with a new one.
     */
    public void setAdvertisingSpaceId(AdvertisingSpaceId advertisingSpaceId) {
        mAdvertisingSpaceId = advertisingSpaceId;
        manageConfigurationAndStartRequest();
    }
    private void manageConfigurationAndStartRequest() {
        // Reset before launching, so an earlier success can't leave isAdLoaded true while the new
        // request is still pending.
        mAdLoaded = false;
        mInterstitialTimer = BASE_INTERSTITIAL_TIMEOUT;
        mInterstitialAdView = new InterstitialAdView();
        // The view is bound to the shared manager instance before any launch is attempted.
        mInterstitialAdView.init(AdvertisingManager.Companion.getInstance());
        if (AdvertisingManager.Companion.getInstance().isInitialized()) {
            mInterstitialAdView.launchInterstitial(mContext, mAdvertisingSpaceId,new AdvertisingEventListener() {
                @Override
                public void onAdLoadSuccess() {
                    Log.e("INTER","onAdLoadSuccess");
                    mAdLoaded = true;
                    if (mInterstitialEventListener != null) {
                        mInterstitialEventListener.onInterstitialLoaded(mInterstitialTimer);
                    }
                }

                @Override
                public void onAdLoadError() {
                    Log.e("INTER","onAdLoadError");
                    if (mInterstitialEventListener != null) {
                        mInterstitialEventListener.onInterstitialFailedToLoad();
                    }
                }

                @Override
                public void onAdClosed() {
                    Log.e("INTER","onAdClosed");
                    // Cleared on close so that a dismissed ad is not reported as still ready.
                    mAdLoaded = false;
                    if (mInterstitialEventListener != null) {
                        mInterstitialEventListener.onInterstitialClosed();
                    }
                }

            });
        } else {
            // Failure is reported synchronously, before this method returns, so the listener must
            // tolerate being called from within setAdvertisingSpaceId.
            Log.e("INTER","AdvertisindgManager not initialize");
            if (mInterstitialEventListener != null) {
                mInterstitialEventListener.onInterstitialFailedToLoad();
            }
        }
    }

    /**
     * Releases the interstitial view
     */
    private void resetGoogleAds () {
        mInterstitialAdView = null;
    }
    public void destroyLoadingViews() {
    }


    public void displayInterstitial() {
    }



    public boolean isAdLoaded() {
        return mAdLoaded;
    }

    /**
     * Overrides the flag directly; the next callback or request can change it again.
     */
    public void setAdLoaded(boolean adLoaded) {
        this.mAdLoaded = adLoaded;
    }



    public void setLastLocation(Location lastLocation) {
        mLastLocation = lastLocation;
    }




}
