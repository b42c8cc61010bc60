package com.soltebex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.listener.MNGNativeObjectListener;
import com.soltebex.views.MAdvertiseNativeContainer;

/**
 * A native ad's text assets and badge, filled by the adapter that loaded it; registering views for
 * interaction is handed to that adapter.
 */
public class MNGNativeObject {
    private final Context context;
    private final MNGNativeObjectListener listener;
    private String title;
    private String socialContext;
    private String body;
    private String callToAction;
    private Double starRating;
    private Bitmap badge;

    public MNGNativeObject(Context context, MNGNativeObjectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSocialContext() {
        return socialContext;
    }

    public void setSocialContext(String socialContext) {
        this.socialContext = socialContext;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public Bitmap getBadge() {
        return badge;
    }

    public void setBadge(Bitmap badge) {
        this.badge = badge;
    }

    public void registerViewForInteraction(MAdvertiseNativeContainer container, ViewGroup mediaContainer, ImageView iconView, View callToActionView) {
        if (listener != null) {
            listener.registerViewForInteraction(container, mediaContainer, iconView, callToActionView);
        }
    }
}
