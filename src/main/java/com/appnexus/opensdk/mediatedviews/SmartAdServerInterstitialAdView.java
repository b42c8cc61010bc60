/*
 * Adapts the Smart AdServer interstitial SDK to the AppNexus mediated interstitial interface.
 * requestAd gets a placement from the base adapter and reports failure when it is null. Otherwise
 * it creates a SASInterstitialManager, attaches a listener that forwards to the controller, and
 * starts loading. show and isReady both depend on that manager, so nothing is shown until it
 * exists and reports itself showable; destroy releases and clears it.
 */
package com.appnexus.opensdk.mediatedviews;

import android.app.Activity;

import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.ui.SASInterstitialManager;

import com.appnexus.opensdk.ResultCode;
import com.appnexus.opensdk.TargetingParameters;
import com.appnexus.opensdk.MediatedInterstitialAdView;
import com.appnexus.opensdk.MediatedInterstitialAdViewController;


import sasadapter.InterstitialListenerAdapter;

public class SmartAdServerInterstitialAdView extends SmartAdServerBaseAdapter implements MediatedInterstitialAdView {
    public static final int defaultMode = 0;
    public SASInterstitialManager interstitialManager;
    @Override
    public void requestAd(final MediatedInterstitialAdViewController mBoxScope, final Activity mActivity, final String parameter, final String placementString, final TargetingParameters requestConfig) {
        SASAdPlacement configureSDKAndGetAdPlacement = configureSDKAndGetAdPlacement(mActivity,placementString, requestConfig);

        // Without a placement no manager is created, so isReady stays false and show does nothing.
        if (configureSDKAndGetAdPlacement == null) {
            mBoxScope.onAdFailed(ResultCode.getNewInstance(5));
            return;
        }

        // Create an instance of SASInterstitialManager and load an interstitial ad
        interstitialManager = new SASInterstitialManager(mActivity, configureSDKAndGetAdPlacement);
        interstitialManager.setInterstitialListener(new InterstitialListenerAdapter(mBoxScope));
        interstitialManager.loadAd();
    }

    @Override
    public void show() {
        if (isReady()) {
            interstitialManager.show();
        }
    }

    @Override
    public boolean isReady() {
        // This is false before requestAd has created a manager and after destroy has cleared it,
        // so show never reaches a null manager.
        return interstitialManager != null && interstitialManager.isShowable();
    }

    @Override
    public void destroy() {
        if (interstitialManager != null){
            interstitialManager.onDestroy();
            interstitialManager = null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
