/*
 * A mediation adapter that turns the framework's create calls for banner, interstitial and native
 * ads into ad objects from the bundled SDK. Each create call applies keyword, age, gender and
 * location targeting from an optional preference, starts the base-class timeout and then issues
 * the load. SDK callbacks come back through onAdLoaded and onError, which use mAdsType to pick the
 * matching base-class success or failure notification. Banner frames 250dp or taller are served
 * through the interstitial object and are wrapped in a 250-high rectangle session when they load.
 * The static appId must be non-empty before any create call, and releaseMemory tears down
 * whichever ad object was created.
 */
package com.soltebex.mediation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.SolteBexAdapter;
import com.soltebex.MNGNativeObject;
import com.soltebex.R;
import com.soltebex.listener.MNGNativeObjectListener;
import com.soltebex.sdk.appsfire.AdSession2;
import com.soltebex.sdk.appsfire.AppsfireBannerView;
import com.soltebex.sdk.appsfire.ActionReceiver;
import com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable;
import com.soltebex.sdk.appsfire.listener.AdEventListener;
import com.soltebex.sdk.appsfire.listener.BannerListener;
import com.soltebex.sdk.appsfire.view.AppsfireAdView;
import com.soltebex.sdk.listener.MNGNativeAdListener;
import com.soltebex.sdk.nativead.MNGAdChoiceView;
import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.nativead.MNGNativeAdActivity;
import com.soltebex.sdk.perf.interstitial.InterstitialAdController;
import com.soltebex.sdk.perf.util.AdTargeting;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.util.MNGAdSize;
import com.soltebex.util.MNGDebugLog;
import com.soltebex.util.MNGDisplayType;
import com.soltebex.util.MNGFrame;
import com.soltebex.util.MNGPreference;
import com.soltebex.util.MNGPriceType;
import com.soltebex.util.MNGUtilsCmp;
import com.soltebex.views.MAdvertiseNativeContainer;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Timer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import wi.EventBinding;

public final class AppsFireAdapter extends SolteBexAdapter implements MNGNativeAdListener, BannerListener, AdEventListener, MNGNativeObjectListener {
    /**
     * Static and shared by every adapter instance; each create call checks it through hasValidIds
     * before building an ad object.
     */
    public static String appId;
    /**
     * Used by interstitial requests and also by banner requests with frames 250dp or taller;
     * releaseMemory checks it before the other ad objects.
     */
    public MNGSashimiAdDisplayable interstitialAd;
    public AppsfireBannerView bannerView;
    /**
     * Set only in onAdLoaded for tall banners; it is released together with interstitialAd.
     */
    public AdSession2 bannerAdLoader;

    public MNGFrame frame;
    public MNGNativeAd nativeAd;
    public MNGNativeObject nativeObject;

    public AppsFireAdapter(HashMap hashMap, Context context, Handler handler, int adsType) {
        super(hashMap, context, handler, adsType);
    }

    /**
     * Returns false and logs for both a null and an empty appId, which makes every create call
     * return false without loading.
     */
    public static boolean hasValidIds() {
        if (appId != null && !appId.equals("")) {
            return true;
        }
        MNGDebugLog.e("b", "verify your ids");
        return false;
    }

    /**
     * Shared by createInterstitial and by createBanner for tall frames. Targeting is skipped
     * entirely when preference is null. Age and gender are applied only when
     * MNGUtilsCmp.getDecodeConsentStringTCFOnly returns false, while keyword and location do not
     * depend on that check.
     */
    public final void loadInterstitialAd(MNGPreference preference) {
        this.interstitialAd = new MNGSashimiAdDisplayable(this.mContext, appId);
        this.interstitialAd.setNativeAdListener(this);
        if (preference != null) {
            if (!(preference.getKeyword() == null || preference.getKeyword().isEmpty())) {
                this.interstitialAd.setKeyWord(preference.getKeyword());
            }
            if (!MNGUtilsCmp.getDecodeConsentStringTCFOnly(this.mContext)) {
                // An age of -1 leaves age unset; any other age is sent as its decimal string, so
                // 34 becomes "34".
                if (preference.getAge() != -1) {
                    this.interstitialAd.setAge("" + preference.getAge());
                }
                // Any gender other than male or female leaves the gender unset.
                switch (preference.getGender()) {
                    case MNGGenderMale:
                        this.interstitialAd.setGender(AdTargeting.MALE);
                        break;
                    case MNGGenderFemale:
                        this.interstitialAd.setGender(AdTargeting.FEMALE);
                        break;
                }
            }
            if (preference.getLocation() != null) {
                this.interstitialAd.setLocation(preference.getLocation());
            }
        }
        // The timeout is scheduled before loadAd, so it starts counting before the request is
        // issued.
        scheduleTimer(this.mTimeOut);
        this.interstitialAd.loadAd();
    }

