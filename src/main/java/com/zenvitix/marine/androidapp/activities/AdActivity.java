/*
 * Shows the splash image while it tries the ads in the Pub passed as the "ad" extra, then moves on
 * to the next screen. Each mAd.trynextad call is answered through the PubListener callbacks
 * displaySmartAd, displayGoogleAd or noMoreAds. Every load failure here calls trynextad again, so
 * the networks are tried one after another. A 3000 ms timeout posted in onCreate ends the wait if
 * no ad appears, and it is cancelled once an ad is loaded or shown. Every exit goes through
 * continueActivity, which releases the ad views, opens the target screen and finishes this
 * activity.
 */
package com.zenvitix.marine.androidapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.solsafen.bkdroid.util.BkLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.Pub;
import com.zenvitix.marine.androidapp.model.ws.PubRegie;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

public class AdActivity extends Activity implements Pub.PubListener {
    private static final String TAG = "AdActivity";

    /**
     * Milliseconds the splash waits for an ad before continueActivity runs anyway.
     */
    private static final int DELAY_ADSCREEN = 3000;

    /**
     * Ad chain read from the launching intent; when it is null the activity skips ads and
     * continues at once.
     */
    private Pub mAd;
    /**
     * Set only when an ad chain exists, and set back to null once an ad loads or is shown;
     * continueActivity skips its cancel step when this is null.
     */
    private Handler mAdTimeOutHandler;
    private Runnable mAdTimeOutCallBack;
    private InterstitialAd mGoogleInterstitialView;
    private SASInterstitialView mSASInterstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the splash view is built with this theme.
        setTheme(com.zenvitix.marine.androidapp.R.style.LCMMarineBaseTheme);

