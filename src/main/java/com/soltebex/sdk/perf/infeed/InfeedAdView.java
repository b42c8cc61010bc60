package com.soltebex.sdk.perf.infeed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.soltebex.global.MNGConstants;
import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.base.BaseAdView;
import com.soltebex.sdk.perf.mraid.MraidController;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.video.VideoAdController;
import com.soltebex.sdk.perf.view.AdContentView;
import com.soltebex.sdk.perf.viewability.ViewabilityManager;
import com.soltebex.sdk.perf.vpaid.VpaidAdView;

import app.media.MediaHolder;

/**
 * Ad content view. The response field must be set before the first measure pass, because onMeasure
 * reads its template.
 */
public final class InfeedAdView extends BaseAdView {
    public MNGRequestAdResponse response;
    public MediaHolder listener;
    public MraidController mraidController;
    public AdContentView webAdView;
    public OmidUtils vastAdController;
    public VpaidAdView vpaidController;
    public VideoAdController videoController;
    public ParallaxPreDrawListener preDrawListener;

    public InfeedAdView(Context context, MNGRequestAdResponse adResponse, AdManagerListener adManagerListener) {
        super(context, adResponse, adManagerListener);
    }

    /**
     * The listener is cleared first, so teardown raises no callbacks.
     */
    @Override
    public final void destroy() {
        this.listener = null;
        if (this.vastAdController != null) {
            this.vastAdController.destroy();
            this.vastAdController = null;
        }
        if (this.videoController != null) {
            this.videoController.destroy();
            this.videoController = null;
        }
        // This else-if chain expects at most one of these three to be set. If more than one is
        // set, only the first non-null one is released.
        if (this.mraidController != null) {
            this.mraidController.destroy();
            this.mraidController = null;
        } else if (this.webAdView != null) {
            this.webAdView.destroy();
            this.webAdView = null;
        } else if (this.vpaidController != null) {
            this.vpaidController.closeAd();
            this.vpaidController = null;
        }
        if (getParent() != null && (getParent() instanceof ViewGroup)) {
            ((ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }

    /**
     * If no listener is set, the error is dropped. The listener receives a null ad.
     */
    public static void notifyError(InfeedAdView infeedAdView, String error) {
        MediaHolder listener = infeedAdView.listener;
        if (listener != null) {
            listener.onInfeedError(null, new Exception(error));
        }
    }

    public static void notifyClicked(InfeedAdView infeedAdView) {
        MediaHolder listener = infeedAdView.listener;
        if (listener != null) {
            listener.onInfeedClicked(null);
        }
    }

    /**
     * The view is registered for viewability tracking even when no listener is set.
     */
    public final void notifyLoaded() {
        ViewabilityManager.getInstance().trackView(this);
        MediaHolder listener = this.listener;
        if (listener != null) {
            listener.onInfeedLoaded(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A parallax template forces an exact height equal to the screen height minus the top
        // margin. Example: a screen height of 2000 and a margin of 100 give 1900.
        if (this.response.getTemplate().equals("parallax")) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            int[] screenSize = com.bumptech.glide.d_2.p(getContext());
            int height = (screenSize != null ? screenSize[1] : heightMeasureSpec) - MNGConstants.MARGIN_TOP_PARALEX;
            // 1073741824 is View.MeasureSpec.EXACTLY.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the content view of the response (R8 had this in its task hub): a non-VAST response becomes an MRAID,
     * video or display view; a VAST one a VPAID or a VAST view, reported loaded at once. A parallax template gets the
     * pre-draw listener that keeps the content centred while the view scrolls.
     */
    public final void showContent() {
        MNGRequestAdResponse response = this.response;
        setBackgroundColor(response.getBackground());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        if (!response.isVast()) {
            if (response.isMraid()) {
                this.mraidController = new MraidController(getContext(), response, null, new InfeedAdListener(this), 1);
                addView(this.mraidController, layoutParams);
            } else if (response.getFormat() == com.soltebex.sdk.perf.util.AdFormat2.VIDEO) {
                this.videoController = new VideoAdController(getContext(), response, new InfeedCallback(this, 0));
                addView(this.videoController, layoutParams);
            } else {
                this.webAdView = new AdContentView(getContext(), response, new InfeedCallback(this, 0));
                addView(this.webAdView, layoutParams);
            }
        } else {
            if (response.getVastConfiguration() != null && response.getVastConfiguration().mediaFile != null
                    && "application/javascript".equals(response.getVastConfiguration().mediaFile.mediaType)) {
                this.vpaidController = new VpaidAdView(getContext(), response, null, new InfeedAdListener(this));
                addView(this.vpaidController, layoutParams);
            } else {
                this.vastAdController = new OmidUtils(getContext(), response, new InfeedCallback(this, 1));
                addView(this.vastAdController, layoutParams);
            }
            notifyLoaded();
        }
        if (response.getTemplate().equals("parallax")) {
            this.preDrawListener = new ParallaxPreDrawListener(this, 0);
            getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
    }
}
