package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.advertisingmanager.models.Targeting;
import com.zenvitix.advertisingmanager.views.BannerAdView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.Entity;

import callbacks.BannerVisibilityListener;

import ads.view.MultiAdsListener;

/**
 * CustomView to put Ads in the right place in the right view
 */

public class MultiAdsView extends RelativeLayout {

    /** The listener under the name the older screens implement: shown is a completed load, hidden a failed one. */
    public interface AdLoadedListener extends MultiAdsListener {
        void onAdLoadedCompleted(MultiAdsView multiAdsView);

        void onAdLoadedFailed(MultiAdsView multiAdsView);

        @Override
        default void onAdShown(MultiAdsView multiAdsView) {
            onAdLoadedCompleted(multiAdsView);
        }

        @Override
        default void onAdHidden(MultiAdsView multiAdsView) {
            onAdLoadedFailed(multiAdsView);
        }
    }

    public BannerAdView bannerAdView;
    public boolean bannerLoaded = false;
    public Targeting targeting;
    public AdvertisingSpaceId advertisingSpaceId;
    public MultiAdsListener adLoadedListener;
    /** The manager of the last loadAd call; refreshAds loads again through it. */
    private AdvertisingManager lastAdvertisingManager;
    /** True between onPauseAppended and onResumeAppended; refreshAds loads nothing meanwhile. */
    private boolean paused = false;

    public MultiAdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(attrs != null) {
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiAddView, 0, 0).recycle();
        }
    }

    public MultiAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs != null) {
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiAddView, 0, 0).recycle();
        }
    }

    public MultiAdsView(Context context) {
        super(context);
    }

    /** The owner activity's last known position, handed on as it becomes known. */
    public Location lastLocation;

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setTargeting(Targeting targeting) {
        this.targeting = targeting;
    }

    public final void removeAds() {
        try {
            if(bannerAdView != null) {
                // The banner is removed only if this view is its parent. The reference is dropped
                // either way.
                if (bannerAdView.getParent() == this) {
                    removeView(bannerAdView);
                }

                bannerAdView = null;
            }
            // Children other than the banner are cleared too. An IllegalStateException during
            // removal is swallowed, so the listener below is still cleared.
            removeAllViews();
        } catch (IllegalStateException ex) {
            ex.getMessage();
        }

        adLoadedListener = null;
    }

    public final void loadAd(AdvertisingManager advertisingManager) {
        lastAdvertisingManager = advertisingManager;
        // Once bannerLoaded is true, later calls do nothing until something resets the flag.
        if (!bannerLoaded) {
            Targeting advTarget = targeting;

            // With no targeting set, the manager's default target is used.
            if (advTarget == null) {
                advTarget = advertisingManager.getDefaultAdvTarget();
            }

            // The previous banner is detached first so only one banner is ever a child.
            if (bannerAdView != null) {
                removeView(bannerAdView);
            }

            bannerAdView = new BannerAdView(getContext());
            // If the manager is not initialized, the banner is still added below but no load is
            // started.
            if (advertisingManager.isInitialized()) {
                bannerAdView.load(null, advertisingSpaceId, new BannerVisibilityListener(this, 1), advTarget, advertisingManager);
            }

            LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            bannerAdView.setLayoutParams(rp);
            // The banner is centered and added invisible.
            bannerAdView.setVisibility(INVISIBLE);

            addView(bannerAdView);
            bannerLoaded = true;
        }
    }

    public void setAdLoadedListener(MultiAdsListener adLoadedListener) {
        this.adLoadedListener = adLoadedListener;
    }

    public MultiAdsListener getAdLoadedListener() {
        return adLoadedListener;
    }

    public void setAdvertisingSpaceId(AdvertisingSpaceId advertisingSpaceId) {
        this.advertisingSpaceId = advertisingSpaceId;
    }

    /** True when the older screens set this view up as their top banner, false for an in-list pave or sponsor slot. */
    public boolean topBanner;

    /** The older screens' call: the space id and whether this view is the screen's top banner. */
    public void setAdvertisingSpaceId(AdvertisingSpaceId advertisingSpaceId, boolean topBanner) {
        setAdvertisingSpaceId(advertisingSpaceId);
        this.topBanner = topBanner;
    }

    /** The older live pages' ad zone (AdConfiguration's zone id) of this view. */
    public com.zenvitix.marine.core.model.advertising.AdConfiguration.AdZoneIdentifier adZoneIdentifier;

    /** The older live pages' call: the ad zone and whether this view is the screen's top banner. */
    public void setAdZoneIdentifier(com.zenvitix.marine.core.model.advertising.AdConfiguration.AdZoneIdentifier adZoneIdentifier, boolean topBanner) {
        this.adZoneIdentifier = adZoneIdentifier;
        this.topBanner = topBanner;
    }

    /** The older live pages' ad format of this view: 1 for a banner, 2 for an in-list pave or sponsor slot. */
    public int adType;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** The entity (spot, zone) the hosting screen shows; the older screens hand it over before loading. */
    public Entity entity;

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    /** Whether this view is a toolbar's big banner (the older spot map's toolbar on large screens). */
    public boolean toolbarBigBanner;

    public void setToolbarBigBanner(boolean toolbarBigBanner) {
        this.toolbarBigBanner = toolbarBigBanner;
    }

    /** The screen whose ads this view shows; the older screens hand it over before loading. */
    public Context hostContext;

    public void setContext(Context context) {
        this.hostContext = context;
    }

    /** Called from the owner's onResume, before refreshAds. */
    public void onResumeAppended() {
        paused = false;
    }

    /** Called from the owner's onPause. */
    public void onPauseAppended() {
        paused = true;
    }

    /** Called from the owner's onDestroy: the banner is removed and the listener dropped. */
    public void onDestroyAppended() {
        removeAds();
        lastAdvertisingManager = null;
    }

    /** Loads a new banner through the manager of the last loadAd call, unless paused or never loaded. */
    public void refreshAds() {
        if (!paused && lastAdvertisingManager != null) {
            bannerLoaded = false;
            loadAd(lastAdvertisingManager);
        }
    }
}
