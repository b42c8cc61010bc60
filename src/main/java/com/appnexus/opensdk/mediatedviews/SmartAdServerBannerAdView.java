/*
 * Adapts the Smart AdServer banner SDK to the AppNexus mediated banner interface. requestAd asks
 * the base adapter for an ad placement and reports failure to the controller when none comes back.
 * Otherwise it builds a SasBannerView, gives it a listener that forwards events to that
 * controller, and loads the placement. The view is kept in adView so that destroy, called directly
 * or through onDestroy, can release it; pause and resume do nothing.
 */
package com.appnexus.opensdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.smartadserver.android.library.model.SASAdPlacement;

import java.lang.ref.WeakReference;

import com.appnexus.opensdk.ResultCode;
import com.appnexus.opensdk.TargetingParameters;
import com.appnexus.opensdk.MediatedBannerAdView;
import com.appnexus.opensdk.MediatedBannerAdViewController;

import sasadapter.SasBannerView;
import sasadapter.BannerListenerAdapter;


import com.appnexus.opensdk.utils.Clog;

public class SmartAdServerBannerAdView extends SmartAdServerBaseAdapter implements MediatedBannerAdView {
    public static final int defaultMode = 0;
    public SasBannerView adView = null;

    @Override
    public View requestAd(final MediatedBannerAdViewController mBoxScope, final Activity mActivity, final String parameter, final String placementString, final int width, final int height, final TargetingParameters requestConfig) {
        SASAdPlacement configureSDKAndGetAdPlacement = configureSDKAndGetAdPlacement(mActivity, placementString, requestConfig);

        // A null placement means configuration failed: the controller gets ResultCode instance 5,
        // no view is returned and nothing is loaded.
        if (configureSDKAndGetAdPlacement == null) {
            mBoxScope.onAdFailed(ResultCode.getNewInstance(5));
            return null;
        }

        adView = new SasBannerView(this, mActivity, mActivity, width, height);
        adView.setBannerListener(new BannerListenerAdapter(mBoxScope));
        getClass().getSimpleName().concat(" - requestAd");
        WeakReference loggerReference = Clog.reference;
        adView.loadAd(configureSDKAndGetAdPlacement);
        return adView;
    }

    @Override
    public void onPause() {
        // No pause / resume for banner
    }

    @Override
    public void onResume() {
        // No pause / resume for banner
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public void destroy() {
        // Clearing adView after its onDestroy turns a second destroy call into a no-op.
        if (adView != null){
            adView.onDestroy();
            adView = null;
        }
    }
}
