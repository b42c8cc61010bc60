/*
 * Draws a native ad into this view in one of two layouts, chosen by viewType. The square layout
 * stacks a full-size screenshot, an optional video player over it, and a white bottom panel with
 * the icon, title, description and call-to-action button. Any other format gives a white banner: a
 * square icon on the left, title and description beside it, and the corner icon and button on the
 * right. Both paths decode images through loadImages first, then build views with the base class
 * helpers. This view's layout params must be set beforehand, because widths and heights are read
 * from them.
 */
package com.soltebex.sdk.appsfire.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.media.MediaHolder;

import com.soltebex.R;
import com.soltebex.sdk.appsfire.global.AdFormat2;
import com.soltebex.sdk.perf.base.AdManagerListener;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.DisplayUtils;
import com.soltebex.sdk.perf.view.SafeImageView;

public final class AppsfireAdView extends AppsfireAdBase{

	/**
	 * Builds the layout only once. The rendered flag is set before building, so every later call
	 * returns at once, even if an earlier build failed part-way. The container sizes are used
	 * directly as decode sizes in the square path, and only as an aspect ratio in the banner path.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public final void renderAd(int adContainerWidth, int adContainerHeight, String smallImageURL, String bigImageURL) {
		VideoView playerVideo;
		final MNGRequestAdResponse ad = adResponse;
		final Context ctx = context;

		if (!rendered){

		rendered = true;
		//OPTIONS FOR BASE VIEW

		if (this.viewType == AdFormat2.SQUARE) {

		//Calling load images to decodeSampledBitmap
		int heightListIcon = adContainerHeight;
		int widthListIcon = adContainerWidth;
		// Here images are decoded at the full container size, while the banner path scales to a
		// 320 px width first.
		loadImages(widthListIcon, heightListIcon, smallImageURL, bigImageURL); // call decodeSampledBitmap, size icon best for safe size and bigger image best for quality

		// CREATE SQUARE LAYOUT
		RelativeLayout relativeLayoutIcon = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayoutIcon.setLayoutParams(layoutParamsIcon);

		// Add screenshot

		SafeImageView screenshotImage = new SafeImageView(this.context);
		int imageScreenshotH = MediaHolder.dpToPx(69, this.context);
		RelativeLayout.LayoutParams layoutParamsScreenshot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The 69 dp bottom margin keeps the screenshot clear of the white bottom panel, which is
		// 69 dp high.
		layoutParamsScreenshot.setMargins(0,0,0, imageScreenshotH);
		screenshotImage.setLayoutParams(layoutParamsScreenshot);
		screenshotImage.setScaleType(ImageView.ScaleType.FIT_XY);
		 if(this.screenshot != null && !this.screenshot.isRecycled())
                screenshotImage.setImageBitmap(this.screenshot);
		else
			screenshotImage.setImageResource(R.drawable.default_screenshot);
		 relativeLayoutIcon.addView(screenshotImage);

		RelativeLayout relativeLayoutvideo = null;
		// The video layer uses the same margins as the screenshot and is added after it, so it is
		// drawn on top. Only the first video URL is read, so a video ad must carry at least one.
		if(ad.isVideoAd()){
			int marginVideoPlayer = MediaHolder.dpToPx(69, ctx);
			relativeLayoutvideo = new RelativeLayout(ctx);
			RelativeLayout.LayoutParams layoutParamsvideo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutParamsvideo.setMargins(0,0,0, marginVideoPlayer);
			relativeLayoutvideo.setLayoutParams(layoutParamsvideo);
			String videoURL = ad.getVideoURLs()[0];
		boolean autoplay = ad.getAutoplay();

			playerVideo =  MediaHolder.createVideoPlayer(ctx, videoURL, autoplay);


			relativeLayoutvideo.addView(playerVideo);

		}



		if (relativeLayoutvideo != null)
			relativeLayoutIcon.addView(relativeLayoutvideo);





		// Bottom banner params (computed but not applied to any view)

		RelativeLayout.LayoutParams relativeLayoutBottomBannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayoutBottomBannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeLayoutBottomBannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relativeLayoutBottomBannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayoutBottomBannerParams.setMargins(0,0,0, MediaHolder.dpToPx(69, ctx));

		//Base view height
		int bottomBannerH = MediaHolder.dpToPx(69, ctx) + (MediaHolder.dpToPx(33, ctx)/2);

		// The outer banner is the 69 dp panel plus half the 33 dp icon size. At 2 px per dp that
		// is 138 + 66/2 = 171 px, with the extra strip at the top left transparent.
		RelativeLayout relativeLayoutBanner = new RelativeLayout(this.context);
		relativeLayoutBanner.setClipToPadding(false);
		RelativeLayout.LayoutParams relativeLayoutBannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBannerH);
		relativeLayoutBannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayoutBanner.setLayoutParams(relativeLayoutBannerParams);
		relativeLayoutBanner.setBackgroundColor(Color.TRANSPARENT);


		RelativeLayout relativeLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams relativeLayoutLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MediaHolder.dpToPx(69, this.context));
		relativeLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayout.setLayoutParams(relativeLayoutLayoutParams);
		relativeLayout.setBackgroundColor(Color.WHITE);

		//Add Icon
		relativeLayout.addView(createIconLayout());

		//Create CTA Button
		createCtaButton();

		//CTA button view
		int CTAButtonH = MediaHolder.dpToPx(69, this.context) / 2;
		RelativeLayout relativeLayoutCTA = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams relativeLayoutCTALayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CTAButtonH);
		relativeLayoutCTALayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayoutCTA.setLayoutParams(relativeLayoutCTALayoutParams);
		// The description row below is anchored ABOVE this id, so the id must be set before that
		// rule is built.
		relativeLayoutCTA.setId(nextViewId++);

		// add CTA to cta view
		RelativeLayout relativeLayoutCTAbutton = new RelativeLayout(this.context);
		// Half of this view's layout width. getLayoutParams() must be non-null and hold a real
		// pixel width, because MATCH_PARENT (-1) halves to 0 and WRAP_CONTENT (-2) halves to -1.
		RelativeLayout.LayoutParams relativeLayoutCTAbuttonParams = new RelativeLayout.LayoutParams(this.getLayoutParams().width/2, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayoutCTAbuttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayoutCTAbutton.setLayoutParams(relativeLayoutCTAbuttonParams);
		relativeLayoutCTAbutton.addView(ctaButton);

		relativeLayoutCTA.addView(relativeLayoutCTAbutton);

		//Create layout to icon + text (linear layout)
		LinearLayout linearLayout = new LinearLayout(this.context);
		// Left half of the CTA row: the icon and then the title, side by side and centred.
		LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(this.getLayoutParams().width/2, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(linearLayoutLayoutParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);
		//	Create layoutParams to text
		RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView  title = new TextView (this.context);
			title.setPadding(MediaHolder.dpToPx(5,this.context),0,MediaHolder.dpToPx(5,this.context),0);
			title.setGravity(Gravity.CENTER);
			title.setMaxLines(1);
			title.setEllipsize(TextUtils.TruncateAt.END);
		title.setTypeface(this.typeface);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		title.setId(this.nextViewId++);
		title.setTextColor(Color.BLACK);
		// A null title leaves the text view empty instead of failing.
		if (ad.getTitle() != null)
		title.setText(ad.getTitle());
		title.setLayoutParams(layoutParamsText);



		//Add icon Image
		SafeImageView iconImage= new SafeImageView(this.context);
		int imageIconH = MediaHolder.dpToPx(33, this.context);
		RelativeLayout.LayoutParams layoutParamsStar = new RelativeLayout.LayoutParams(imageIconH, imageIconH);
		iconImage.setLayoutParams(layoutParamsStar);
		iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			{
				// A missing or recycled icon leaves this image view empty; unlike the screenshot,
				// there is no fallback resource here.
				if(this.icon != null && !this.icon.isRecycled())
					iconImage.setImageBitmap(this.icon);
			}

		linearLayout.addView(iconImage);
		linearLayout.addView(title);
		relativeLayoutCTA.addView(linearLayout);


		//Create rl to text bottom
		RelativeLayout relativeLayout1 = new RelativeLayout(this.context);
		// Height is the CTA row minus half the 33 dp icon; at 2 px per dp, 69 - 66/2 = 36 px.
		RelativeLayout.LayoutParams relativeLayout1LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CTAButtonH - (MediaHolder.dpToPx(33, context)/2));
		relativeLayout1LayoutParams.addRule(RelativeLayout.ABOVE, relativeLayoutCTA.getId());
		relativeLayout1.setLayoutParams(relativeLayout1LayoutParams);

		//	Create layoutParams to text
		layoutParamsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsText.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Add text to bottom

		TextView descriptionText = new TextView(this.context);
		layoutParamsText.setMargins(MediaHolder.dpToPx(10,this.context), 0, MediaHolder.dpToPx(10,this.context), 0);
		if (ad.getDescription() != null)
			descriptionText.setText(ad.getDescription());
		descriptionText.setLayoutParams(layoutParamsText);
		descriptionText.setMaxLines(1);
		descriptionText.setTypeface(this.typeface);
		descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		descriptionText.setEllipsize(TextUtils.TruncateAt.END);
		descriptionText.setTextColor(Color.BLACK);
		descriptionText.setGravity(Gravity.CENTER);

		//Add views to display
			relativeLayout1.addView(descriptionText);

		// The CTA row goes in before the description row that refers to it by id; both are
		// children of the white panel.
		relativeLayout.addView(relativeLayoutCTA);
		relativeLayout.addView(relativeLayout1);
		relativeLayoutBanner.addView(relativeLayout);



		relativeLayoutIcon.addView(relativeLayoutBanner);

			// The whole square tree is added as this view's single child.
			addView(relativeLayoutIcon);



		} else {
		//Calculate view size
		int screenHeight = adContainerHeight;
		int screenWidth = adContainerWidth;

		// Maps the container to a box 320 px wide with the same aspect ratio, using integer
		// division: a 640 by 100 container gives 100*320/640 = 50. A zero width throws
		// ArithmeticException.
		final int ratioHeight = (screenHeight*320) / screenWidth; // Create maxImageICON keeping ratio;
		final int ratioWidth = 320;

		//options for images size

		loadImages(ratioWidth, ratioHeight, smallImageURL, bigImageURL); // call decodeSampledBitmap, size icon best for safe size and bigger image best for quality

		// The view's layout height is converted to dp, and above 50 dp density scaling is turned
		// on. This must happen before createIconLayout and createCtaButton, which read
		// useDensityScale.
		float heightCTAFloat = DisplayUtils.pixelsToDp(this.getLayoutParams().height, this.context);

		if (heightCTAFloat > 50.0)
			useDensityScale = 1;
		final float densityF = this.density;

		//Cria a RL pardao
		RelativeLayout relativeLayoutIcon = new RelativeLayout(this.context);
		relativeLayoutIcon.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayoutIcon.setLayoutParams(layoutParamsIcon);
		relativeLayoutIcon.addView(createIconLayout());


		//Cria o botao CTA
		createCtaButton();
		// In this layout the button is a direct child of the white root, placed by the rules
		// createCtaButton set: vertically centred and 17 dp from the right.
		relativeLayoutIcon.addView(this.ctaButton);

		//Cria icone quadrado
		int iconH = MediaHolder.dpToPx(36, this.context);
		int iconMarginStart = MediaHolder.dpToPx(14, this.context);

		// These sizes are scaled like the button's, so icon and text keep their proportions; for
		// example, 36 px at density 1.5 becomes 54.
		if (useDensityScale == 1){
			iconH = (int)((iconH * densityF));
			iconMarginStart = (int)((iconMarginStart * densityF));
		}

		// opcoes para o icone quadrado
		RelativeLayout.LayoutParams layoutParamsIconSquare = new RelativeLayout.LayoutParams(iconH, iconH);
		layoutParamsIconSquare.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParamsIconSquare.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsIconSquare.setMargins(iconMarginStart, 0, 0,0);


		//cria e bota a propriedade do rl com icone quadrado e adiciona na relative layout q vai ser exibida
		this.iconView = new SafeImageView(this.context);
		this.iconView.setLayoutParams(layoutParamsIconSquare);
		this.iconView.setId(this.nextViewId++);
		this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		if(this.icon != null && !this.icon.isRecycled())
			this.iconView.setImageBitmap(this.icon);
			
		relativeLayoutIcon.addView(this.iconView);


		//Cria o titulo e descricao

		//Create margins left and right from text

		int marginStart = MediaHolder.dpToPx(14, this.context);
		// The 155 dp end margin equals the button's 138 dp width plus its 17 dp right margin, so
		// the text stops before the button.
		int marginEnd = MediaHolder.dpToPx(155, this.context);

		// Create layoutParams to title and description
		RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams layoutParamsDescription = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		// Create layoutParams to relative layout for text
		RelativeLayout relativeLayoutRight = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams layoutParamsRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		int titleTextSize = 12;
		int textTextSize = 10;

		if (useDensityScale == 1){

			titleTextSize = (int)(titleTextSize * densityF);
			textTextSize = (int)(textTextSize * densityF);
			marginStart = (int)((marginStart * densityF));
			marginEnd = (int)((marginEnd * densityF));
		}

			// The RIGHT_OF rule reads iconView's id, which must already be set, as it is a few
			// steps above.
			layoutParamsRight.addRule(RelativeLayout.RIGHT_OF, this.iconView.getId());

			layoutParamsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParamsDescription.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParamsRight.setMargins(marginStart, 0, marginEnd, 0);
			layoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);  // CENTRALIZA O TEXTO (title + description) em relacao a borda direita

		// Create Title
		TextView  title = new TextView (this.context);
			if (ad.getTitle() != null)
				title.setText(ad.getTitle());
			title.setMaxLines(1);
			title.setEllipsize(TextUtils.TruncateAt.END);
		title.setTypeface(this.typeface);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
		// The title needs its id before the description's BELOW rule reads it.
		title.setId(this.nextViewId++);

		title.setTextColor(Color.BLACK);
		title.setLayoutParams(layoutParamsTitle);
		
		relativeLayoutRight.addView(title);

		relativeLayoutRight.setLayoutParams(layoutParamsRight);
		//Create Description
		TextView lastLine = new TextView (this.context);
		if (ad.getDescription() != null)
			lastLine.setText(ad.getDescription());
		lastLine.setMaxLines(1);
		lastLine.setTypeface(this.typeface);
		lastLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, textTextSize);
		lastLine.setEllipsize(TextUtils.TruncateAt.END);
		lastLine.setTextColor(Color.BLACK);
		layoutParamsDescription.addRule(RelativeLayout.BELOW, title.getId());
		lastLine.setLayoutParams(layoutParamsDescription);
		
		relativeLayoutRight.addView(lastLine);

		relativeLayoutIcon.addView(relativeLayoutRight);

		// The white root is the only child this path adds to the view.
		addView(relativeLayoutIcon);
		}
		}
	}

	public AppsfireAdView(Context context, MNGRequestAdResponse adResponse, AdManagerListener listener) {
		super(context, adResponse, listener);
	}
}
