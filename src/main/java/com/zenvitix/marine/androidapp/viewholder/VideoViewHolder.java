/*
 * Binds a Video to a row built from the item_video layout: the layout's own title, button and
 * vignette views are hidden, and a separate title, subtitle and remote image are shown instead.
 * Title and subtitle text come straight from the Video, and the vignette image is loaded from its
 * URL. Views are found once and cached.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;
import com.solsafen.bkdroid.views.RemoteImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.ws.Video;

public class VideoViewHolder extends AbstractViewHolder<Video> {

	private static final String TAG = VideoViewHolder.class.getSimpleName();

	private TextView mTextViewTitle;
	private TextView mTextViewSubTitle;

	private RemoteImageView mRemoteImageView;

	@Override
	public void setContent(Resources resources, int position, Video content) {
		// item_video is also the current VideoAdapter's row: this row shows its own views (gone in the layout) instead
		getRootView().findViewById(R.id.title_textview).setVisibility(View.GONE);
		getRootView().findViewById(R.id.video_button).setVisibility(View.GONE);
		getRootView().findViewById(R.id.vignette_imageview).setVisibility(View.GONE);
		// Visibility is set on every bind, so a reused row ends up in the same state whatever it
		// showed before.
		getTextViewTitle().setVisibility(View.VISIBLE);
		getTextViewSubTitle().setVisibility(View.VISIBLE);
		getRemoteImageView().setVisibility(View.VISIBLE);

		// Title
		getTextViewTitle().setText(content.getTitle());

		// SubTitle
		getTextViewSubTitle().setText(content.getSubTitle());

		// Image
		getRemoteImageView().setTransitionEnabledFromCache(false);
		// Loading starts again on each bind, using the current item's vignette URL.
		getRemoteImageView().startLoading(content.getURLVignette(), true, null, true);
	}

	private TextView getTextViewTitle() {
		if (mTextViewTitle == null) {
			mTextViewTitle = (TextView)getRootView().findViewById(R.id.textViewTitle);
		}

		return mTextViewTitle;
	}

	private TextView getTextViewSubTitle() {
		if (mTextViewSubTitle == null) {
			mTextViewSubTitle = (TextView)getRootView().findViewById(R.id.textViewSubTitle);
		}

		return mTextViewSubTitle;
	}

	private RemoteImageView getRemoteImageView() {
		if (mRemoteImageView == null) {
			mRemoteImageView = (RemoteImageView)getRootView().findViewById(R.id.remoteImageView);
		}

		return mRemoteImageView;
	}
}
