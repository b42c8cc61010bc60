package app.media;

import com.soltebex.sdk.perf.infeed.InfeedBannerView;
import com.soltebex.sdk.perf.infeed.InfeedErrorRunnable;
import com.soltebex.sdk.perf.infeed.InfeedPostRunnable;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGInfeedListener;

/**
 * A listener object of the ad engine whose role kind picks (R8 merged several; the waiting appsfire files use more
 * roles of it). Kind 29: the infeed listener of an infeed ad view, which passes each event of the content view on to
 * its banner (target, an InfeedBannerView), as runnables posted on the banner's handler (loaded and clicked through
 * InfeedPostRunnable 1 and 2, failed and error through InfeedErrorRunnable 0 and 1).
 */
public final class MediaHolder implements MNGInfeedListener {
    public final Object target;
    public final int kind;

    public MediaHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInfeedLoaded(MNGAd ad) {
        ((InfeedBannerView) target).handler.post(new InfeedPostRunnable((InfeedBannerView) target, 1));
    }

    @Override
    public void onInfeedClicked(MNGAd ad) {
        ((InfeedBannerView) target).handler.post(new InfeedPostRunnable((InfeedBannerView) target, 2));
    }

    @Override
    public void onInfeedError(MNGAd ad, Exception exception) {
        ((InfeedBannerView) target).handler.post(new InfeedErrorRunnable((InfeedBannerView) target, exception, 1));
    }

    @Override
    public void onInfeedFailed(MNGAd ad, Exception exception) {
        ((InfeedBannerView) target).handler.post(new InfeedErrorRunnable((InfeedBannerView) target, exception, 0));
    }
}
