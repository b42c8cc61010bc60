/*
 * Plays a single Video passed in through the fragment arguments. onCreate restores the video,
 * onCreateView inflates the layout and binds its widgets, and onStart starts playback, so views
 * are bound before any playback code touches them. A video with a Brightcove id is looked up
 * asynchronously through the Brightcove catalog and played in the Brightcove view. One without an
 * id is streamed from its URL in the platform VideoView with a standard media controller.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcoveVideoView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.core.managers.AdConfigurationManager;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.advertising.AdProvider;
import com.zenvitix.marine.core.model.video.Video;

public class VideoPlayerFragment extends AbstractFragment {

    /**
     * Bundle key under which newInstance stores the Video as a Serializable and onCreate reads it
     * back.
     */
    private static final String ARG_VIDEO = "video";
    private static final String TAG = VideoPlayerFragment.class.getSimpleName();

    private View mRootView;
    private Video mVideo;
    private TextView mLoadingTextView;
    private ProgressBar mProgressBar;

    private VideoView mVideoView;
    /**
     * Taken from the Brightcove view in startBrightCoveVideo and handed to the Catalog, so catalog
     * events go through the emitter that view uses.
     */
    private EventEmitter eventEmitter;
    private BrightcoveMediaController mediaController;
    BrightcoveVideoView mBrightcoveVideoView;

    public VideoPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment VideoPlayerFragment.
     */
    public static VideoPlayerFragment newInstance(Video pVideo) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIDEO, pVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVideo = (Video) getArguments().getSerializable(ARG_VIDEO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_video_player, container, false);
        initViews();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, so playback is started again each time. The check
        // reads the video interstitial zone's first provider; a missing configuration, null
        // provider list or null first provider falls to the else branch, and both branches start
        // playback the same way.
        if (AdConfigurationManager.getInstance(getActivity()).getAdConfiguration(AdConfiguration.AdZoneIdentifier.VideoInterstitial)!=null &&
                AdConfigurationManager.getInstance(getActivity()).getAdConfiguration(AdConfiguration.AdZoneIdentifier.VideoInterstitial).getAdProviders()!= null&&
                AdConfigurationManager.getInstance(getActivity()).getAdConfiguration(AdConfiguration.AdZoneIdentifier.VideoInterstitial).getAdProviders().get(0)!=null &&
                AdConfigurationManager.getInstance(getActivity()).getAdConfiguration(AdConfiguration.AdZoneIdentifier.VideoInterstitial).getAdProviders().get(0).getActif() ) {
                AdProvider lAdProvider = AdConfigurationManager.getInstance(getActivity()).getAdConfiguration(AdConfiguration.AdZoneIdentifier.VideoInterstitial).getAdProviders().get(0);
            startVideo();
        } else {
            startVideo();
        }
    }

    /**
     * init view widget
     */
    private void initViews() {
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progressbar);
        mLoadingTextView = (TextView) mRootView.findViewById(R.id.loading_textview);
        mVideoView = (VideoView) mRootView.findViewById(R.id.video_view);
        mBrightcoveVideoView = (BrightcoveVideoView) mRootView.findViewById(R.id.brightcove_video_view);
    }

    /**
     * Hides the loading indicator before choosing a player, so it disappears even when no video
     * was passed. An id of null or "" selects the URL player; any other id, for example "123",
     * selects the Brightcove catalog lookup.
     */
    private void startVideo() {
        hideProgressBar();
        if (mVideo != null) {
            if (mVideo.getIdBc() == null || mVideo.getIdBc().isEmpty()) {
                startNormalVideo();
            } else {
                startBrightCoveVideo();
            }
        }
    }

    /**
     * start video which is no Brightcove video
     */
    private void startNormalVideo() {
        //create a media controller
        android.widget.MediaController mediaController = new android.widget.MediaController(getActivity());
        // The controller is anchored to and drives the same VideoView it is then attached to, so
        // its controls overlay and command that view.
        mediaController.setAnchorView(mVideoView);
        mediaController.setMediaPlayer(mVideoView);
        // Uri.parse does no validation, so an unusable URL shows up as a playback error from the
        // VideoView rather than here.
        Uri lVideoUri = Uri.parse(mVideo.getUrl());
        mVideoView.setMediaController(mediaController);
        mVideoView.setVideoURI(lVideoUri);
        mVideoView.requestFocus();
        mVideoView.start();
    }

    /**
     * start Brightcove video
     */
    private void startBrightCoveVideo() {
        //create a media controller
        android.widget.MediaController mediaController = new android.widget.MediaController(getActivity());
        //attach the media controller to the BrightcoveVideoView
        mBrightcoveVideoView.setMediaController(mediaController);
        // Made visible only on this path; the plain-URL path leaves this view's visibility
        // unchanged.
        mBrightcoveVideoView.setVisibility(View.VISIBLE);
        eventEmitter = mBrightcoveVideoView.getEventEmitter();
        // Account id and policy key come from string resources; the catalog sends its requests
        // through the view's event emitter.
        Catalog lCatalog = new Catalog(eventEmitter, getString(R.string.bright_cove_account_id), getString(R.string.bright_cove_policy_key));
        // Find video via ID
        lCatalog.findVideoByID(mVideo.getIdBc(), new VideoListener() {
            @Override
            public void onVideo(com.brightcove.player.model.Video video) {
                // Runs when the lookup returns: the resolved video is queued in the view and
                // playback begins.
                mBrightcoveVideoView.add(video);
                mBrightcoveVideoView.start();
            }

            @Override
            public void onError(String error) {
                // The lookup finishes asynchronously, possibly after the fragment left its
                // activity; without this check getActivity would be null and getString would
                // throw.
                if (!isAdded()) {
                    return;
                }
                ((AbstractActivity) getActivity()).showCroutonError(getString(R.string.error_data_load));
            }
        });
    }

    /**
     * Needs initViews to have run first, since it dereferences the bound widgets; startVideo calls
     * it only from onStart, after onCreateView.
     */
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mLoadingTextView.setVisibility(View.GONE);
    }

}