        ImageView imageView = new ImageView(this);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.splash);
        setContentView(imageView);

        mAd = getIntent().getParcelableExtra("ad");
        if (mAd != null) {
            mAd.setListener(this);

            mAdTimeOutHandler = new Handler();
            mAdTimeOutCallBack = new Runnable() {
                @Override
                public void run() {
                    BkLog.e(TAG, "ad request timed out !");
                    continueActivity();
                }
            };

            // The timeout is posted before the first trynextad, so it covers the whole chain of
            // attempts and not just one network.
            mAdTimeOutHandler.postDelayed(mAdTimeOutCallBack, DELAY_ADSCREEN);
            mAd.trynextad();
        } else {
            BkLog.d(TAG, "no Ads");
            // With no ad chain the splash is skipped and the next screen opens right away.
            continueActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Smart view if one was created; continueActivity also calls onDestroy on it.
        if (mSASInterstitialView != null) {
            mSASInterstitialView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Desactivate the back button during the ads
    }

    /**
     * Returns the newer of the last known GPS and network fixes, keeping GPS when the times are
     * equal, or null when neither provider has a fix. For example, GPS at time 1000 and network at
     * 2000 gives the network fix, while a GPS fix with no network fix gives the GPS fix.
     */
    private Location getBestAvailableLocation() {
        LocationManager mLocationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNetwork =
                mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location prev;

        if (locationGPS != null) {
            prev = locationGPS;
            if ((locationNetwork != null) && (prev.getTime() < locationNetwork.getTime())) {
                prev = locationNetwork;
            }

            return prev;
        } else {
            return locationNetwork;
        }
    }

    /**
     * Single exit path used by the timeout, noMoreAds, the Smart hide event and the Google close
     * event. It first stops the sources of another call (the pending timeout and the Google
     * listener) and releases the Smart view, then starts the next screen and finishes.
     */
    private void continueActivity() {
        // Cancel a pending timeout
        if (mAdTimeOutHandler != null) {
            mAdTimeOutHandler.removeCallbacks(mAdTimeOutCallBack);
        }

        // Destroy the SASInterstitialView
        if (mSASInterstitialView != null) {
            mSASInterstitialView.onDestroy();
        }

        // Detach the listener of the Google interstitial
        if (mGoogleInterstitialView != null) {
            mGoogleInterstitialView.setAdListener(null);
        }

        Intent currentIntent = getIntent();

        // When launched with the fromResumeActivity flag no new screen is started, and this
        // activity only finishes.
        if (!(currentIntent
                .getBooleanExtra("com.zenvitix.marine.androidapp.activities."
                        + "SplashScreenActivity.fromResumeActivity", false))) {
            // A direct launch needs both entity extras. EXTRA_ENTITY_TYPE is parsed with
            // Integer.parseInt, so it must be a decimal integer string. Without both extras,
            // ForcastActivity is the default destination.
            if ((currentIntent.getStringExtra("EXTRA_ENTITY_ID") != null)
                    && (currentIntent.getStringExtra("EXTRA_ENTITY_TYPE") != null)) {
                Intent intent = AbstractModel.getIntentToLaunchActivity(AdActivity.this,
                        currentIntent.getStringExtra("EXTRA_ENTITY_ID"),
                        Integer.parseInt(currentIntent.getStringExtra("EXTRA_ENTITY_TYPE")));

                startActivity(intent);
            } else {
                startActivity(new Intent(getApplicationContext(), ForcastActivity.class));
            }
        }

        // finish runs on every path, including the fromResumeActivity case.
        finish();
    }

    /**
     * Reads the Smart placement from the info map of pubRegie. A missing siteId or sas_formatid
     * stays 0, and a missing sas_pageid or sas_target stays null. The numeric keys go through
     * Integer.parseInt.
     */
    @Override
    public void displaySmartAd(PubRegie pubRegie) {
        mSASInterstitialView = new SASInterstitialView(this);

        int siteId = 0;
        if (pubRegie.getInfos().containsKey("siteId")) {
            siteId = Integer.parseInt(pubRegie.getInfos().get("siteId"));
        }

        String pageId = null;
        if (pubRegie.getInfos().containsKey("sas_pageid")) {
            pageId = pubRegie.getInfos().get("sas_pageid");
        }

        int formatId = 0;
        if (pubRegie.getInfos().containsKey("sas_formatid")) {
            formatId = Integer.parseInt(pubRegie.getInfos().get("sas_formatid"));
        }

        String target = null;
        if (pubRegie.getInfos().containsKey("sas_target")) {
            target = pubRegie.getInfos().get("sas_target");
        }

        // Load timeout handed to loadAd, separate from the DELAY_ADSCREEN timeout that is already
        // running.
        int timeout = 3000;

        // May be null when no provider has a last known fix.
        Location location = this.getBestAvailableLocation();

        SASAdView.enableLogging();
        mSASInterstitialView.setLocation(location);
        mSASInterstitialView.loadAd(siteId, pageId, formatId, false, target, // target
                new SASAdView.AdResponseHandler() {
                    @Override
                    public void adLoadingCompleted(SASAdElement adElement) {
                    }

                    @Override
                    public void adLoadingFailed(Exception e) {
                        // On error, try the next ad in the main thread
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable myRunnable = new Runnable() {
                            public void run() {
                                mAd.trynextad();
                            }
                        };

                        handler.post(myRunnable);
                    }
                }, timeout);

        // The state listener decides when to leave. Only a hide that follows a show continues, so
        // a hide event before the ad was displayed does not end the splash.
        mSASInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            private boolean adWasSeen = false;

            @Override
            public void onStateChanged(SASAdView.StateChangeEvent sasStateChangeEvent) {
                // Type 0 is handled as the ad being shown, type 1 is ignored, and type 2 is logged
                // as the view being hidden.
                if (sasStateChangeEvent.getType() == 0) {
                    /* the ad is shown, so the timeout must not be triggered */
                    adWasSeen = true;
                    mAdTimeOutHandler.removeCallbacks(mAdTimeOutCallBack);
                    // Nulling the handler makes continueActivity skip its removeCallbacks step.
                    mAdTimeOutHandler = null;
                } else if (sasStateChangeEvent.getType() == 1) {
                } else if (sasStateChangeEvent.getType() == 2) {
                    BkLog.d(TAG, "StateChangeEvent.VIEW_HIDDEN");
                    /* Once a seen ad is hidden, continue to the next screen */
                    if (adWasSeen) {
                        // Call the ContinueActivity in the main thread
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable myRunnable = new Runnable() {
                            public void run() {
                                continueActivity();
                            }
                        };
                        handler.post(myRunnable);
                    }
                }
            }
        });
    }

    @Override
    public void displayGoogleAd(PubRegie pubRegie) {
        // A missing adUnitID or unavailable Google Play services goes on to the next network
        // without creating an InterstitialAd.
        if (!(pubRegie.getInfos().containsKey("adUnitID"))) {
            mAd.trynextad();
        } else {
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                            getApplicationContext());
            if (status != ConnectionResult.SUCCESS) {
                // Problem in services , go to next Ad
                mAd.trynextad();
            } else {
                mGoogleInterstitialView = new InterstitialAd(this);
                mGoogleInterstitialView.setAdUnitId(pubRegie.getInfos().get("adUnitID"));
                mGoogleInterstitialView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On error, try the next ad in the main thread
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable myRunnable = new Runnable() {
                            public void run() {
                                mAd.trynextad();
                            }
                        };
                        handler.post(myRunnable);
                    }

                    @Override
                    public void onAdClosed() {
                        BkLog.d(TAG, "displayGoogleAd.onAdClosed");
                        // Call the ContinueActivity in the main thread
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable myRunnable = new Runnable() {
                            public void run() {
                                continueActivity();
                            }
                        };
                        handler.post(myRunnable);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Cancel the timeout
                        mAdTimeOutHandler.removeCallbacks(mAdTimeOutCallBack);
                        mAdTimeOutHandler = null;
                        // Show the interstitial in the main thread
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            public void run() {
                                mGoogleInterstitialView.show();
                            }
                        };

                        handler.post(myRunnable);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Nothing to do
                    }

                    @Override
                    public void onAdOpened() {
                        // Nothing to do
                    }
                });

                // Default request with no targeting; the result arrives through the listener set
                // above.
                AdRequest adRequest = new AdRequest.Builder().build();

                mGoogleInterstitialView.loadAd(adRequest);
            }
        }
    }

    /**
     * Called by Pub through PubListener; continues the same way the timeout does.
     */
    @Override
    public void noMoreAds() {
        BkLog.d(TAG, "noMoreAds");

        continueActivity();
    }
}
