/* Stand-in for the BlueStack (MNG "perf") ad engine: the ad server's answer to an ad request. No ad server is reached, so no response is
 * ever filled; the getters give the values of an empty response. */
package com.soltebex.sdk.perf.request;

import com.soltebex.sdk.perf.util.AdFormat2;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.MAdvertiseViewabilitySettings;

public class MNGRequestAdResponse {
    public String adId;
    public String content;
    public String contentUrl;
    public String htmlContent;
    public String baseUrl;
    public String template = "";
    public String closeImageUrl;
    public String omScript;
    public String omVerificationScriptUrl;
    public AdFormat2 format;
    public MAdvertiseViewabilitySettings viewabilitySettings;
    public int refresh;
    public int preferredWidth;
    public int preferredHeight;
    public int closePosition;
    public int background;
    public int maxViewabilityTime;
    public boolean vast;
    public String title;
    public String description;
    public String ctaText;
    public boolean videoAd;
    public String[] videoUrls;
    public boolean autoplay;
    public String iconUrl;
    public String[] screenshotUrls;
    public boolean mraid;
    public com.soltebex.sdk.perf.vast.util.MNGVastConfiguration vastConfiguration;
    public String adChoiceImageUrl;
    public String adChoiceUrl;
    /** Corner of the AdChoices badge, as DisplayUtils.createPositionParams reads it; null for the default (bottom right). */
    public Integer adChoicePosition;
    /** The rewarded video's settings (its reward); null: no response is filled. */
    public VideoSettings videoSettings;

    public static class VideoSettings {
        public Reward reward;
    }

    public static class Reward {
        public String rewardType;
        public Double rewardAmount;
    }

    public String getAdId() { return adId; }
    public String getContent() { return content; }
    public String getContentUrl() { return contentUrl; }
    public String getHtmlContent() { return htmlContent; }
    public String getBaseUrl() { return baseUrl; }
    public String getTemplate() { return template; }
    public String getCloseImageUrl() { return closeImageUrl; }
    public String getOmScript() { return omScript; }
    public String getOMVerificationScriptURL() { return omVerificationScriptUrl; }
    public AdFormat2 getFormat() { return format; }
    public MAdvertiseViewabilitySettings getViewabilitySettings() { return viewabilitySettings; }
    public int getRefresh() { return refresh; }
    public int getPreferredWidth() { return preferredWidth; }
    public int getPreferredHeight() { return preferredHeight; }
    public int getClosePosition() { return closePosition; }
    public int getBackground() { return background; }
    public int getMaxViewabilityTime() { return maxViewabilityTime; }
    public boolean isVast() { return vast; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getCTAText() { return ctaText; }
    public boolean isVideoAd() { return videoAd; }
    public String[] getVideoURLs() { return videoUrls; }
    public boolean getAutoplay() { return autoplay; }
    public String getIconURL() { return iconUrl; }
    public String[] getScreenshotURLs() { return screenshotUrls; }
    public boolean isMraid() { return mraid; }
    public com.soltebex.sdk.perf.vast.util.MNGVastConfiguration getVastConfiguration() { return vastConfiguration; }
    public String getAdChoiceImageUrl() { return adChoiceImageUrl; }
    public String getAdChoiceUrl() { return adChoiceUrl; }
    public Integer getAdChoicePosition() { return adChoicePosition; }
    public VideoSettings getVideoSettings() { return videoSettings; }

    /** Would call the click tracking URLs; no ad server is reached, so nothing is sent. */
    public void callClickTrackers() {
    }

    /** Would call the impression tracking URL; no ad server is reached, so nothing is sent. */
    public void callAdImpressionUrl() {
    }

    /** Would report the viewed time to the viewability URL; nothing is sent. */
    public void callViewabilityUrl(float viewedSeconds, float totalSeconds) {
    }
}
