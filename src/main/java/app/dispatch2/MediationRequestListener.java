package app.dispatch2;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.soltebex.MNGNativeObject;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.util.MNGFrame;
import com.zalnelia.GADBlueStackMediationAdapter;
import com.zalnelia.BlueStackBannerAd;
import com.zalnelia.BlueStackNativeAdMapper;

/**
 * The role R8 merged into this class for com.zalnelia.GADBlueStackMediationAdapter (its other roles stand elsewhere:
 * app.ads.TideFilterTypeListener is kind 16): the listener of one mediated banner or native request. It keeps the
 * request and its context and answers the BlueStack load to the Google Mobile Ads callback, a banner as
 * com.zalnelia.BlueStackBannerAd over its view and a native ad as the mapper com.zalnelia.BlueStackNativeAdMapper.
 */
public final class MediationRequestListener implements MNGBannerListener, MNGNativeListener {
    public final Object configuration;
    public final Object context;
    public final MediationAdLoadCallback loadCallback;
    public Object adCallback;

    public MediationRequestListener(MediationAdConfiguration configuration, MediationAdLoadCallback loadCallback) {
        this.configuration = configuration;
        this.context = configuration.getContext();
        this.loadCallback = loadCallback;
    }

    /** The BlueStack frame of a Google ad size, in dp. */
    public static MNGFrame toBannerAdSize(Context context, AdSize adSize) {
        return new MNGFrame(adSize.getWidth(), adSize.getHeight());
    }

    private void loadFailed(Exception exception) {
        loadCallback.onFailure(new AdError(GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_CODE, String.valueOf(exception.getMessage()),
                GADBlueStackMediationAdapter.MADVERTISE_SDK_ERROR_DOMAIN));
    }

    @Override
    public void bannerDidLoad(View view, int preferredHeightDP) {
        adCallback = loadCallback.onSuccess(new BlueStackBannerAd(view));
    }

    @Override
    public void bannerDidFail(Exception exception) {
        loadFailed(exception);
    }

    @Override
    public void nativeObjectDidLoad(MNGNativeObject nativeObject) {
        adCallback = loadCallback.onSuccess(new BlueStackNativeAdMapper(nativeObject));
    }

    @Override
    public void nativeObjectDidFail(Exception exception) {
        loadFailed(exception);
    }
}
