/*
 * Plays one video item inside the slideshow pager, with its own caption, credits and "n/total"
 * counter. newInstance packs the item, its page index and the page total into the arguments, and
 * onCreate reads them back along with any saved playback position. The video runs only when it is
 * both prepared and on the visible page. The prepared callback and setUserVisibleHint each set one
 * flag and call pauseAndPlayVideo, which starts, resumes or pauses it. Tapping the page toggles
 * the title container, which hides itself after POPUP_DELAY, and the close icon ends the activity.
 */
package com.zenvitix.marine.androidapp.news.slideshow;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.core.model.news.Media;

public class FullSlideShowVideoFragment extends AbstractFragment implements View.OnClickListener {

    private static final String TAG = "FullSlideShowImageFragment";

    // instance variables
    private View mRootView;

    private Media mMedia;
    /**
     * Zero-based index of this page in the pager; shown to the user as index + 1.
     */
    private int mPagePosition;
    private int mTotalPage;

    // views
    private VideoView mSlideShowVideo;
    private TextView mPageCount, mSlideShowTitle, mSlideShowCredit;
    private FrameLayout mTitleContainer;
    private ImageView mSlideShowClose;

    // variables
    private Handler mHandler;
    /**
     * Task that hides the title container; kept so a second tap can cancel it before it fires.
     */
    private Runnable mRunnable;

    /**
     * isPrepared is set by the prepared callback and isVisible by setUserVisibleHint; playback
     * starts only when both are true.
     */
    private boolean isPrepared, isVisible;
    /**
     * Millisecond offset to resume from, restored from saved state or recorded on pause; 0 means
     * play from the start.
     */
    private int mStopPosition;


    public FullSlideShowVideoFragment() {
    }

    public static FullSlideShowVideoFragment newInstance(Media media, int pagePosition, int totalPage) {
        FullSlideShowVideoFragment fragment = new FullSlideShowVideoFragment();
        Bundle args = new Bundle();
        args.putInt("media_intent_key_position", pagePosition);
        args.putInt("media_intent_key_total_page", totalPage);
        args.putParcelable("media_intent_key", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPagePosition = getArguments().getInt("media_intent_key_position");
            mTotalPage = getArguments().getInt("media_intent_key_total_page");
            mMedia = getArguments().getParcelable("media_intent_key");
        }

        if (savedInstanceState != null) {
            // Restores the playback position that onSaveInstanceState wrote under the same
            // "Position" key.
            mStopPosition = savedInstanceState.getInt("Position");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_full_slideshow_video, container, false);
        initViews();
        return mRootView;
    }

    /**
     * This method is used to initialize views
     */
    private void initViews() {
        mSlideShowVideo = mRootView.findViewById(R.id.full_slideshow_video);
        mPageCount = mRootView.findViewById(R.id.page_indicaton);
        mSlideShowTitle = mRootView.findViewById(R.id.title);
        mSlideShowCredit = mRootView.findViewById(R.id.credits);
        mSlideShowClose = mRootView.findViewById(R.id.close_icon);
        mSlideShowClose.setOnClickListener(this);
        mTitleContainer = mRootView.findViewById(R.id.title_container);
        mRootView.setOnClickListener(this);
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

        try {
            // The controller, anchored to the video view, supplies the on-screen playback
            // controls.
            MediaController mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(mSlideShowVideo);

            Uri video = Uri.parse(mMedia.getLink());
            mSlideShowVideo.setMediaController(mediaController);
            mSlideShowVideo.setVideoURI(video);


        } catch (Exception e) {
            // A failure while setting up the controller or URI is only logged; the rest of
            // populateData still runs.
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        mSlideShowVideo.requestFocus();
        // The prepared callback only marks the video ready and defers to pauseAndPlayVideo,
        // because this page may not be the visible one yet.
        mSlideShowVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Update the boolean variable to true
                isPrepared = true;
                pauseAndPlayVideo();
            }
        });

        mSlideShowTitle.setText(mMedia.getCaption());
        int pageNumber = (mPagePosition + 1);
        // For mPagePosition 2 and mTotalPage 7 this reads "3/7".
        mPageCount.setText(pageNumber + "/" + mTotalPage);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this as pages become current or move off screen; a neighbour page gets
        // false, so its video is paused.
        super.setUserVisibleHint(isVisibleToUser);

        // Assign current visible fragment boolean to global variable
        this.isVisible = isVisibleToUser;
        // Call pause and play code here for fragment visiblity
        pauseAndPlayVideo();

    }

    /**
     * Does nothing until the video is prepared. If the page is visible, it seeks to any saved
     * position above zero and then starts, so a page left at 12000 ms resumes there. If the page
     * is not visible, it pauses and stores the current position for the next time the page is
     * shown.
     */
    private void pauseAndPlayVideo() {
        if (isPrepared) {
            if (isVisible) {
                if (mStopPosition > 0) {
                    mSlideShowVideo.seekTo(mStopPosition);
                    mSlideShowVideo.start();
                } else {
                    mSlideShowVideo.start();
                }
            } else {
                mSlideShowVideo.pause();
                /**
                 * Saving current position of video
                 */
                mStopPosition = mSlideShowVideo.getCurrentPosition();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // A tap on the page background toggles the title container; the close icon has its own
        // listener and takes the else branch.
        if (v == mRootView) {
            if (mTitleContainer.getVisibility() == View.VISIBLE) {
                mTitleContainer.setVisibility(View.GONE);
                // Cancels a pending auto-hide so it cannot fire after the user has already hidden
                // the container.
                if (mHandler != null) mHandler.removeCallbacks(mRunnable);
            } else if (mTitleContainer.getVisibility() == View.GONE) {
                mTitleContainer.setVisibility(View.VISIBLE);
                // Each show creates a fresh handler and runnable, so the container hides itself
                // 3000 ms later without another tap.
                mHandler = new Handler();
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mTitleContainer.setVisibility(View.GONE);
                    }
                };
                mHandler.postDelayed(mRunnable, FullSlideShowActivity.POPUP_DELAY);
            }

        } else {
            // The cast relies on the host being FullSlideShowActivity, the activity whose pager
            // creates these fragments.
            if (getActivity() != null && (v == mSlideShowClose)) {
                ((FullSlideShowActivity) getActivity()).destroyActivity();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current playback millisecond so onCreate can resume from it after recreation,
        // then pauses the video.
        outState.putInt("Position", mSlideShowVideo.getCurrentPosition());
        mSlideShowVideo.pause();
    }
}
