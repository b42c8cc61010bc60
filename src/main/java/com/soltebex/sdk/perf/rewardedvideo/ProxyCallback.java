package com.soltebex.sdk.perf.rewardedvideo;

/**
 * Forwards a callback to its target; kind tells which role the target plays (0: a rewarded video
 * ad). A countdown hands it to its timer, which calls the target as a CountDownListener when the
 * count ends.
 */
public final class ProxyCallback implements com.soltebex.sdk.perf.request.RequestListener {
    public final Object target;
    public final int kind;

    public ProxyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 0: the rewarded video's ad came; it is kept (its id for the next request) and reported loaded. */
    @Override
    public void onTaskSucceed(com.soltebex.sdk.perf.request.MNGRequestAdResponse response) {
        RewardedVideoAd ad = (RewardedVideoAd) target;
        ad.response = response;
        ad.loading = false;
        new prefs.AdIdTracker(ad.context).save(response.getAdId(), "rewarded_video_ad_id");
        post(ad, new RewardedVideoNotifier(ad, 0));
    }

    /** Kind 0: no rewarded video came (no fill); the listener hears the error. */
    @Override
    public void onTaskFailed(Exception exception) {
        RewardedVideoAd ad = (RewardedVideoAd) target;
        ad.loading = false;
        post(ad, () -> {
            if (ad.listener != null) {
                ad.listener.onRewardedVideoError(exception);
            }
        });
    }

    private static void post(RewardedVideoAd ad, Runnable task) {
        if (ad.handler != null) {
            ad.handler.post(task);
        } else {
            task.run();
        }
    }
}