    @Override
    public final boolean createBanner(MNGFrame frame, MNGPreference preference) {
        if (!hasValidIds()) {
            return false;
        }
        this.frame = frame;
        // For the tall path this keeps the frame height until onAdLoaded replaces it with 250.
        this.mPreferredHeightDP = this.frame.getHeight();
        if (this.frame.getHeight() >= 250) {
            loadInterstitialAd(preference);
            return true;
        }
        // Heights of 50 or less become 50, and anything from 51 to 249 becomes 90; the SDK size
        // also takes the frame width.
        if (this.frame.getHeight() <= 50) {
            this.mPreferredHeightDP = 50;
            this.bannerView = new AppsfireBannerView(this.mContext, MNGAdSize.getSolteBexHeight50Banner(this.frame.getWidth()));
        } else {
            this.mPreferredHeightDP = 90;
            this.bannerView = new AppsfireBannerView(this.mContext, MNGAdSize.getSolteBexHeight90Banner(this.frame.getWidth()));
        }
        this.bannerView.setRefreshAutomatically(false);
        // The adapter itself is the listener for the banner view's callbacks.
        this.bannerView.setHimonoListener(this);
        if (preference != null) {
            if (!(preference.getKeyword() == null || preference.getKeyword().isEmpty())) {
                this.bannerView.setKeyWord(preference.getKeyword());
            }
            if (!MNGUtilsCmp.getDecodeConsentStringTCFOnly(this.mContext)) {
                if (preference.getAge() != -1) {
                    this.bannerView.setAge("" + preference.getAge());
                }
                switch (preference.getGender()) {
                    case MNGGenderMale:
                        this.bannerView.setGender(AdTargeting.MALE);
                        break;
                    case MNGGenderFemale:
                        this.bannerView.setGender(AdTargeting.FEMALE);
                        break;
                }
            }
            if (preference.getLocation() != null) {
                this.bannerView.setLocation(preference.getLocation());
            }
        }
        scheduleTimer(this.mTimeOut);
        // Starts the banner load for appId, after the same targeting rules that loadInterstitialAd
        // applies.
        this.bannerView.displayAd(appId);
        return true;
    }

    @Override
    public final boolean createInterstitial(MNGPreference preference, boolean z) {
        if (!hasValidIds()) {
            return false;
        }
        loadInterstitialAd(preference);
        return true;
    }

    @Override
    public final boolean createNative(MNGPreference preference, boolean z) {
        if (!hasValidIds()) {
            return false;
        }
        this.nativeAd = new MNGNativeAd(this.mContext, appId);
        this.nativeAd.setNativeAdListener(this);
        if (preference != null) {
            if (!(preference.getKeyword() == null || preference.getKeyword().isEmpty())) {
                this.nativeAd.setKeyWord(preference.getKeyword());
            }
            if (!MNGUtilsCmp.getDecodeConsentStringTCFOnly(this.mContext)) {
                if (preference.getAge() != -1) {
                    this.nativeAd.setAge("" + preference.getAge());
                }
                switch (preference.getGender()) {
                    case MNGGenderMale:
                        this.nativeAd.setGender(AdTargeting.MALE);
                        break;
                    case MNGGenderFemale:
                        this.nativeAd.setGender(AdTargeting.FEMALE);
                        break;
                }
            }
            if (preference.getLocation() != null) {
                this.nativeAd.setLocation(preference.getLocation());
            }
            // Kept in the base class and read back by registerViewForInteraction when it places
            // the ad choice view.
            setAdChoicePosition(preference.getAdChoicePosition());
        }
        scheduleTimer(this.mTimeOut);
        this.nativeAd.loadAd();
        return true;
    }

