/*
 * Builds the overlay shown over a video after playback. It has a mute toggle in the bottom-right
 * corner, a full-size container holding a hidden fallback image and any companion web views, a
 * black fade layer that starts fully transparent, and a centred replay button that starts hidden.
 * createCompanionView adds hidden companion views to the container, and getCompanionConfig reports
 * the config of whichever one is visible. showEndCard hides the replay button and every companion
 * child, then shows the fade layer and starts the spinner if one was assigned.
 */
package com.soltebex.sdk.perf.video.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltebex.R;
import com.soltebex.sdk.perf.mraid.BridgeWebViewClient;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.vast.CompanionWebView;
import com.soltebex.sdk.perf.vast.OmidUtils;
import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;
import com.soltebex.sdk.perf.vast.util.MNGResource;
import com.soltebex.sdk.perf.vast.util.MNGVastConfiguration;

import java.util.ArrayList;

import v2.BooleanHashCombiner;

public final class VideoEndCardLayout extends RelativeLayout {
    /**
     * Mirrors the sound icon: false at start and after unmute, true after mute.
     */
    public boolean muted = false;
    public ImageView soundButton;
    public MNGVastConfiguration vastConfiguration;
    public ImageView replayButton;
    public RelativeLayout companionContainer;
    public ImageView companionImage;
    public View fadeView;
    public FadeAnimation spinner;
    public final ArrayList companionList = new ArrayList<>();

    /**
     * The setup calls run in z-order, because each later addView draws above the earlier ones. The
     * sound button is lowest, then the companion container and the fade layer, with the replay
     * button on top. Swapping the calls changes which views cover which; for example, adding the
     * fade layer last would put it over the replay button.
     */
    public VideoEndCardLayout(Context context) {
        super(context);
        this.setupSoundButton(context);
        this.setupCompanion(context);
        this.setupFadeView(context);
        this.setupReplayButton(context);
    }

    /**
     * getCompanionConfig checks these: a visible firstCompanion maps to the portrait companion
     * config and a visible secondCompanion to the landscape one.
     */
    public CompanionWebView firstCompanion;
    public CompanionWebView secondCompanion;

    /**
     * Only the fallback image gets this listener; companion web views are left untouched.
     */
    public void setFallbackClick(OnClickListener listener) {
        if (this.companionImage != null) {
            this.companionImage.setOnClickListener(listener);
        }
    }

    /**
     * firstCompanion is checked before secondCompanion, so if both are visible the portrait config
     * wins. The result is null when there is no VAST configuration or when neither companion is
     * set and VISIBLE. Both GONE and INVISIBLE count as not shown.
     */
    public MNGCompanionAdConfiguration getCompanionConfig() {
        if (this.vastConfiguration != null) {
            if (this.firstCompanion != null && this.firstCompanion.getVisibility() == View.VISIBLE) {
                return this.vastConfiguration.portraitCompanion;
            }
            if (this.secondCompanion != null && this.secondCompanion.getVisibility() == View.VISIBLE) {
                return this.vastConfiguration.landscapeCompanion;
            }
        }

        return null;
    }

    private void setupCompanion(Context context) {
        this.companionContainer = new RelativeLayout(context);
        // Container fills the layout, so companion views added later can use
        // its whole area.
        this.companionContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The fallback image fills the container and keeps its aspect ratio. It is the container's
        // first child, so companion views added later draw above it.
        this.companionImage = new ImageView(context);
        LayoutParams companionLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        companionLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.companionImage.setLayoutParams(companionLayout);
        this.companionImage.setAdjustViewBounds(true);
        // The image starts hidden.
        this.companionImage.setVisibility(View.GONE);
        this.companionContainer.addView(this.companionImage);
        this.addView(this.companionContainer);
    }

    /**
     * The alpha starts at 0, so the layer is in place but invisible. showEndCard only changes its
     * visibility, not its alpha.
     */
    private void setupFadeView(Context context) {
        this.fadeView = new View(context);
        this.fadeView.setBackgroundColor(Color.BLACK);
        this.fadeView.setAlpha(0.0f);
        this.addView(this.fadeView);
    }

