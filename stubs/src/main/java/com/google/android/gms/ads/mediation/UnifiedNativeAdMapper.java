package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper of the Google Mobile Ads
 * SDK (play-services-ads is not available to this build): a mediation adapter copies a native ad's
 * assets into it and is told when the SDK tracks the ad's views. Nothing ever hands a mapper to an
 * SDK here. Only the members the app uses.
 */
public abstract class UnifiedNativeAdMapper {
    private String headline;
    private String advertiser;
    private String body;
    private String callToAction;
    private Double starRating;
    private Bundle extras = new Bundle();

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getBody() {
        return body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void recordImpression() {
    }

    public void handleClick(View view) {
    }
}
