/*
 * Bridges a BlueStack native ad object to Google's unified native ad format. The constructor
 * copies the title, social context, body, call to action and star rating into the mapper. It also
 * puts the badge into the extras bundle under AD_CHOICES_VIEW. When the mediation layer reports
 * the views it rendered, trackViews picks four of them by asset key and registers them with the
 * native object for interaction. recordImpression and handleClick do nothing.
 */
package com.zalnelia;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.soltebex.MNGNativeObject;
import com.soltebex.views.MAdvertiseNativeContainer;

import java.util.Map;
import java.util.Set;

public final class BlueStackNativeAdMapper extends UnifiedNativeAdMapper {
    public final MNGNativeObject a;


    public BlueStackNativeAdMapper(MNGNativeObject mNGNativeObject) {
        this.a = mNGNativeObject;
        setHeadline(mNGNativeObject.getTitle());
        setAdvertiser(mNGNativeObject.getSocialContext());
        setBody(mNGNativeObject.getBody());
        setCallToAction(mNGNativeObject.getCallToAction());
        setStarRating(mNGNativeObject.getStarRating());
        Bundle bundle = new Bundle();
        bundle.putParcelable("AD_CHOICES_VIEW", mNGNativeObject.getBadge());
        setExtras(bundle);
    }

    @Override
    public void trackViews(View container, Map map, Map map2) {
        ImageView imageView = null;
        View actionView = null;
        View contentView = null;
        View mAdViewContainer = null;
        // Picks the registered asset views by their asset keys
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each key is compared as a string and the value is cast to the type the registration
            // call needs. An entry of the wrong view type throws ClassCastException.
            if (((String) entry.getKey()).equals("3003")) {
                imageView = (ImageView) entry.getValue();
            }
            if (((String) entry.getKey()).equals("3002")) {
                actionView = (View) entry.getValue();
            }
            if (((String) entry.getKey()).equals("3008")) {
                contentView = (View) entry.getValue();
            }
            if (((String) entry.getKey()).equals("3006")) {
                mAdViewContainer = (View) entry.getValue();
            }
        }
        // All four views must be found. If any key is absent, the ad is not registered for
        // interaction and no error is reported.
        if (imageView != null && contentView != null && actionView != null && mAdViewContainer != null) {
            // The container entry must be a MAdvertiseNativeContainer and the content entry a
            // ViewGroup, or the casts throw ClassCastException.
            this.a.registerViewForInteraction((MAdvertiseNativeContainer) mAdViewContainer, (ViewGroup) contentView, imageView, actionView);
        }
    }

    @Override
    public void recordImpression() {
    }

    @Override
    public void handleClick(View view) {
    }
}
