/*
 * Holds the shared state and layout helpers for drawing a native ad from an ad response. A
 * subclass first calls loadImages to decode the icon, and for the square format a screenshot. It
 * then builds views with createIconLayout and createCtaButton, whose sizes depend on the format
 * and on useDensityScale, so that flag must be set before those calls. Views made here take their
 * ids from the shared nextViewId counter so that layout rules can anchor on them. setEventListener
 * reports readiness to an ad session once the view has been rendered.
 */
package com.soltebex.sdk.appsfire.view;

import app.adapter2.AdapterHub;
import app.ui.ClickHandler2;

import app.media.MediaHolder;
import storage.AdIdTracker;

import com.soltebex.R;
import com.soltebex.sdk.appsfire.AdSession2;
import com.soltebex.sdk.appsfire.global.AdFormat2;
import com.soltebex.sdk.appsfire.listener.AdEventListener;
import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.base.BaseAdView;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.view.SafeImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

public  abstract class AppsfireAdBase extends BaseAdView
{
	public Context context;
	public MNGRequestAdResponse adResponse;
	public AdViewListener eventListener;
	public Bitmap icon;
	public AdFormat2 viewType;
	public  AdIdTracker sharedPrefsHolder;
	/**
	 * Set by the subclass's render step; setEventListener reports readiness only when this is
	 * true.
	 */
	public boolean rendered;
	/**
	 * When 1, pixel sizes already converted from dp are multiplied again by density; any other
	 * value leaves them as they are.
	 */
	public  int useDensityScale;
	/**
	 * These two flags are set when decoding gave null and the bundled default drawable was used
	 * instead.
	 */
	public boolean defaultIconUsed;
	public boolean defaultScreenshotUsed;
	public Bitmap screenshot;
	public Typeface typeface;
	public Drawable iconDrawable;
	/**
	 * Next id to hand out with setId; each use post-increments it, so ids within this view stay
	 * distinct.
	 */
	public int nextViewId;
	public Button ctaButton;
	/**
	 * Makes sure readiness is reported at most once, however often a listener is set.
	 */
	public boolean listenerNotified;
	public float density;
	public SafeImageView iconView;





	/**
	 * Decodes both images at the given target size. A null result from the decoder falls back to a
	 * bundled drawable and sets the matching default flag. The screenshot is decoded only for the
	 * square format, so for other formats the field keeps its earlier value. This must run before
	 * createCtaButton, which takes its colour from the icon.
	 */
	public final void loadImages(int width, int height, String smallImageURL, String bigImageURL) {
		this.icon = MediaHolder.decodeSampledBitmap(context,width, height, smallImageURL);

		// Check if icon loaded successfully
		if(this.icon == null)
		{
			this.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_icon);
			defaultIconUsed = true;
		};

