package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.widget.TextView;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;
import com.solsafen.bkdroid.views.RemoteImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.ws.Video;

/**
 * Video row: title, subtitle and a thumbnail loaded from getURLVignette() on every bind.
 */
public class VideoViewHolder extends AbstractViewHolder<Video> {

	private static final String TAG = VideoViewHolder.class.getSimpleName();

	private TextView mTextViewTitle;
	private TextView mTextViewSubTitle;

	private RemoteImageView mRemoteImageView;

	@Override
	public void setContent(Resources resources, int position, Video content) {
		// Title
		getTextViewTitle().setText(content.getTitle());

		// SubTitle
		getTextViewSubTitle().setText(content.getSubTitle());

		// Image
		getRemoteImageView().setTransitionEnabledFromCache(false);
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