    @Override
    public final boolean displayInterstitial() {
        if (!isInterstitialReady()) {
            return false;
        }
        MNGSashimiAdDisplayable ad = this.interstitialAd;
        // drop the receiver registered by a previous display
        EventBinding previous = ad.adResponseHolder;
        if (previous != null) {
            LocalBroadcastManager.getInstance((Context) previous.context).unregisterReceiver((ActionReceiver) previous.receiver);
        }
        Context context = ad.context;
        EventBinding binding = new EventBinding(8, false);
        // The binding links the receiver, context, ad and, after registration, this adapter as
        // listener, and is stored on the ad so the next call can unregister it.
        ActionReceiver receiver = new ActionReceiver(binding, 0);
        binding.receiver = receiver;
        binding.context = context;
        binding.ad = ad;
        ad.setNativeAdType(1);
        long currentTimeMillis = System.currentTimeMillis();
        // The Timestamp's text is appended after a space, so each call listens on its own action
        // name.
        String action = "com.soltebex.sdk.appsfire.AFInterstitialAd-event-listner " + new Timestamp(currentTimeMillis);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
        ad.adResponseHolder = binding;
        binding.listener = this;
        // A loaded ad is shown at most once; loadInProgress is set only after startActivity succeeds.
        if (ad.isAdLoaded() && !ad.loadInProgress && DisplayUtils.canDisplay(context)) {
            try {
                if (action != null) {
                    // The action and ad response go to static fields of InterstitialAdController
                    // and not into the intent, so a later display overwrites them; the intent
                    // carries only the icon and screenshot URLs.
                    InterstitialAdController.listenerAction = action;
                }
                if (ad.getAdResponse() != null) {
                    InterstitialAdController.lastAdResponse = ad.getAdResponse();
                }
                Intent intent = new Intent(context, MNGNativeAdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("icon", ad.iconUrl);
                bundle.putString("screenshot", ad.screenshotUrl);
                intent.putExtra("bundle_ad_extra", bundle);
                // a new task is needed when not started from an activity
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    // interstitialDidShown is posted to the ad's handler, so it runs only after
                    // startActivity returns. If startActivity throws, loadInProgress stays false,
                    // no shown callback is sent, and a later call can try again.
                    context.startActivity(intent);
                    ad.loadInProgress = true;
                    ad.getHandler().post(() -> interstitialDidShown());
                } catch (ActivityNotFoundException e) {
                    // the interstitial activity is not available
                }
            } catch (Exception e) {
                // showing the interstitial is best effort
            }
        }
        return true;
    }

