/*
 * Public in-feed banner that requests an ad for its zone and builds an InfeedAdView to show it.
 * loadAd starts a RequestTask whose InfeedRequestCallback stores the response and posts
 * InfeedPostRunnable to the handler, which then creates the ad view and adds it as a child. Events
 * reach the host through infeedListener. Its fields are public and are also written by the
 * runnables and the callback in this package. destroy releases the child view, the pending
 * request, the impression web view and the response.
 */
package com.soltebex.sdk.perf.infeed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltebex.sdk.perf.base.BaseRequestAdView;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGInfeedListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.RequestTask;
import com.soltebex.sdk.perf.util.AdTargeting;
import com.soltebex.sdk.perf.util.AdWebView;
import com.soltebex.sdk.perf.util.DisplayUtils;

public final class InfeedBannerView extends BaseRequestAdView implements MNGAd {
    public InfeedAdView adView;
    public MNGRequestAdResponse adResponse;
    public Context context;
    public AdWebView webView;
    public MNGInfeedListener infeedListener;

    public InfeedBannerView(Context context2, int width, int height, String idZone) {
        super(context2, width, height, idZone);
    }

    public void setInfeedListener(MNGInfeedListener infeedListener) {
        this.infeedListener = infeedListener;
    }

    public MNGInfeedListener getInfeedListener() {
        return this.infeedListener;
    }

    public MNGRequestAdResponse getAdResponse() {
        return this.adResponse;
    }

    public int getPreferredHeight() {
        MNGRequestAdResponse mNGRequestAdResponse = this.adResponse;
        if (mNGRequestAdResponse != null) {
            return mNGRequestAdResponse.getPreferredHeight();
        }
        return 0;
    }

    @Override
    public final void loadAd() {
        // Any earlier task is cancelled before a new one replaces it in requestTask, so at most
        // one task is held at a time.
        RequestTask requestTask = this.requestTask;
        if (requestTask != null) {
            requestTask.cancel();
        }
        this.requestTask = new RequestTask(getInfeedRequest(), new InfeedRequestCallback(this));
        this.requestTask.start();
    }

    private MNGRequestBuilder getInfeedRequest() {
        // The ad id that InfeedRequestCallback saves under this same key after an impression is
        // read back and sent with the next request. Before any impression has been saved, the
        // default empty string is used.
        String convertErrorCode = getContext().getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE).getString("banner_ad_id", "");
        MNGRequestBuilder mNGRequestBuilder = new MNGRequestBuilder(getContext(), idZone, convertErrorCode);
        // Location, gender, age and zip are copied only when set; otherwise the builder keeps its
        // own values.
        if (location != null) {
            mNGRequestBuilder.latitude = location.getLatitude();
            mNGRequestBuilder.longitude = location.getLongitude();
        }
        AdTargeting adTargeting = gender;
        if (adTargeting != null) {
            mNGRequestBuilder.gender = adTargeting;
        }
        String str2 = this.age;
        if (str2 != null) {
            mNGRequestBuilder.age = str2;
        }
        String str3 = this.zip;
        if (str3 != null) {
            mNGRequestBuilder.zip = str3;
        }
        int i = adWidth;
        mNGRequestBuilder.width = i;
        int i2 = adHeight;
        mNGRequestBuilder.height = i2;
        mNGRequestBuilder.updateScreenSize();
        mNGRequestBuilder.infeedCreative = "1";
        mNGRequestBuilder.parallaxCreative = "1";
        // Video is requested only when both sizes are strictly larger than 267 dp by 150 dp. For
        // example, a 300 by 250 dp slot qualifies, while a 320 by 150 dp slot does not, because
        // 150 is not above 150.
        if (i > DisplayUtils.dpToPx(267.0f, getContext()) && i2 > DisplayUtils.dpToPx(150.0f, getContext())) {
            mNGRequestBuilder.vastCreative = "2";
            mNGRequestBuilder.videoEnabled = Boolean.TRUE;
        }
        return mNGRequestBuilder;
    }

    @Override
    public final void destroy() {
        InfeedAdView infeedAdView = this.adView;
        if (infeedAdView != null) {
            infeedAdView.destroy();
            this.adView = null;
        }
        RequestTask requestTask = this.requestTask;
        if (requestTask != null) {
            requestTask.cancel();
        }
        if (getParent() != null && (getParent() instanceof ViewGroup)) {
            ((ViewGroup) getParent()).removeView(this);
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
            this.webView = null;
        }
        // The listener and response are cleared last. Any runnable that runs after destroy then
        // finds null fields: the post and error runnables skip their listener calls, and mode 0 of
        // InfeedPostRunnable builds nothing.
        this.infeedListener = null;
        this.adResponse = null;
    }
}