		if(this.viewType == AdFormat2.SQUARE)
		{
			this.screenshot = MediaHolder.decodeSampledBitmap(context,width, height, bigImageURL);
			//check if  screenshot loaded successfully
			if(this.screenshot == null)
			{
				this.screenshot = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_screenshot);
				defaultScreenshotUsed = true;
			};
		}
	}

	/**
	 * Builds a wrap-content wrapper pinned to the parent's top-right corner, holding a square
	 * image view that shows iconDrawable, not the icon bitmap. Sizes are 11 dp with a 5 dp margin,
	 * or 20 dp with a 3 dp margin for the square format. With density scaling on, a 40 px size at
	 * density 2 becomes 80 px.
	 */
	public final RelativeLayout createIconLayout() {
		RelativeLayout relativeLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams relativeLayoutlayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		//Height, width and Margin to big banners
		int marginIcon = MediaHolder.dpToPx(5,this.context);
		int maxIconHeight = MediaHolder.dpToPx(11,this.context);
		int maxIconWidht = MediaHolder.dpToPx(11,this.context);


		//Height, width and Margin to square banners
		if (viewType == AdFormat2.SQUARE){
			marginIcon = MediaHolder.dpToPx(3,this.context);
			maxIconHeight = MediaHolder.dpToPx(20,this.context);
			maxIconWidht = MediaHolder.dpToPx(20,this.context);



		}

		//Checking density scale
		if(useDensityScale == 1){
			marginIcon = (int)(marginIcon * density);
			maxIconHeight = (int)(maxIconHeight * density);
			maxIconWidht = (int)(maxIconWidht * density);
		}

		//Create layout params
		relativeLayoutlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayoutlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Margins go only on top and right, so the icon keeps that distance from the corner it is
		// pinned to.
		relativeLayoutlayoutParams.setMargins(0,marginIcon,marginIcon,0);
		relativeLayout.setLayoutParams(relativeLayoutlayoutParams);
		//Create icon with layout params
		RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(maxIconWidht, maxIconHeight);
		// This is a local view; the iconView field is not assigned here.
		SafeImageView iconView = new SafeImageView(context);
		iconView.setImageDrawable(iconDrawable);
		iconView.setLayoutParams(iconLayoutParams);
		relativeLayout.addView(iconView);
		return relativeLayout;
	}

	/**
	 * Builds the call-to-action button into ctaButton without adding it to a parent, so the caller
	 * places it. The square format centres a 134 by 25 dp button in its parent. Other formats use
	 * 138 by 28 dp, vertically centred and 17 dp from the right edge. adResponse and
	 * sharedPrefsHolder must be non-null.
	 */
	@SuppressLint("NewApi")
	public final void createCtaButton() {

		// Options for CTA button
		this.ctaButton = new Button(this.context);
		int startXCTA = MediaHolder.dpToPx(17,context);
		int heightCTA = MediaHolder.dpToPx(28,context);
		int widthCTA = MediaHolder.dpToPx(138,context);
		String buttCTAText = adResponse.getCTAText();
		int buttCTATextSize = 8;

		//Create Layout params to CTA button
		RelativeLayout.LayoutParams relativeLayoutCTALayoutParams = new RelativeLayout.LayoutParams(0,0);

		// Check view type and set CTA button properties
		if (viewType == AdFormat2.SQUARE){
			heightCTA = MediaHolder.dpToPx(25,context);
			widthCTA = MediaHolder.dpToPx(134,context);
			relativeLayoutCTALayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		}else{
			relativeLayoutCTALayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			relativeLayoutCTALayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			relativeLayoutCTALayoutParams.setMargins(0, 0, startXCTA, 0);
		}

		// Corner radius is half the unscaled button height
		int corner = heightCTA / 2;

	         //Check density to resize
				if (useDensityScale == 1){
					// Text, size and corner are scaled by the same factor, so the rounded ends
					// stay half the height; for example, 8 sp text at density 1.5 becomes 12.
					buttCTATextSize = (int)((buttCTATextSize * density));
					widthCTA = (int)((widthCTA * density));
					heightCTA = (int)((heightCTA * density));
					corner = (int)((corner * density));
				}

						//Create colour pressed
						AdIdTracker holder = this.sharedPrefsHolder;
						MNGRequestAdResponse ad = adResponse;
						int CTAColour;

						relativeLayoutCTALayoutParams.width = widthCTA;
						relativeLayoutCTALayoutParams.height = heightCTA;

						// The CTA colour is cached per ad id
						CTAColour = holder.preferences.getInt(String.valueOf(ad.getAdId()), -1);
						// -1 marks that no colour is cached. The fallback colour is used, and not
						// stored, when the icon is missing or recycled. A later call with a usable
						// icon therefore still computes and caches the icon's dominant colour.
						if(CTAColour == -1)
						{
							CTAColour = Color.parseColor("#ff0097");
							if (this.icon != null && !this.icon.isRecycled()){
								MediaHolder.getInstance();
								CTAColour = Color.HSVToColor(MediaHolder.dominantHsv(this.icon));
								SharedPreferences.Editor editor = holder.preferences.edit();
								editor.putInt(String.valueOf(ad.getAdId()), CTAColour);
								// apply() writes to disk in the background, but the in-memory
								// preferences already hold the value for the next lookup of this
								// ad id.
								editor.apply();
							}

						}

						// Create stateListDrawable to CTA button
						StateListDrawable states;
						states = MediaHolder.createPressedStateDrawable(CTAColour,corner);
					ctaButton.setAllCaps(false);
					ctaButton.setTypeface(typeface);
					ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttCTATextSize);
					ctaButton.setTextColor(Color.WHITE);
					ctaButton.setIncludeFontPadding(false);
					// Strip question marks (plain, inverted and Arabic) from the CTA text
					MediaHolder.getInstance();
					// Each pattern is a regular expression, so the plain question mark is escaped;
					// a null CTA text would throw here.
					ctaButton.setText(buttCTAText.replaceAll("\\?", "").replaceAll("\\\u00bf", "").replaceAll("\\\u061f", ""));
					ctaButton.setPadding(0,0,0,0);
					ctaButton.setBackground(states);
					ctaButton.setLayoutParams(relativeLayoutCTALayoutParams);
					// In both of AppsfireAdView's layouts the button is the first view to draw an
					// id from the counter.
					ctaButton.setId(nextViewId++);
					ctaButton.setClickable(true);
					ctaButton.setOnClickListener(new ClickHandler2( this, 5));

	}

	@Override
	public final void onAttachedToWindow(){
		super.onAttachedToWindow();
	}

	/**
	 * Stores the listener. If the view is already rendered and readiness has not been reported, it
	 * reports it now. onAdReady goes straight to the session's listener, or readyPending is set on
	 * the session when that listener is null. The argument must be an AdapterHub whose target is
	 * an AdSession2, or the casts throw ClassCastException. A null argument just clears the field.
	 */
	public void setEventListener(AdViewListener listenerAdView){
		this.eventListener = listenerAdView;
		if (rendered && listenerAdView != null && !listenerNotified)
		{
			// The flag is set before any callback runs, so a nested call from the callback cannot
			// report a second time.
			listenerNotified = true;
			AdSession2 session = (AdSession2) ((AdapterHub) listenerAdView).getTarget();
			AdEventListener listener = (AdEventListener) session.listener;
			if (listener != null)
			{
				listener.onAdReady();
				return;
			}
			session.readyPending = true;
		}
	}

	public void setViewType(AdFormat2 viewType) {
		this.viewType = viewType;
	}

	/**
	 * Only delegates to the base view; the fields declared here have no initializers, so they keep
	 * Java defaults until rendering sets them.
	 */
	public AppsfireAdBase(Context context, MNGRequestAdResponse adResponse, AdManagerListener listener) {
		super(context, adResponse, listener);
	}
}
