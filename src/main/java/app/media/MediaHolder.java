package app.media;

import com.soltebex.sdk.perf.infeed.InfeedBannerView;
import com.soltebex.sdk.perf.infeed.InfeedErrorRunnable;
import com.soltebex.sdk.perf.infeed.InfeedPostRunnable;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGInfeedListener;

/**
 * Infeed listener of an infeed ad view (kind 29, the only kind its callers make): passes each event of the content
 * view on to its banner, as runnables posted on the banner's handler (loaded and clicked through InfeedPostRunnable 1
 * and 2, failed and error through InfeedErrorRunnable 0 and 1).
 */
public final class MediaHolder implements MNGInfeedListener {
    public final InfeedBannerView banner;
    public final int kind;

    public MediaHolder(InfeedBannerView banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onInfeedLoaded(MNGAd ad) {
        banner.handler.post(new InfeedPostRunnable(banner, 1));
    }

    @Override
    public void onInfeedClicked(MNGAd ad) {
        banner.handler.post(new InfeedPostRunnable(banner, 2));
    }

    @Override
    public void onInfeedError(MNGAd ad, Exception exception) {
        banner.handler.post(new InfeedErrorRunnable(banner, exception, 1));
    }

    @Override
    public void onInfeedFailed(MNGAd ad, Exception exception) {
        banner.handler.post(new InfeedErrorRunnable(banner, exception, 0));
    }
}
