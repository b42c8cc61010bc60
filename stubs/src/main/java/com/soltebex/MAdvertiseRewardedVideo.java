/* Stand-in for the BlueStack SDK's rewarded video (the SDK is not served): a load asks no server and reports no fill to
 * its listener on the main thread, so no video is ever ready or shown. Called members only. */
package com.soltebex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.soltebex.listener.MAdvertiseRewardedVideoListener;
import com.soltebex.util.MNGPreference;

public final class MAdvertiseRewardedVideo {
    private final Activity activity;
    private String placementId;
    private MAdvertiseRewardedVideoListener listener;

    public MAdvertiseRewardedVideo(Activity activity) {
        this.activity = activity;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRewardedVideoListener(MAdvertiseRewardedVideoListener listener) {
        this.listener = listener;
    }

    public void loadRewardedVideo(MNGPreference preference) {
        final MAdvertiseRewardedVideoListener target = listener;
        if (target != null) {
            final Exception noFill = new Exception("No fill (placement " + placementId + ")");
            new Handler(Looper.getMainLooper()).post(() -> target.onRewardedVideoError(noFill));
        }
    }

    public boolean isRewardedVideoReady() {
        return false;
    }

    public boolean showRewardedVideo() {
        return false;
    }
}