    private void setupReplayButton(Context context) {
        this.replayButton = new ImageView(context);
        this.replayButton.setVisibility(View.GONE);
        // The button takes the drawable's size and is centred.
        LayoutParams replayLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        replayLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.replayButton.setLayoutParams(replayLayout);
        this.replayButton.setImageResource(R.drawable.video_replay_normal);
        // The replay and sound buttons share ControlClickListener and differ only in the second
        // argument: 0 here, 1 for sound.
        this.replayButton.setOnClickListener(new ControlClickListener(this, 0));
        this.addView(this.replayButton);
    }

    private void setupSoundButton(Context context) {
        this.soundButton = new ImageView(context);
        LayoutParams soundLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button sits in the bottom-right corner.
        soundLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        soundLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.soundButton.setLayoutParams(soundLayout);
        this.soundButton.setImageResource(R.drawable.video_unmuted);
        this.soundButton.setOnClickListener(new ControlClickListener(this, 1));
        this.addView(this.soundButton);
    }


    /**
     * Only the flag and the icon change here; no audio call is made.
     */
    public final void unmute() {
        this.muted = false;
        if (this.soundButton != null) {
            this.soundButton.setImageResource(R.drawable.video_unmuted);
        }
    }

    public final void mute() {
        this.muted = true;
        if (this.soundButton != null) {
            this.soundButton.setImageResource(R.drawable.video_muted);
        }
    }

    /**
     * A null config returns null. Otherwise the new view gets the OMID helper and config and is
     * sized from the config. It is added to the container as GONE, so the caller decides when to
     * show it, and getCompanionConfig ignores it until then.
     */
    public final CompanionWebView createCompanionView(MNGCompanionAdConfiguration config, OmidUtils omid) {
        if (config == null) {
            return null;
        } else {
            CompanionWebView companionWebView = new CompanionWebView(this.getContext());
            companionWebView.omidUtils = omid;
            companionWebView.config = config;
            MNGResource resource = config.resource;
            companionWebView.setWebViewClient(new BridgeWebViewClient(companionWebView, 1));
            String wrappedHtml;
            // Content is loaded only when resourceType and creativeType are both 1. In every other
            // case the view is still sized, added and returned, but it stays empty.
            if (resource.resourceType == 1 && resource.creativeType == 1) {
                // The page is built from the opening markup, then resource.url as the img src,
                // then the closing markup. The result is a full-width image wrapped in a link,
                // with body margin and padding removed.
                wrappedHtml = BooleanHashCombiner.concat(new StringBuilder("<html><head></head><body style=\"margin:0;padding:0\"> <a href=\"https://www.google.com/\"><img src=\""), resource.url, "\" width=\"100%\" style=\"max-width:100%;max-height:100%;\" /></a></body></html>");
                companionWebView.loadDataWithBaseURL((String) null, wrappedHtml, "text/html", "utf-8", (String) null);
            }

            // config.width and config.height are given in dp. They are converted to pixels and
            // truncated to int, then used as exact layout sizes.
            int width = (int) DisplayUtils.dpToPx((float) config.width, this.getContext());
            int widthHeight = (int) DisplayUtils.dpToPx((float) config.height, this.getContext());
            companionWebView.setLayoutParams(new LayoutParams(width, widthHeight));
            companionWebView.setVisibility(View.GONE);
            this.companionContainer.addView(companionWebView);
            return companionWebView;
        }
    }

    /**
     * Returns the card to its covered state. The loop walks the container's current children, so
     * every companion view created so far is hidden along with the fallback image.
     */
    public final void showEndCard() {
        if (this.replayButton != null) {
            this.replayButton.setVisibility(View.GONE);
        }

        if (this.companionContainer != null) {
            for (int counter = 0; counter < this.companionContainer.getChildCount(); counter++) {
                this.companionContainer.getChildAt(counter).setVisibility(View.GONE);
            }
        }

        if (this.fadeView != null) {
            this.fadeView.setVisibility(View.VISIBLE);
        }

        // The spinner is optional; if it was never assigned, this step is skipped.
        if (this.spinner != null) {
            this.spinner.start();
        }

    }
}
