package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 * fetchDemand answers NO_BIDS with no targeting keys on the main thread.
 */
public class BannerAdUnit {
    private final String configId;
    private final int width;
    private final int height;
    private String pbAdSlot;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public String getConfigId() {
        return configId;
    }

    public void setPbAdSlot(String pbAdSlot) {
        this.pbAdSlot = pbAdSlot;
    }

    public String getPbAdSlot() {
        return pbAdSlot;
    }

    public void fetchDemand(OnCompleteListener2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS, null));
    }
}