    @Override
    public final void onAdLoaded(MNGNativeAd nativeAd2) {
        switch (this.mAdsType) {
            case SolteBexTypeInterstitial:
                MNGDebugLog.d("b", "Interstitial Did Load From AppsFire.");
                interstitialDidLoad();
                return;
            case SolteBexTypeBanner: {
                this.mPreferredHeightDP = 250;
                // A banner that reaches this callback is the tall-frame case, which was loaded
                // through interstitialAd.
                MNGSashimiAdDisplayable ad = this.interstitialAd;
                MNGAdSize rectangleSize = MNGAdSize.getSolteBexSizeHeight250Rectangle();
                AdSession2 previousSession = ad.adCallbackHolder;
                // Any session already attached to the ad is released before a new one replaces it.
                if (previousSession != null) {
                    previousSession.release();
                }
                // The new session is stored both on the ad and in bannerAdLoader, so releaseMemory
                // can release it, and its ad view is reported at a height of 250.
                AdSession2 session = new AdSession2(ad.context, ad, rectangleSize, 3);
                ad.adCallbackHolder = session;
                this.bannerAdLoader = session;
                session.listener = this;
                if (session.readyPending) {
                    session.readyPending = false;
                }
                MNGDebugLog.d("b", "Banner Did Load From AppsFire.");
                bannerDidLoad((AppsfireAdView) this.bannerAdLoader.adView, this.mPreferredHeightDP);
                return;
            }
            case SolteBexTypeNative:
                // Copies the loaded ad's fields into a new MNGNativeObject; the category text
                // becomes the social context.
                this.nativeObject = new MNGNativeObject(this.mContext, this);
                this.nativeObject.setTitle(nativeAd2.getTitle());
                this.nativeObject.setSocialContext(nativeAd2.getCategory());
                this.nativeObject.setBody(nativeAd2.getDescription());
                this.nativeObject.setCallToAction(nativeAd2.getCallToActionButtonText());
                this.nativeObject.setStarRating(nativeAd2.getAverageUserRating());
                this.nativeObject.setAdIconUrl(nativeAd2.getIconURL());
                this.nativeObject.setPriceText(nativeAd2.getPrice());
                // The price type follows isFree, and the price text is set whatever its value.
                if (nativeAd2.isFree()) {
                    this.nativeObject.setPriceType(MNGPriceType.MNGPriceTypeFree);
                } else {
                    this.nativeObject.setPriceType(MNGPriceType.MNGPriceTypePayable);
                }
                // The first screenshot URL becomes the cover image, and only when at least one
                // exists.
                if (!(nativeAd2.getScreenshotURLs() == null || nativeAd2.getScreenshotURLs().length <= 0)) {
                    this.nativeObject.setAdCoverImageUrl(nativeAd2.getScreenshotURLs()[0]);
                }
                // A bundled dark badge replaces the default badge, and the object is marked as an
                // app-install display.
                this.nativeObject.setBadge(BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.adbadgedark));
                this.nativeObject.setUseDefaultBadge(false);
                this.nativeObject.setDisplayType(MNGDisplayType.MNGDisplayTypeAppInstall);
                MNGDebugLog.d("b", "NativeAd Did Load From AppsFire.");
                nativeObjectDidLoad(this.nativeObject);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded2() {
    }

    @Override
    public final void onError(MNGNativeAd nativeAd2, Exception exception) {
        switch (this.mAdsType) {
            case SolteBexTypeInterstitial:
                MNGDebugLog.d("b", "Interstitial Did Fail From AppsFire: " + exception.getMessage());
                interstitialDidFail(exception);
                return;
            case SolteBexTypeBanner:
                MNGDebugLog.d("b", "Banner Did Fail From AppsFire: " + exception.getMessage());
                bannerDidFail(exception);
                return;
            case SolteBexTypeNative:
                MNGDebugLog.d("b", "NativeAd Did Fail From AppsFire: " + exception.getMessage());
                nativeObjectDidFail(exception);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isInterstitialReady() {
        // Requires both an existing interstitial object and an ad that has finished loading.
        return this.interstitialAd != null && this.interstitialAd.isAdLoaded();
    }

    /**
     * Reports the 50- or 90-high banner view that createBanner built, with the height chosen
     * there.
     */
    public final void notifyBannerLoaded() {
        MNGDebugLog.d("b", "Banner Did Load From AppsFire.");
        bannerDidLoad(this.bannerView, this.mPreferredHeightDP);
    }

    @Override
    public final void registerViewForInteraction(MAdvertiseNativeContainer mAdvertiseNativeContainer, ViewGroup viewGroup, ImageView imageView, View view) {
        if (!(imageView == null || this.nativeObject == null)) {
            if (this.nativeAd == null || this.nativeAd.getIconURL() == null) {
                this.nativeObject.displayIconEmpty(imageView);
            } else {
                this.nativeObject.displayIcon(imageView, this.nativeAd.getIconURL());
            }
        }
        if (!(this.nativeAd == null || viewGroup == null)) {
            this.nativeAd.setMediaContainer(viewGroup);
        }
        if (!(this.nativeAd == null || view == null)) {
            this.nativeAd.registerViewForInteraction(view);
        }
        if (this.nativeAd != null && mAdvertiseNativeContainer != null) {
            mAdvertiseNativeContainer.resetContainer();
            MNGAdChoiceView adChoiceView = this.nativeAd.getAdChoiceView(this.mContext);
            if (adChoiceView != null) {
                mAdvertiseNativeContainer.addAdChoice(adChoiceView, getAdChoicePosition());
            }
        }
    }

    @Override
    public final void releaseMemory() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
            if (this.bannerAdLoader != null) {
                this.bannerAdLoader.release();
                this.bannerAdLoader = null;
            }
        } else if (this.bannerView != null) {
            Timer refreshTimer = this.bannerView.refreshTimer;
            if (refreshTimer != null) {
                refreshTimer.cancel();
                this.bannerView.refreshTimer = null;
            }
            AdSession2 session = this.bannerView.displayable;
            if (session != null) {
                AppsfireAdView adView = (AppsfireAdView) session.adView;
                if (adView != null) {
                    this.bannerView.removeView(adView);
                }
                this.bannerView.displayable.release();
                this.bannerView.displayable = null;
            }
            MNGSashimiAdDisplayable sashimiAd = this.bannerView.nextAd;
            if (sashimiAd != null) {
                sashimiAd.destroy();
            }
            this.bannerView = null;
        } else if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
            if (this.nativeObject != null) {
                this.nativeObject.destroy();
                this.nativeObject = null;
            }
        }
        super.releaseMemory();
    }

    @Override
    public final void setDebugMode(boolean isDebugMode) {
        super.setDebugMode(isDebugMode);
        // DisplayUtils.debugEnabled is static, so this setting also applies to every other adapter
        // instance.
        DisplayUtils.debugEnabled = isDebugMode;
    }
}
