package com.soltebex.sdk.appsfire;

/**
 * The display step of an appsfire banner (DispatchTask kind 16, written out here while that hub waits): a new native
 * ad for the banner's key, with the banner's targeting (null values are skipped), loaded with BannerAdListener
 * listening.
 */
public final class BannerLoadTask implements Runnable {
    private final AppsfireBannerView banner;

    public BannerLoadTask(AppsfireBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.nextAd = new MNGSashimiAdDisplayable(banner.context, banner.lastAdKey);
        banner.nextAd.setNativeAdType(2);
        banner.nextAd.setNativeAdListener(new BannerAdListener(banner));
        if (banner.keyword != null) {
            banner.nextAd.setKeyWord(banner.keyword);
        }
        if (banner.gender != null) {
            banner.nextAd.setGender(banner.gender);
        }
        if (banner.location != null) {
            banner.nextAd.setLocation(banner.location);
        }
        if (banner.age != null) {
            banner.nextAd.setAge(banner.age);
        }
        banner.nextAd.loadAd();
    }
}
