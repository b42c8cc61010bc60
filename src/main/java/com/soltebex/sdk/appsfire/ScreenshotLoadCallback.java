package com.soltebex.sdk.appsfire;

import com.soltebex.sdk.appsfire.util.ResultCallback;

/**
 * The screenshot download of a sashimi ad (AdapterHub kind 23, written out here while that hub waits): keeps the
 * downloaded file and reports the ad loaded when the icon is there too (MediaHolder kind 23 is the icon's side); a
 * failed download fails the load.
 */
public final class ScreenshotLoadCallback implements ResultCallback {
    private final MNGSashimiAdDisplayable ad;

    public ScreenshotLoadCallback(MNGSashimiAdDisplayable ad) {
        this.ad = ad;
    }

    @Override
    public void onSuccess(String result) {
        ad.screenshotUrl = result;
        ad.screenshotReady = true;
        if (ad.iconReady) {
            ad.iconReady = false;
            ad.screenshotReady = false;
            ad.notifyAdLoaded();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ad.notifyLoadAdFailed(new Exception(exception.getMessage()));
    }
}
