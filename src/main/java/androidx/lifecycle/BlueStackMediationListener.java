package androidx.lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.soltebex.listener.MAdvertiseRewardedVideoListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.zalnelia.GADBlueStackMediationAdapter;
import com.zalnelia.BlueStackInterstitialAd;
import com.zalnelia.BlueStackRewardedAd;

/**
 * The role R8 merged into this class for com.zalnelia.GADBlueStackMediationAdapter: the holder of one mediated
 * interstitial or rewarded video request. It keeps the request (d), its context (e) and the BlueStack ad (f: a
 * SolteBexFactory or an MAdvertiseRewardedVideo), and as the ad's listener answers the load to the Google Mobile Ads
 * callback; the callback that a successful load gives back (c) takes the shown, closed and clicked events.
 */
public final class BlueStackMediationListener implements MNGInterstitialListener, MNGClickListener, MAdvertiseRewardedVideoListener {
    public final MediationAdLoadCallback b;
    public Object c;
    public final Object d;
    public final Object e;
    public Object f;

    public BlueStackMediationListener(MediationAdConfiguration configuration, MediationAdLoadCallback loadCallback) {
        this.b = loadCallback;
        this.d = configuration;
        this.e = configuration.getContext();
    }

    private void loadFailed(Exception exception) {
        b.onFailure(new AdError(GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_CODE, String.valueOf(exception.getMessage()),
                GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_DOMAIN));
    }

    @Override
    public void interstitialDidLoad() {
        c = b.onSuccess(new BlueStackInterstitialAd(this));
    }

    @Override
    public void interstitialDidFail(Exception exception) {
        loadFailed(exception);
    }

    @Override
    public void interstitialDidShown() {
        if (c != null) {
            ((MediationAdCallback) c).reportAdImpression();
        }
    }

    @Override
    public void interstitialDisappear() {
        if (c != null) {
            ((MediationAdCallback) c).onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
        if (c != null) {
            ((MediationAdCallback) c).reportAdClicked();
        }
    }

    @Override
    public void onRewardedVideoLoaded() {
        c = b.onSuccess(new BlueStackRewardedAd(this));
    }

    @Override
    public void onRewardedVideoAppeared() {
        if (c != null) {
            ((MediationAdCallback) c).reportAdImpression();
        }
    }

    @Override
    public void onRewardedVideoError(Exception exception) {
        loadFailed(exception);
    }
}
