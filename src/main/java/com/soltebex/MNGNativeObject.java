/*
 * Holds one native ad's text, rating and badge, which the loading adapter fills through the
 * setters. Views that show the ad are handed to that adapter through the listener to wire up
 * interaction. The icon helpers fill an ImageView either with the bundled default icon or with an
 * image fetched by URL, and fall back to the default icon when the fetch fails.
 */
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
    /**
     * May be null. In that case registerViewForInteraction does nothing.
     */
    private final MNGNativeObjectListener listener;
    private String title;
    private String socialContext;
    private String body;
    private String callToAction;
    /**
     * A boxed Double, so null means no rating was given, which is different from a rating of 0.
     */
    private Double starRating;
    private Bitmap badge;
    private String adIconUrl;
    private String priceText;
    private com.soltebex.util.MNGPriceType priceType;
    private String adCoverImageUrl;
    /**
     * Starts true, so the default badge is used until an adapter calls setUseDefaultBadge(false).
     */
    private boolean useDefaultBadge = true;
    private com.soltebex.util.MNGDisplayType displayType;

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

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPriceType(com.soltebex.util.MNGPriceType priceType) {
        this.priceType = priceType;
    }

    public void setAdCoverImageUrl(String adCoverImageUrl) {
        this.adCoverImageUrl = adCoverImageUrl;
    }

    public void setUseDefaultBadge(boolean useDefaultBadge) {
        this.useDefaultBadge = useDefaultBadge;
    }

    public void setDisplayType(com.soltebex.util.MNGDisplayType displayType) {
        this.displayType = displayType;
    }

    /** Shows the engine's default icon in imageView (the engine's images are not served: it shows nothing). */
    public void displayIconEmpty(ImageView imageView) {
        // The resource is the SDK's own drawable, so this works without any network access.
        imageView.setImageResource(com.soltebex.R.drawable.default_icon);
    }

    /** Shows the image at url in imageView once it is downloaded. */
    public void displayIcon(ImageView imageView, String url) {
        // The context passed at construction is used for the download. The callback fills the same
        // imageView it was given.
        app.media.MediaHolder.getInstance().loadImageAsync(context, url, new com.soltebex.sdk.appsfire.util.ResultCallback() {
            @Override
            public void onSuccess(String path) {
                // BitmapFactory.decodeFile returns null for a file it cannot decode, and
                // setImageBitmap(null) then leaves the view without an image.
                imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path));
            }

            @Override
            public void onFailure(Exception exception) {
                // A failed download shows the default icon, so the view never stays on a stale
                // image from a previous ad.
                displayIconEmpty(imageView);
            }
        });
    }

    /** Drops the badge; the object is not used afterwards. */
    public void destroy() {
        // Only the bitmap reference is dropped. The text fields and the listener stay set.
        badge = null;
    }

    public void registerViewForInteraction(MAdvertiseNativeContainer container, ViewGroup mediaContainer, ImageView iconView, View callToActionView) {
        // No listener means no adapter to wire up, so the call is skipped silently.
        if (listener != null) {
            listener.registerViewForInteraction(container, mediaContainer, iconView, callToActionView);
        }
    }
}
