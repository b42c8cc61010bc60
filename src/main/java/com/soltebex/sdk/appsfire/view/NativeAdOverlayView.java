/*
 * Builds a full-screen native ad card in code. A media area sits on top: a screenshot image, with
 * a video player stacked over it for video ads. A white content panel below holds the
 * call-to-action text, a positive and a negative button, the title and description, and an
 * optional ad badge, while the app icon floats across the boundary between the two. The
 * constructor is the only entry point: it measures the screen, resolves fonts, localized labels
 * and fallback bitmaps, then calls the private builders in a fixed order, because later builders
 * read fields that earlier ones write (mediaHeight, iconSize, nextViewId, the button and title
 * fields). In landscape it then rewrites layout params so the panel becomes a fixed-height strip
 * at the bottom. When the view leaves the window it recycles the bitmaps it was given but leaves
 * the defaults it decoded itself.
 */
package com.soltebex.sdk.appsfire.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.MediaHolder;

import com.soltebex.R;
import com.soltebex.sdk.appsfire.listener.AdInteractionListener;
import com.soltebex.sdk.appsfire.model.LanguageStrings;
import com.soltebex.sdk.nativead.MNGNativeAdActivity;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.FontLoader;
import com.soltebex.sdk.perf.view.SafeImageView;

import java.util.Locale;

import storage.AdIdTracker;

/**
 * Child views are kept in fields because the builders refer to each other's views and ids, and the
 * landscape pass at the end of the constructor edits their layout params after all of them exist.
 */
public final class NativeAdOverlayView extends RelativeLayout {
    public final MNGNativeAdActivity activity;
    public final MNGRequestAdResponse adResponse;
    /**
     * Caller-supplied bitmaps, replaced by bundled default resources in the constructor when they
     * are null.
     */
    public Bitmap iconBitmap;
    public Bitmap screenshotBitmap;
    /**
     * Mark which bitmaps came from bundled resources, so onDetachedFromWindow leaves those alone
     * and recycles only the caller's bitmaps.
     */
    public boolean isDefaultScreenshot = false;
    public boolean isDefaultIcon = false;
    /**
     * Set in the constructor when the physical diagonal is at least 6.5 inches; the builders then
     * scale their size constants by 1.5 or swap in larger values.
     */
    public boolean isLargeScreen;

    // Typefaces
    public final Typeface lightTypeface;
    public final Typeface mediumTypeface;
    public final Typeface regularTypeface;

    /**
     * Gives access to the SharedPreferences that hold one button color per ad id, read and written
     * by createPositiveButton.
     */
    public final AdIdTracker colorCache;
    public final AdInteractionListener adListener;
    /**
     * These are pixel sizes re-read from the display metrics in several places. mediaHeight is
     * written by createMediaView (and again by createVideoContainer), and iconSize by
     * createIconContainer; later steps depend on those writes.
     */
    public int screenWidth;
    public int screenHeight;
    public int mediaHeight;
    public int iconSize;
    /**
     * Counter for the ids of children that RelativeLayout rules refer to. Each use post-increments
     * it, so in construction order mediaView gets 1, iconContainer 2, buttonLayout 3 and
     * textContainer 4.
     */
    public int nextViewId = 1;
    /**
     * Null when the badge drawable could not be loaded; in that case no badge container is
     * created.
     */
    public final Drawable adChoicesDrawable;

    /**
     * The language code of the default Locale, used as the key into the language map. yesLabel and
     * noLabel are the resolved button texts.
     */
    public final String language;
    public final String yesLabel;
    public final String noLabel;

    // Shared UI elements
    public SafeImageView mediaView;
    /**
     * Null unless the ad is a video ad.
     */
    public final RelativeLayout videoContainer;
    public final RelativeLayout contentContainer;
    public final RelativeLayout iconContainer;
    public SafeImageView adChoicesIcon;

    public final LinearLayout buttonLayout;
    public final RelativeLayout textContainer;
    public final LinearLayout titleDescLayout;
    public final TextView titleView;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView ctaText;
    /**
     * Null when adChoicesDrawable is null.
     */
    public final RelativeLayout adChoicesContainer;

