/*
 * Displays one media item's image full screen, fetched from its link through the application's
 * Volley ImageLoader. newInstance stores the item in the arguments bundle and onCreate reads it
 * back. onCreateView inflates the layout and looks up the image view and the loader, and
 * onViewCreated then starts the load. By that point the item and the views are both in place.
 */
package com.zenvitix.marine.androidapp.news.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.core.model.news.Media;

public class FullSlideShowImageFragment extends AbstractFragment {
    private static final String TAG = "FullSlideShowImageFragment";

    // instance variables
    private View mRootView;
    private NetworkImageView mSlideShowImage;
    private ImageLoader mImageLoader;
    private Media mMedia;

    /**
     * The framework recreates fragments through this empty constructor, so the media item travels
     * in newInstance's arguments instead.
     */
    public FullSlideShowImageFragment() {
    }

    public static FullSlideShowImageFragment newInstance(Media media) {
        FullSlideShowImageFragment fragment = new FullSlideShowImageFragment();
        Bundle args = new Bundle();
        // Uses the same key as the activity's list extra, here holding a single item.
        args.putParcelable("media_intent_key", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMedia = getArguments().getParcelable("media_intent_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_full_slideshow_image, container, false);
        initViews();
        return mRootView;
    }

    /**
     * This method is used to initialize views
     */
    private void initViews() {
        mSlideShowImage = (NetworkImageView) mRootView.findViewById(R.id.full_slideshow_image);
        // The loader comes from the application instance, so every image page uses the same one.
        mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateData();
    }

    /**
     * This method is used to handle the UI, populate views inside fragment
     */
    private void populateData() {
        // setImageUrl starts loading the link through the loader; the error drawable set next is
        // what the view falls back to if that load fails.
        mSlideShowImage.setImageUrl(mMedia.getLink(), mImageLoader);
        mSlideShowImage.setErrorImageResId(android.R.drawable.stat_notify_error);
    }

}
