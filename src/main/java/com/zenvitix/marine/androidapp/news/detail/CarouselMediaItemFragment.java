/*
 * Shows one media item as a page of the article's media carousel. getInstance puts the Media in
 * the fragment arguments, onCreate reads it back, and onCreateView finds the thumbnail, caption
 * and video-button views before calling init to fill them. onCreate runs before onCreateView, so
 * media is already set when init runs. A null media leaves every view as the layout defines it.
 */
package com.zenvitix.marine.androidapp.news.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.core.model.news.Media;
import com.zenvitix.marine.core.utils.StringUtilsKt;

public class CarouselMediaItemFragment extends Fragment {

    /**
     * Key used both to store the Media in getInstance and to read it in onCreate, so the two must
     * stay the same.
     */
    private static final String MEDIA_DATA = "media_data";
    private Media media;
    private NetworkImageView mMediaThumbnailView;
    private TextView mMediaNameTextView;
    private ImageView mVideoImageButton;

    /**
     * Factory method to instantiate a new fragment instance
     *
     * @param media data holder for current media
     * @return a new fragment instance
     */
    public static CarouselMediaItemFragment getInstance(Media media) {
        CarouselMediaItemFragment fragment = new CarouselMediaItemFragment();
        Bundle bundle = new Bundle();
        // Passing the item through arguments rather than a field lets the framework rebuild the
        // fragment with the same media when it recreates it.
        bundle.putParcelable(MEDIA_DATA, media);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = getArguments().getParcelable(MEDIA_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.media_pager_item, container, false);
        mMediaThumbnailView = (NetworkImageView) view.findViewById(R.id.media_thumnail_imageView);
        mMediaNameTextView = (TextView) view.findViewById(R.id.media_name_textView);
        mVideoImageButton = (ImageView) view.findViewById(R.id.video_button);
        init();
        return view;
    }


    /**
     * Needs the three view fields from onCreateView and the media from onCreate, so it must only
     * run after both.
     */
    void init() {

        if (media != null) {
            ImageLoader imageLoader = MeteoMarineApplication.getInstance().getImageLoader();
            mMediaThumbnailView.setImageUrl(media.getLink(), imageLoader);
            mMediaThumbnailView.setErrorImageResId(android.R.drawable.stat_notify_error);
            String caption = media.getCaption();

            if (caption != null) {
                mMediaNameTextView.setVisibility(View.VISIBLE);
                // The caption is treated as HTML: fromHtml parses the markup and toString drops
                // the styling, so the view shows plain text.
                String value = StringUtilsKt.fromHtml(media.getCaption()).toString();
                mMediaNameTextView.setText(value);
            } else {
                // GONE rather than INVISIBLE, so a page without a caption leaves no empty gap
                // where the text would be.
                mMediaNameTextView.setVisibility(View.GONE);
            }
            // "PHO" marks a photo; any other nature shows the video button
            int visibilityValue = media.getNature().equals("PHO") ? View.GONE : View.VISIBLE;
            mVideoImageButton.setVisibility(visibilityValue);
        }


    }
}
