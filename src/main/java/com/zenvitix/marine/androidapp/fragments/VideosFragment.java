/*
 * Shows a grid of video media contents fetched through DataManager, with playback gated by a
 * purchase flow. onCreate registers the purchase launcher, and onCreateView builds the grid and
 * requests the videos, with the fragment acting as both the success and the error listener.
 * Choosing a video stores it and launches a purchase for the list placement. A completed purchase
 * for that placement opens the player with the video and the subscription status. When the player
 * returns RESULT_OK under request code 1, a purchase is launched for the player placement, whose
 * completion does not reopen the player.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivityNew;
import com.zenvitix.marine.androidapp.adapters.VideoAdapter;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.ui.purchase.Purchase;
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseResult;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.decoration.SpacesItemDecoration;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.video.MediaContent;
import com.zenvitix.marine.core.model.video.Video;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends AbstractFragment implements DataManager.ErrorListener,
        DataManager.Listener<List<MediaContent>>, VideoAdapter.VideoListListener {
    private static final String TAG = "VideosFragment";

    private ProgressBar mProgressBar;
    private TextView mLoadingTextView;
    private RecyclerView mRecyclerView;
    private List<MediaContent> mMediaContents;
    private GridLayoutManager mGridLayoutManager;
    private VideoAdapter mVideoAdapter;
    private View mRootView;
    /**
     * Set in onVideoSelected before the purchase launch and read in the purchase callback, after
     * returning from the purchase screen.
     */
    private Video mSelectedVideo = null;
    /**
     * Registered in onCreate; used by onVideoSelected and onActivityResult.
     */
    ActivityResultLauncher<PurchasePlacement> purchase;

    static public VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called before the fragment is started, which is why
        // the launcher is created in onCreate rather than on click.
        purchase = registerForActivityResult(new Purchase(),
                new ActivityResultCallback<PurchaseResult>() {
                    @Override
                    public void onActivityResult(PurchaseResult result) {
                        // An incomplete purchase result does nothing.
                        if(result.isComplete()) {
                            // Only the list placement opens the player; a completed result for
                            // FORECAST_VIDEO_VIDEO_PLAYER falls through here.
                            if(result.getPlacement() == PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST) {
                                Intent intent = new Intent(requireActivity(), VideoPlayerActivityNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("video", mSelectedVideo);
                                // Passes on the subscription status reported by the purchase
                                // result.
                                bundle.putBoolean("has_user_subscribed", result.getHasSubscription());
                                intent.putExtras(bundle);
                                // Request code 1 is the one onActivityResult checks.
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the player launched with request code 1 are handled, and only when it
        // returned RESULT_OK.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Launch purchase
                purchase.launch(PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_videos, container, false);
        // Created before initViews so the adapter can be built with it; onResponse later appends
        // to this same list.
        mMediaContents = new ArrayList<>();
        initViews();
        // This fragment is both listeners, so the result comes back through onResponse,
        // onNetworkErrorResponse or onDataErrorResponse.
        DataManager.getInstance().getVideos(this, this);
        sendGTMEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.video_recyclerview);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progressbar);
        mLoadingTextView = (TextView) mRootView.findViewById(R.id.loading_textview);
        // Three columns on large screens, two otherwise.
        mGridLayoutManager = new GridLayoutManager(getActivity(), ScreenUtils.isScreenLarge(getContext())?3:2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 fill a whole row, span 3 of 3 on large screens or 2 of 2
                // otherwise, and every other item takes one cell. mVideoAdapter is assigned below,
                // but the lookup only runs during layout, after the adapter is set.
                if (mVideoAdapter.getItemViewType(position) == 0) {
                    return ScreenUtils.isScreenLarge(getContext())?3:2;
                } else
                    return 1;
            }
        });

        mVideoAdapter = new VideoAdapter(getActivity(), mMediaContents, this);
        SpacesItemDecoration dividerItemDecoration = new SpacesItemDecoration(
                (int) ScreenUtils.getsINSTANCE().dpToPx(5, getActivity()));
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.addItemDecoration(dividerItemDecoration);


        int magicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity());
        // Half of the margin value is used on each horizontal side of the grid.
        ScreenUtils.getsINSTANCE().setMargins(mRecyclerView, magicMargin / 2, 0, magicMargin / 2, 0);
    }

    private void hideLoader() {
        mProgressBar.setVisibility(View.GONE);
        mLoadingTextView.setVisibility(View.GONE);
    }

    /**
     * Gestion erreur
     */

    @Override
    public void onNetworkErrorResponse(VolleyError error) {
        // The response can arrive after the fragment is detached, when getActivity() and
        // getString() are not usable, so it returns early.
        if (!isAdded()) {
            return;
        }
        hideLoader();
        // Connection-type Volley errors show the no-connection view; any other error shows a
        // snackbar.
        if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
            showNoConnectionView(mRootView.findViewById(R.id.no_connexion_view));
        } else {
            ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
        }
    }

    /**
     * Gestion erreur
     */

    @Override
    public void onDataErrorResponse(MarineError error) {
        // Same detached guard as the network error handler.
        if (!isAdded()) {
            return;
        }
        ((AbstractActivity) getActivity()).showErrorSnackbar(getString(R.string.error_data_load));
        hideLoader();
    }

    /**
     * Réponse de DataManager.getVideos
     */

    @Override
    public void onResponse(List<MediaContent> mediaContents) {
        // Results are appended, not swapped in, to the list the adapter was built with.
        mMediaContents.addAll(mediaContents);
        hideLoader();
        // The adapter's generateMapIndex runs on the updated list before notifyDataSetChanged
        // triggers the rebind.
        mVideoAdapter.generateMapIndex();
        mVideoAdapter.notifyDataSetChanged();

    }

    /**
     * Selection vidéo
     */


    @Override
    public void onVideoSelected(Video video) {
        mSelectedVideo = video;
        // Selection never opens the player directly; the purchase callback does, and only for this
        // placement.
        purchase.launch(PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST);
    }

    private void sendGTMEvent() {
        GTMDataMap dataMap = new GTMDataMap();
        dataMap.setScreenName("Vidéos (home)");
        dataMap.setScreenType("classique");
        dataMap.setLevel1("videos");
        dataMap.setLevel2("index");

        // Same null and AbstractActivity assumptions as in the tide home screen.
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(dataMap.getValuesMap());
        }
    }
}
