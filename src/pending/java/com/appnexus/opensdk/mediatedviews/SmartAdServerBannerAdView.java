package com.appnexus.opensdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.smartadserver.android.library.model.SASAdPlacement;

import java.lang.ref.WeakReference;

import adview.LegacyOverscroll;
import adview.AdRequestConfig;
import adview.FontResolver;
import adview.NavigationState;

import sasadapter.SasBannerView;
import sasadapter.BannerListenerAdapter;
import sasadapter.MediatedAdViewBase;

import logging.AdLogger;

public class SmartAdServerBannerAdView extends MediatedAdViewBase implements FontResolver {
    public static final int defaultMode = 0;
    public SasBannerView adView = null;

    @Override
    public View requestAd(final NavigationState mBoxScope, final Activity mActivity, final String parameter, final String placementString, final int width, final int height, final AdRequestConfig requestConfig) {
        SASAdPlacement configureSDKAndGetAdPlacement = configureSDKAndGetAdPlacement(mActivity, placementString, requestConfig);

        // A null placement means the SDK could not be configured from the placement string. The
        // failure goes to the scope and no view is returned.
        if (configureSDKAndGetAdPlacement == null) {
            mBoxScope.onAdFailed(LegacyOverscroll.fromCode(5));
            return null;
        }

        adView = new SasBannerView(this, mActivity, mActivity, width, height);
        adView.setBannerListener(new BannerListenerAdapter(mBoxScope));
        getClass().getSimpleName().concat(" - requestAd");
        WeakReference loggerReference = AdLogger.reference;
        // The listener is set before loading, so results reported during loadAd reach the scope.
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

    /**
     * The field is cleared after the first call, so later calls do nothing. onDestroy also routes
     * here.
     */
    @Override
    public void destroy() {
        if (adView != null){
            adView.onDestroy();
            adView = null;
        }
    }
}
