/*
 * Splash screen that decides where the app goes next: a bulletin from a deep link or a passed
 * coastal zone, or the home screen. onCreate queues two timer messages on mHandler, loads the ad
 * configuration and registers for push messages. The short timer and configurationLoading together
 * start the interstitial, and the long timer or the end of the interstitial calls
 * startNextActivity. That method first presents the consent notice from cmpManagerRepository, and
 * each consent outcome runs startBulletin, which launches the next screen and finishes. The
 * boolean fields are the shared state these asynchronous callbacks read to decide what runs.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.advertisingmanager.cmp.CmpEventListener;
import com.zenvitix.advertisingmanager.helper.SharedPreferencesHelper;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity;
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository;
import com.zenvitix.marine.androidapp.utils.AdConfigurationUtilsKt;
import com.zenvitix.marine.androidapp.utils.UserUtilsKt;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.AdConfigurationManager;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.referential.CoastalZone;

import javax.inject.Inject;

public class SplashScreenActivity extends Hilt_SplashScreenActivity implements AdConfigurationManager.ConfigurationLoader, DataManager.ErrorListener {

    private static final String TAG = "SplashScreenActivity";

    /**
     * Delay in ms before the home message fires. Loading an interstitial cancels this message so
     * the ad is not cut off.
     */
    private static final int GLOBAL_TIMER = 6000;
    /**
     * Delay in ms before an interstitial may start loading. It is also reused as the fallback
     * delay when the ad configuration fails.
     */
    private static final int MINIMAL_TIMER = 3000;

    private static final int MESSAGE_START_HOME = 0;
    private static final int MESSAGE_MINIMAL_TIMER_BEFORE_INTERSTITIAL = 1;

    private CoastalZone mCoastalZone;
    /**
     * True when the caller passed from_activity. In that case startBulletin launches nothing and
     * only finishes, returning to that caller.
     */
    private boolean mStartedFromActivity = false;
    private boolean mTimerEnded = false;
    private boolean mMinimalTimerEnded = false;
    private boolean mNeedToLoadInterstitial = false;
    /**
     * Guards startBulletin so only one next screen is launched, even when it is reached from
     * several callbacks.
     */
    private boolean mHasStartedNextActivity = false;
    /**
     * cmpLoaded is set as soon as the consent notice is requested, and cmpFinish is set when any
     * of its outcomes reaches startBulletin. startNextActivity uses the pair to request the notice
     * once and to route only after consent has finished.
     */
    private boolean cmpLoaded = false;
    private boolean cmpFinish = false;
    @Inject
    CmpManagerRepository cmpManagerRepository;

    /**
     * MESSAGE_START_HOME marks the main timer as ended and drives startNextActivity. The
     * minimal-timer message starts the interstitial only if the configuration already arrived;
     * otherwise configurationLoading starts it later.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_START_HOME:
                    Log.d(TAG, "Timer : GLOBAL_TIMER is over !");
                    mTimerEnded = true;
                    startNextActivity();
                    break;
                case MESSAGE_MINIMAL_TIMER_BEFORE_INTERSTITIAL:
                    Log.d(TAG, "Timer : MINIMAL_TIMER_BEFORE_INTERSTITIAL is over !");
                    mMinimalTimerEnded = true;
                    if (mNeedToLoadInterstitial) {
                        startInterstitialLoading(AdvertisingSpaceId.METEOMARINE_INTERSTITIEL);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        findViewById(R.id.linear_layout_splash_screen)
                .setBackgroundResource(UserUtilsKt.getUserSplashScreenBackgroundResId(this));
        getAdvertisingId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStartedFromActivity = bundle.getBoolean("from_activity");
            mCoastalZone = bundle.getParcelable("entity");
        }

        // A zone passed in from outside while other activities already exist skips the splash
        // entirely. The bulletin opens at once and nothing else here runs: no timers, ads,
        // location or push registration.
        if(mCoastalZone != null && !mStartedFromActivity && ((MeteoMarineApplication)getApplication()).getNumberOfCreatedActivity() >= 2) {
            startBulletinActivity();
            finish();
        }
        else {
            Log.d(TAG, "Timer : Start GLOBAL_TIMER , " + GLOBAL_TIMER + "ms");
            // Example timeline: the interstitial may start loading at 3000 ms, and routing begins
            // at 6000 ms unless a loaded interstitial has removed this message.
            mHandler.sendEmptyMessageDelayed(MESSAGE_START_HOME, GLOBAL_TIMER);

            Log.d(TAG, "Timer : Start MINIMAL_TIMER_BEFORE_INTERSTITIAL , " + MINIMAL_TIMER + "ms");
            mHandler.sendEmptyMessageDelayed(MESSAGE_MINIMAL_TIMER_BEFORE_INTERSTITIAL, MINIMAL_TIMER);

            launchAdsConfiguration();
            enableLocationForThisActivity();
            registerGSM();
        }
    }

    /**
     * The advertising id lookup blocks, so it runs on a background executor. A null id is not
     * stored, and any failure is only logged.
     */
    public void getAdvertisingId() {
        AsyncTask.execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(SplashScreenActivity.this);
                String adId = adInfo.getId();
                if (adId != null)
                    SharedPreferencesHelper.Companion.saveAdvertisingIdClient(SplashScreenActivity.this, adId);
                Log.d(TAG, "AAID = " + adId);
            } catch (Exception exception) {
                Log.e(TAG, "AAID exception = " + exception.getMessage());
            }
        });

    }

    private void launchAdsConfiguration() {
        // A subscription or the VIP test flag marks the user as premium before the configuration
        // request. The request reports back through configurationLoading, which this activity
        // implements as a ConfigurationLoader.
        boolean isPremium = UserUtilsKt.hasSubscriptionsBlocking(this);
        if(AppPreferences.getInstance().getVipTestFlag()) {
            isPremium = true;
        }
        int countLaunchApp = AppPreferences.getInstance().getCountLaunchApp(getBaseContext());
        AdConfigurationManager.getInstance()
                .loadAdConfiguration(
                        this,
                        "5.4.2",
                        isPremium,
                        countLaunchApp,
                        AdConfigurationUtilsKt.getGoogleNpa(getBaseContext()),
                        AdConfigurationUtilsKt.getTestMode(),
                        this);
    }

    private void launchCmpConfiguration() {
        // Set before presenting, so any startNextActivity call while the notice is open takes
        // neither branch.
        cmpLoaded = true;
        try {
            // All three outcomes, and any exception thrown while presenting, lead to
            // startBulletin, so navigation continues even without consent.
            cmpManagerRepository.getCmpManager().presentNotice(false, new CmpEventListener() {
                @Override
                public void onConsentGiven() {
                    startBulletin();
                }

                @Override
                public void onError() {
                    startBulletin();
                }

                @Override
                public void onConsentAllReadyGiven() {
                    startBulletin();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            startBulletin();
        }
    }

    private void startBulletin() {
        cmpFinish = true;
        // Nothing is launched while a fragment tagged bulletinSpot is attached.
        if (getSupportFragmentManager().findFragmentByTag("bulletinSpot") == null) {

            // Deep-link data takes precedence over interstitial state. Invalid
            // parameters fall back to Home.
            if (getIntent().getData() != null && !mHasStartedNextActivity) {
                mHasStartedNextActivity = true;
                Uri url = getIntent().getData();
                // id, type, lat and lon must pass isBulletinDeepLinkValid, while name is forwarded
                // as is and may be null.
                String spotId = url.getQueryParameter("id");
                String spotType = url.getQueryParameter("type");
                String spotLattitude = url.getQueryParameter("lat");
                String spotLongitude = url.getQueryParameter("lon");
                String spotName = url.getQueryParameter("name");
                if (!BulletinNewActivity.isBulletinDeepLinkValid(spotId, spotType, spotLattitude, spotLongitude)) {
                    startHomeActivity();
                } else {
                    Intent bulletinActivityIntent = new Intent(this, BulletinNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bulletin_lat", spotLattitude);
                    bundle.putString("bulletin_lon", spotLongitude);
                    bundle.putString("bulletin_name_entite", spotName);
                    bundle.putString("bulletin_id_entite", spotId);
                    bundle.putString("bulletin_type_entite", spotType);

                    bulletinActivityIntent.putExtras(bundle);
                    // NEW_TASK together with CLEAR_TASK starts the bulletin in a cleared task.
                    bulletinActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(bulletinActivityIntent);
                }
            } else if (!mInterstitialShowing && !mHasStartedNextActivity) {
                mHasStartedNextActivity = true;

                if (!mStartedFromActivity) {
                    if (mCoastalZone == null) {
                        Log.d(TAG, "start next Activity : HomeActivity");
                        startHomeActivity();
                    } else {
                        Log.d(TAG, "start next Activity : BulletinActivity");
                        startBulletinActivity();
                    }
                }

                // Runs on every path of this branch, including when the screen was started from an
                // activity and no new screen is launched.
                mInterstitialUtils.destroyLoadingViews();

                finish();
            }
        }
    }

    private void startHomeActivity() {
        Intent bulletinActivityIntent = new Intent(this, HomeActivity.class);
        bulletinActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(bulletinActivityIntent);
    }

    private void startNextActivity() {
        Log.e("Chandago", mInterstitialShowing+" "+cmpLoaded+" "+cmpFinish+" "+mTimerEnded);
        // The first call requests consent, and later calls route only once the timer has ended and
        // consent has finished. Trace with an interstitial: loading it removes the timer message,
        // so onInterstitialEnded sets mTimerEnded and takes the first branch, and the consent
        // callback then routes. A call from onResume after consent takes the second branch.
        if (!mInterstitialShowing && !cmpLoaded && !cmpFinish) {
            Log.d("Chandago", "etape 1");
            launchCmpConfiguration();
        } else if (!mInterstitialShowing && mTimerEnded && cmpFinish) {
            startBulletin();
            Log.d("Chandago", "etape 2");
        }
    }

    private void startBulletinActivity() {
        Intent bulletinActivityIntent = new Intent(this, BulletinNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", mCoastalZone);
        bulletinActivityIntent.putExtras(bundle);
        bulletinActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(bulletinActivityIntent);
    }

    private void registerGSM() {
        if (checkPlayServices()) {
            // The token arrives asynchronously; a failed task is logged and nothing is stored.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }
                // FCM registration token
                String token = task.getResult();
                storeRegistrationId(token);
            });
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
    }

    private void storeRegistrationId(String id) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString("registration_id", id);
        // commit writes synchronously, so the token is persisted before the callback returns.
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back to the foreground after the timer ended retries routing, which is otherwise
        // driven only by the handler and interstitial callbacks.
        if (mTimerEnded) {
            startNextActivity();
        }
    }

    @Override
    public void configurationLoading(boolean ok) {
        // If the minimal timer has not fired yet, the flag defers interstitial loading to the
        // handler.
        if (ok) {
            Log.d(TAG, "Ads WS Loading : success. Launch SDK ...");
            if (mMinimalTimerEnded) {
                startInterstitialLoading(AdvertisingSpaceId.METEOMARINE_INTERSTITIEL);
            } else {
                mNeedToLoadInterstitial = true;
            }
        } else {
            Log.d(TAG, "Ads WS Loading : fail. Going to next activity ...");

            // Start Home in 3s
            mHandler.sendEmptyMessageDelayed(MESSAGE_START_HOME, MINIMAL_TIMER);
        }
    }

    @Override
    protected void onInterstitialEnded() {
        Log.d(TAG, "Interstitial ended");
        mTimerEnded = true;
        startNextActivity();
    }

    @Override
    protected void onInterstitialLoaded() {
        // Removes every pending home message so the interstitial is not interrupted; routing then
        // resumes from onInterstitialEnded.
        mHandler.removeMessages(MESSAGE_START_HOME);
    }

    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        // Connectivity failures and timeouts get the no-connection message, and any other network
        // error gets the generic load error.
        if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
            showErrorSnackbar(getString(R.string.no_connexion_title));
        } else {
            showErrorSnackbar(getString(R.string.error_data_load));
        }
    }

    @Override
    public void onDataErrorResponse(MarineError error) {
        showErrorSnackbar(getString(R.string.error_data_load));
    }
}