    public NativeAdOverlayView(
        MNGNativeAdActivity nativeAdActivity,
        MNGRequestAdResponse ad,
        Bitmap icon,
        Bitmap screenshot,
        AdInteractionListener onAdClickListener
    ) {
        super(nativeAdActivity);
        this.activity = nativeAdActivity;
        this.adResponse = ad;
        this.iconBitmap = icon;
        this.screenshotBitmap = screenshot;
        MediaHolder.getInstance();
        // Screens with a diagonal of at least 6.5 inches count as large
        try {
            WindowManager windowManager = (WindowManager)
                    nativeAdActivity.getSystemService(Context.WINDOW_SERVICE);
            // A null window service or display skips the size check and leaves isLargeScreen at
            // its default of false.
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    // Width and height in inches are pixels divided by density on each axis, using
                    // float division. For example, 1600 by 2560 px at 320 dpi gives 5 and 8
                    // inches, a diagonal of about 9.43, so the screen counts as large. A 1080 by
                    // 2340 px screen at 440 dpi gives about 5.86 and stays regular.
                    double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
                    double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
                    double screenInches = Math.sqrt(x + y);
                    if (screenInches >= 6.5) {
                        this.isLargeScreen = true;
                    }
                }
            }
        } catch (Exception | Error exception) {
            // Treated as a regular screen
        }

        // Initialize default bitmaps if needed
        if (screenshotBitmap == null) {
            // The default flag set next keeps onDetachedFromWindow from recycling this bundled
            // bitmap.
            screenshotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_screenshot);
            isDefaultScreenshot = true;
        }
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon);
            isDefaultIcon = true;
        }
        // finish() only asks the activity to close, and construction carries on with a null
        // adResponse. That is why the builders check adResponse before reading its text, title,
        // description or ad id.
        if (adResponse == null) {
            nativeAdActivity.finish();
        }
        // Typefaces are loaded from asset paths. Light is used for the call-to-action text, medium
        // for the title and both buttons, and regular for the description.
        lightTypeface = FontLoader.getInstance().getTypeface(activity, "fonts/metropolis_light.ttf");
        mediumTypeface = FontLoader.getInstance().getTypeface(activity, "fonts/metropolis_medium.ttf");
        regularTypeface = FontLoader.getInstance().getTypeface(activity, "fonts/liberation_sans_regular.ttf");
        MediaHolder.getInstance();
        // The language map must be loaded here, before yesLabel and noLabel are resolved below.
        MediaHolder.loadLanguageMap(activity);
        colorCache = new AdIdTracker(activity);
        adListener = onAdClickListener;
        // Set up screen dimensions
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Load ad badge icon
        Drawable tempAdChoicesDrawable = null;
        try {
            // Any exception while loading the badge leaves the drawable null, which later
            // suppresses the badge container instead of failing the whole view.
            tempAdChoicesDrawable = getResources().getDrawable(R.drawable.adbadge, null);
        } catch (Exception ignored) {
        }
        adChoicesDrawable = tempAdChoicesDrawable;

        this.language = Locale.getDefault().getLanguage();

        // Falls back to the English labels when the map is absent or has no entry for the current
        // language code. Both labels come from the same entry.
        if ((MediaHolder.languageMap != null) && (MediaHolder.languageMap.get(this.language) != null)){
            this.yesLabel = MediaHolder.languageMap.get(this.language).yesString;
            this.noLabel = MediaHolder.languageMap.get(this.language).noString;
        } else {
            this.yesLabel = "Yes";
            this.noLabel = "No";
        }
        // Create screenshot image view
        mediaView = createMediaView(screenshotBitmap);

        // Create video container if this is a video ad
        videoContainer = createVideoContainer(ad);

        // Create content container
        contentContainer = createContentContainer(mediaView.getId());

        // Create icon container
        iconContainer = createIconContainer(activity, iconBitmap, isLargeScreen, mediaHeight, nextViewId++);

        // Create button layout
        ctaText = createCtaText(activity, adResponse, lightTypeface, isLargeScreen);

        // ctaText and both buttons must exist before createButtonLayout runs, because it adds
        // these fields as its children. Likewise, iconContainer had to be built first, because it
        // sets the iconSize read by createTextContainer and by the landscape pass.
        positiveButton = createPositiveButton(
                activity,
                adResponse,
                colorCache,
                mediumTypeface,
                iconBitmap,
                isLargeScreen,
                yesLabel);

        // The label comes from the same language entry as the positive button, or the English
        // fallback.
        negativeButton = createNegativeButton(
                activity,
                mediumTypeface,
                isLargeScreen,
                noLabel);

        // Takes the id after iconContainer's; the ABOVE rule in createTextContainer refers to it.
        buttonLayout = createButtonLayout(
                activity,
                isLargeScreen,
                nextViewId++);

        // Create text container
        textContainer = createTextContainer(activity, ad,
                nextViewId++,
                iconContainer.getId(),
                buttonLayout.getId());

        // Create title and description views
        titleView = createTitleView(activity,
                adResponse,
                mediumTypeface,
                isLargeScreen);
        // descView stays a local variable; after this it is reachable only as a child of
        // titleDescLayout, which also reads the titleView field created just above.
        TextView descView = createDescView(activity, adResponse,
                regularTypeface,
                isLargeScreen);

        // Create title-description layout
        titleDescLayout = createTitleDescLayout(activity,
                isLargeScreen,
                descView);

        // textContainer only receives its children here, after both the title and the description
        // are built.
        textContainer.addView(titleDescLayout);

        // Assemble views
        contentContainer.addView(buttonLayout);
        // RelativeLayout places children by their rules, not by add order. textContainer's ABOVE
        // rule puts it over the button stack even though it is added second.
        contentContainer.addView(textContainer);

        // Create AdChoices overlay if icon is available
        if (adChoicesDrawable != null) {
            adChoicesContainer = createAdChoicesContainer(activity,adChoicesDrawable, isLargeScreen);
            // Added last to the panel, so the badge draws above the panel's other children in its
            // top-right corner.
            contentContainer.addView(adChoicesContainer);
        } else {
            adChoicesContainer = null;
        }

        // Add all views to the main container
        addView(mediaView);
        // The video container has the same 9/16 height at the top and is added after mediaView, so
        // it draws over the screenshot.
        if (videoContainer != null) {
            addView(videoContainer);
        }
        addView(contentContainer);
        // iconContainer is added last so that it draws above both the media area and the white
        // panel it straddles.
        addView(iconContainer);
        // Get current orientation
        int orientation = getScreenOrientation(activity);

        // Layout for landscape mode
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // Landscape only: the panel becomes a fixed-height strip at the bottom and the media
            // takes the remaining height, overriding the portrait params set by the builders.
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Calculate dimensions for landscape layout
            int topContainerHeight = 162;
            // Base sizes in dp for the strip height, the text column width and the icon's left
            // margin; they are converted to pixels next.
            int width = 200;
            int marginStart = 100;

            topContainerHeight = MediaHolder.dpToPx(topContainerHeight, activity);
            width = MediaHolder.dpToPx(width, activity);
            marginStart = MediaHolder.dpToPx(marginStart, activity);

            // Apply large screen scaling if needed
            if (isLargeScreen) {
                // Example at density 2 on a large screen: 162 dp is 324 px, scaled to 486; 200 dp
                // is 400 px, scaled to 600; 100 dp is 200 px, scaled to 300.
                topContainerHeight = (int) ( topContainerHeight  * 1.5f);
                width = (int) ( width * 1.5f);
                marginStart = (int) ( marginStart  * 1.5f);
            }

            // The text column width also covers the icon, e.g. 400 + 160 = 560 px at density 2 on
            // a regular screen.
            int textWidth = width + iconSize;

            // Configure button layout for landscape
            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
            // MATCH_PARENT combined with RIGHT_OF textContainer and ALIGN_PARENT_RIGHT makes the
            // button stack fill the width to the right of the text column.
            buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttonParams.addRule(RelativeLayout.RIGHT_OF, textContainer.getId());
            // Left padding drops to 0 and right padding becomes a fixed 38 dp; unlike the portrait
            // padding, this value is not scaled on large screens.
            buttonLayout.setPadding(0,
                    buttonLayout.getPaddingTop(),
                    MediaHolder.dpToPx(38, activity),
                    buttonLayout.getPaddingBottom());
            buttonLayout.requestLayout();

            // Configure text container for landscape
            textContainer.getLayoutParams().width = textWidth;
            // textContainer keeps the ABOVE and BELOW rules from createTextContainer, gains left
            // and bottom alignment, and has its margins cleared, including the top margin that
            // video ads add.
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textParams.setMargins(0, 0, 0, 0);

            // Adjust title padding
            titleView.setPadding(
                    titleView.getPaddingLeft(),
                    titleView.getPaddingTop(),
                    titleView.getPaddingRight(),
                    MediaHolder.dpToPx(10, activity));

            // Configure media view for landscape
            mediaView.getLayoutParams().height = (screenHeight - topContainerHeight);
            // Example at density 2 with a 1080 px tall screen: a 324 px strip leaves 756 px for
            // the media, which is stretched to fill with FIT_XY.
            mediaView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Configure content container for landscape
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            contentParams.height = topContainerHeight;
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // An anchor of 0 clears the BELOW rule set in createContentContainer, so
            // ALIGN_PARENT_BOTTOM alone decides where the strip sits.
            contentParams.addRule(RelativeLayout.BELOW, 0);
            contentContainer.setLayoutParams(contentParams);

            // Configure icon container for landscape
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconContainer.getLayoutParams();
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The top margin centers the icon on the boundary between media and strip. With a 1080
            // px height, a 324 px strip and a 160 px icon, that is 1080 - 324 - 80 = 676 px; the
            // left margin is marginStart.
            iconParams.setMargins(marginStart, screenHeight - topContainerHeight - iconSize / 2, 0, 0);
            iconContainer.setLayoutParams(iconParams);

            // Configure video container for landscape if present
            if (videoContainer != null) {
                // Matches the media height, so the video covers the same area as the screenshot.
                videoContainer.getLayoutParams().height = (screenHeight - topContainerHeight);
                videoContainer.requestLayout();
            }
        }
    }

    /**
     * Returns null for a missing or non-video ad. Otherwise it builds a top-aligned container,
     * 9/16 of the screen width tall, holding the player made for the first video URL, so the ad
     * must carry at least one URL. It also rewrites mediaHeight with the same value
     * createMediaView computed.
     */
    private RelativeLayout createVideoContainer(
            MNGRequestAdResponse ad
    ) {
        if (ad == null || !ad.isVideoAd()) {
            return null;
        }

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a width of 1080 px gives (int) 607.5 = 607 px.
        mediaHeight = (int) (screenWidth * 0.5625f);
        RelativeLayout container = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mediaHeight
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.setLayoutParams(params);

        String videoUrl = ad.getVideoURLs()[0];
        boolean autoplay = ad.getAutoplay();

        // The autoplay flag from the ad response is passed through unchanged.
        container.addView(MediaHolder.createVideoPlayer(activity, videoUrl, autoplay));
        return container;
    }

    // Content container (bottom part)
    private RelativeLayout createContentContainer(
            int mediaViewId
    ) {
        // White panel that fills the parent below the media view. Its portrait placement depends
        // on mediaViewId being a real id, so createMediaView must run first.
        RelativeLayout container = new RelativeLayout(activity);
        container.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.BELOW, mediaViewId);
        container.setLayoutParams(params);

        return container;
    }

    // Icon container
    private RelativeLayout createIconContainer(Activity activity,
                                               Bitmap iconBitmap,
                                               boolean isLargeScreen,
                                               int mediaHeight,
                                               int id) {
        // Writes the iconSize field, 80 dp or 120 dp on large screens (160 or 240 px at density
        // 2), which createTextContainer and the landscape pass read afterwards.
        iconSize = MediaHolder.dpToPx(80, activity);
        if (isLargeScreen) {
            iconSize = MediaHolder.dpToPx(120, activity);
        }

        RelativeLayout iconContainer = new RelativeLayout(activity);
        iconContainer.setId(id);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // In portrait the icon is centered horizontally, 10 dp below the media height, so it needs
        // the mediaHeight that createMediaView has already set.
        params.setMargins(0, mediaHeight + MediaHolder.dpToPx(10, activity), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconContainer.setLayoutParams(params);

        SafeImageView iconView = new SafeImageView(activity);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A recycled bitmap is skipped, leaving an empty transparent square instead of an
        // exception when the view draws.
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconView.setImageBitmap(iconBitmap);
        }
        iconView.setBackgroundColor(Color.TRANSPARENT);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        iconContainer.addView(iconView);

        return iconContainer;
    }

    /**
     * Builds the vertical stack of ctaText, positiveButton and negativeButton, pinned to the
     * bottom of the content panel. It reads those fields, so they must be created before this
     * call. Side padding is 38 dp, times 1.5 on large screens; bottom padding is 23 dp on both.
     */
    private LinearLayout createButtonLayout(
            Activity activity,
            boolean isLargeScreen,
            int id) {
        int sidePadding = MediaHolder.dpToPx(38, activity);
        if (isLargeScreen) {
            sidePadding = (int) (sidePadding * 1.5f);
        }

        int buttonBottomPadding = MediaHolder.dpToPx(23, activity);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setId(id);
        container.setPadding(sidePadding, 0, sidePadding, buttonBottomPadding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setLayoutParams(params);

        container.addView(ctaText);
        container.addView(positiveButton);
        container.addView(negativeButton);

        return container;
    }

    /**
     * Builds the filled answer button. Large screens get 20 dp margins instead of 10, 18 sp text
     * instead of 15, and a height and corner radius of 38 dp and 19 dp scaled by 1.5. Its
     * background color is looked up by ad id in the preferences; when no color is stored, it is
     * derived from the icon and stored for next time.
     */
    private Button createPositiveButton(
            Activity activity,
            MNGRequestAdResponse adResponse,
            AdIdTracker colorCache,
            Typeface mediumTypeface,
            Bitmap iconBitmap,
            boolean isLargeScreen,
            String yesLabel
    ) {
        int marginTop = MediaHolder.dpToPx(10, activity);
        if (isLargeScreen) {
            marginTop = MediaHolder.dpToPx(20, activity);
        }

        int textSize = 15;
        if (isLargeScreen) {
            textSize = 18;
        }

        int btnHeight = MediaHolder.dpToPx(38, activity);

        if (isLargeScreen) {
            btnHeight = (int) (btnHeight * 1.5f);
        }

        // Corner radius
        int radius = MediaHolder.dpToPx(19, activity);

        if (isLargeScreen) {
            radius = (int) (radius * 1.5f);
        }

        Button positiveButton = new Button(activity);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                btnHeight
        );
        btnParams.setMargins(0, marginTop, 0, marginTop);
        positiveButton.setLayoutParams(btnParams);
        positiveButton.setText(yesLabel);
        positiveButton.setTypeface(mediumTypeface);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Clearing the transformation method keeps the label in its own case instead of the
        // theme's all-caps style.
        positiveButton.setTransformationMethod(null);
        positiveButton.setTextColor(Color.WHITE);
        // Index 0 marks the positive choice for AdClickListener; the negative button passes 1.
        positiveButton.setOnClickListener(new AdClickListener(this, 0));

        // Button color is cached per ad id and derived from the icon on first use
        String adId = adResponse != null ? adResponse.getAdId() : null;
        // With a null ad id the key becomes the string "null", which every ad without an id
        // shares. -1 is the value for a miss.
        int buttonColor = colorCache.preferences.getInt(String.valueOf(adId), -1);

        if (buttonColor == -1) {
            // This fallback is used only when there is no usable icon or ad. It is not stored, so a
            // later view with an icon can still cache a color.
            buttonColor = Color.parseColor("#ff0097");
            // A derived color is stored only when there is both a usable icon and an ad. The icon
            // may be the bundled default, whose color is then cached for this ad id.
            if (iconBitmap != null && !iconBitmap.isRecycled() && adResponse != null) {
                MediaHolder.getInstance();
                // The dominant hue, saturation and value of the icon are turned into an opaque
                // ARGB color.
                buttonColor = Color.HSVToColor(MediaHolder.dominantHsv(iconBitmap));

                String cachedAdId = adResponse.getAdId();
                SharedPreferences.Editor editor = colorCache.preferences.edit();
                editor.putInt(String.valueOf(cachedAdId), buttonColor);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            }
        }

        positiveButton.setBackground(MediaHolder.createPressedStateDrawable(buttonColor, radius));
        return positiveButton;
    }

    /**
     * Single-line call-to-action text in the light typeface above the buttons; it stays empty when
     * the ad is null. Its bottom padding is half the margin: 5 dp, or 10 dp on large screens.
     */
    private TextView createCtaText(
            Activity activity,
            MNGRequestAdResponse adResponse,
            Typeface lightTypeface,
            boolean isLargeScreen
    ) {
        int marginTop = MediaHolder.dpToPx(10, activity);

        if (isLargeScreen) {
            marginTop = MediaHolder.dpToPx(20, activity);
        }

        int textSize = 15;
        if (isLargeScreen) {
            textSize = 18;
        }

        TextView ctaText = new TextView(activity);
        ctaText.setGravity(Gravity.CENTER_HORIZONTAL);
        if (adResponse != null) {
            ctaText.setText(adResponse.getCTAText());
        }
        ctaText.setTypeface(lightTypeface);
        ctaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ctaText.setSingleLine(true);
        ctaText.setTextColor(Color.BLACK);
        ctaText.setPadding(0, 0, 0, marginTop / 2);
        return ctaText;
    }

    /**
     * Outlined white button for the negative answer. It has the same height and radius as the
     * positive button, but its text is fixed at 15 sp on every screen size and it has only a 10 dp
     * bottom margin.
     */
    private Button createNegativeButton(
            Activity activity,
            Typeface mediumTypeface,
            boolean isLargeScreen,
            String noLabel
    ) {
        int btnHeight = MediaHolder.dpToPx(38, activity);

        if (isLargeScreen) {
            btnHeight = (int) (btnHeight * 1.5f);
        }

        // Corner radius
        int radius = MediaHolder.dpToPx(19, activity);

        if (isLargeScreen) {
            radius = (int) (radius * 1.5f);
        }
        Button negativeButton = new Button(activity);
        LinearLayout.LayoutParams btnParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                btnHeight
        );
        btnParams2.setMargins(0, 0, 0, MediaHolder.dpToPx(10, activity));
        negativeButton.setLayoutParams(btnParams2);
        negativeButton.setText(noLabel);
        negativeButton.setTextColor(Color.BLACK);
        negativeButton.setTypeface(mediumTypeface);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        negativeButton.setTransformationMethod(null);
        negativeButton.setOnClickListener(new AdClickListener(this, 1));

        // Create stroke drawable for negative button
        StateListDrawable negButtonBg = new StateListDrawable();
        GradientDrawable normalBg = new GradientDrawable();
        normalBg.setColor(Color.WHITE);
        normalBg.setCornerRadius(radius);
        // A stroke width of 2 is in raw pixels, not dp, so it looks thinner on denser screens.
        normalBg.setStroke(2, Color.BLACK);

        GradientDrawable pressedBg = new GradientDrawable();
        pressedBg.setColor(Color.LTGRAY);
        pressedBg.setCornerRadius(radius);
        pressedBg.setStroke(2, Color.BLACK);

        // The pressed entry is added before the empty state set because StateListDrawable uses the
        // first matching entry, and the empty set matches every state. In the reverse order the
        // pressed look would never show.
        negButtonBg.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        negButtonBg.addState(new int[]{}, normalBg);
        negativeButton.setBackground(negButtonBg);
        return negativeButton;
    }

    /**
     * Builds the text area, with rules ABOVE the button layout and BELOW the icon id, centered
     * horizontally. For video ads it adds a top margin of iconSize plus 10 dp, so iconSize must
     * already hold the value set by createIconContainer.
     */
    private RelativeLayout createTextContainer(
            Activity activity,
            MNGRequestAdResponse adResponse,
            int id,
            int iconViewId,
            int buttonLayoutId
    ) {
        RelativeLayout container = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.ABOVE, buttonLayoutId);
        params.addRule(RelativeLayout.BELOW, iconViewId);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (adResponse != null && adResponse.isVideoAd()) {
            params.setMargins(0, iconSize + MediaHolder.dpToPx(10, activity), 0, 0);
        }

        container.setLayoutParams(params);
        container.setId(id);
        return container;
    }

    /**
     * Stacks titleView and the given descView vertically, centered in the text container. It uses
     * the titleView field, so createTitleView must run first. Side padding is 10 dp, or 15 dp on
     * large screens.
     */
    private LinearLayout createTitleDescLayout(
            Activity activity,
            boolean isLargeScreen,
            TextView descView
    ) {
        int sidePadding = MediaHolder.dpToPx(10, activity);
        if (isLargeScreen) {
            sidePadding = (int) (sidePadding * 1.5f);
        }

        LinearLayout titleDescLayout = new LinearLayout(activity);
        titleDescLayout.setOrientation(LinearLayout.VERTICAL);
        titleDescLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleDescParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleDescParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleDescLayout.setLayoutParams(titleDescParams);

        titleDescLayout.addView(titleView);
        titleDescLayout.addView(descView);
        titleDescLayout.setPadding(sidePadding, 0, sidePadding, 0);

        return titleDescLayout;
    }

    /**
     * Single-line title, ellipsized at the end, 20 sp or 22 sp on large screens. Its bottom
     * padding separates it from the description: 10 dp, or 60 dp on large screens, and the
     * landscape pass resets it to 10 dp.
     */
    private TextView createTitleView(
            Activity activity,
            MNGRequestAdResponse adResponse,
            Typeface mediumTypeface,
            boolean isLargeScreen
    ) {
        int padding = MediaHolder.dpToPx(10, activity);
        if (isLargeScreen) {
            padding = MediaHolder.dpToPx(60, activity);
        }

        int titleSize = 20;

        if (isLargeScreen) {
            titleSize = 22;
        }

        TextView titleView = new TextView(activity);
        if (adResponse != null && adResponse.getTitle() != null) {
            titleView.setText(adResponse.getTitle());
        }
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setPadding(0, 0, 0, padding);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(mediumTypeface);
        return titleView;
    }

    /**
     * Description of at most two lines ending in an ellipsis, 16 sp or 18 sp on large screens; it
     * stays empty when the ad or its description is null.
     */
    private TextView createDescView(
            Activity activity,
            MNGRequestAdResponse adResponse,
            Typeface regularTypeface,
            boolean isLargeScreen
    ) {
        int descSize = 16;

        if (isLargeScreen) {
            descSize = 18;
        }

        TextView descView = new TextView(activity);
        if (adResponse != null && adResponse.getDescription() != null) {
            descView.setText(adResponse.getDescription());
        }
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, descSize);
        descView.setMaxLines(2);
        descView.setLayoutParams(descParams);

        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setTextColor(Color.BLACK);
        descView.setTypeface(regularTypeface);
        return descView;
    }

    /**
     * Builds a 40 by 20 dp box (60 by 30 dp on large screens) in the top-right of the content
     * panel with 10 dp margins, holding the badge image right-aligned at its natural size. It also
     * assigns the adChoicesIcon field.
     */
    private RelativeLayout createAdChoicesContainer(
            Activity activity,
            Drawable adChoicesDrawable,
            boolean isLargeScreen
    ) {
        RelativeLayout container = new RelativeLayout(activity);
        int viewWidth = MediaHolder.dpToPx(40, activity);
        int viewHeight = MediaHolder.dpToPx(20, activity);
        final boolean largeScreen = isLargeScreen;
        if (largeScreen) {
            viewHeight = (int) (viewHeight * 1.5f);
            viewWidth = (int) (viewWidth * 1.5f);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                viewWidth,
                viewHeight
        );

        RelativeLayout.LayoutParams paramsAdChoiceIcon = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        paramsAdChoiceIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int padding = MediaHolder.dpToPx(10, activity);
        params.setMargins(padding, padding, padding, padding);
        container.setLayoutParams(params);

        adChoicesIcon = new SafeImageView(activity);
        adChoicesIcon.setImageDrawable(adChoicesDrawable);
        adChoicesIcon.setLayoutParams(paramsAdChoiceIcon);

        container.addView(adChoicesIcon);
        return container;
    }

    /**
     * Re-reads the screen size, sets mediaHeight to 9/16 of the width before any other builder
     * uses it, and takes the next id from nextViewId. The screenshot is stretched to fill with
     * FIT_XY; a recycled bitmap is skipped and the view stays empty.
     */
    private SafeImageView createMediaView(Bitmap screenshotBitmap) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        mediaHeight = (int) (screenWidth * 0.5625f);

        SafeImageView mediaView = new SafeImageView(activity);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mediaHeight
        ));
        mediaView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (screenshotBitmap != null && !screenshotBitmap.isRecycled()) {
            mediaView.setImageBitmap(screenshotBitmap);
        }

        mediaView.setId(nextViewId++);
        return mediaView;
    }

    /**
     * Maps the display rotation to an ActivityInfo orientation constant, after first deciding
     * whether the device's natural orientation is portrait.
     */
    private int getScreenOrientation(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int rotationVal = defaultDisplay.getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // True when the device's natural orientation is portrait
        boolean isNaturalPortrait;
        // Natural portrait is inferred from the rotation and the current size. At ROTATION_0 or
        // 180, a screen taller than it is wide is naturally portrait; at 90 or 270, a screen wider
        // than it is tall is. For example, a phone turned sideways reports ROTATION_90 and is
        // wider than tall, so it counts as natural portrait.
        if ((rotationVal != Surface.ROTATION_0 && rotationVal != Surface.ROTATION_180) || height <= width) {
            if ((rotationVal == Surface.ROTATION_90 || rotationVal == Surface.ROTATION_270) && width > height) {
                isNaturalPortrait = true;
            } else {
                isNaturalPortrait = false;
            }
        } else {
            isNaturalPortrait = true;
        }

        // A natural-portrait phone at ROTATION_90 maps to LANDSCAPE. A natural-landscape tablet at
        // ROTATION_0 is wider than tall, so isNaturalPortrait is false and the result is also
        // LANDSCAPE. An unknown rotation value falls back to PORTRAIT.
        switch (rotationVal) {
            case Surface.ROTATION_0:
                if (isNaturalPortrait) {
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_90:
                if (isNaturalPortrait) {
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case Surface.ROTATION_180:
                if (isNaturalPortrait) {
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case Surface.ROTATION_270:
                if (isNaturalPortrait) {
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Caller-supplied bitmaps end their life here: once this view leaves the window they cannot be
     * drawn again, so a caller must neither reuse them nor reattach this view. The isRecycled
     * checks keep a repeated detach from recycling twice.
     */
    @Override
    public final void onDetachedFromWindow() {
        // Recycle bitmaps that are not the bundled defaults
        if (iconBitmap != null && !iconBitmap.isRecycled() && !isDefaultIcon) {
            iconBitmap.recycle();
        }
        if (screenshotBitmap != null && !screenshotBitmap.isRecycled() && !isDefaultScreenshot) {
            screenshotBitmap.recycle();
        }
        super.onDetachedFromWindow();
    }
}
