/*
 * Shows marine videos or animations in one list, switching with two buttons whose enabled state
 * encodes the mode: the disabled button marks what is shown. Lists come from VideosHelper while
 * the last web-service call is under 24 hours old. checkReloadWS starts a new call behind a
 * progress dialog when both lists are empty or that call is over 15 minutes old. When the call
 * ends, onFinish refills the list with fromWS set, so no further call is chained. Page views and
 * plays are tagged through XitiHelper, and a tapped item's URL is opened in a video player.
 */
package com.zenvitix.marine.androidapp.activities.videos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.solsafen.bkdroid.adapters.EfficientListAdapter;
import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.helper.VideosHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.model.ws.Video;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.viewholder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AbstractActivity implements AdapterView.OnItemClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = "VideoActivity";

    /**
     * The list handed to the adapter; every refresh clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private EfficientListAdapter<Video> mEfficientListAdapter;
    private List<Video>                 mListVideoInListView;
    private ListView                    mListView;

    private Button                      mButtonVideo;
    private Button                      mButtonAnimation;

    /**
     * Last lists read from the cache; null when the cache is over 24 hours old, which
     * checkReloadWS treats like an empty list.
     */
    private List<Video>                 mListVideos;
    private List<Video>                 mListAnimations;

    private ProgressDialog              mProgressDialog;

    @Override
    protected boolean isAdEnable() {
        return false;
    }

    @Override
    protected String getPageHeaderTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_videos);

        mListVideoInListView = new ArrayList<Video>();
        mEfficientListAdapter = new EfficientListAdapter<Video>(this, R.layout.item_video, VideoViewHolder.class, mListVideoInListView);

        mListView = (ListView) findViewById(R.id.listView);
        mListView.setEmptyView(findViewById(R.id.textViewEmpty));
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mEfficientListAdapter);

        mButtonVideo = (Button) this.findViewById(R.id.buttonVideo);
        mButtonAnimation = (Button) this.findViewById(R.id.buttonAnimation);

        refreshListVideos(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped while the splash screen is launching; otherwise each resume may start a reload
        // and tags the current mode.
        if (!isCurrentlyLaunchingSplashScreen()) {
            checkReloadWS();
            sendXiti();
        }
    }

    private void sendXiti() {
        // A disabled video button means videos are shown; if both buttons share the same state, no
        // page is tagged.
        if (mButtonVideo.isEnabled() && !mButtonAnimation.isEnabled()) {
            // On est dans le mode animation
            XitiHelper.getInstance().tagPage("videos_marine::animations::index");
        } else if (!mButtonVideo.isEnabled() && mButtonAnimation.isEnabled()) {
            // On est dans le mode vidéo
            XitiHelper.getInstance().tagPage("videos_marine::videos::index");
        }
    }

    @Override
    public void onFinish(Request request, Object result) {
        super.onFinish(request, result);

        Request requestVideo = WSCallerHelper.getInstance().getRequestVideo();

        if (requestVideo != null) {
            // Only the video request refreshes the list; fromWS true stops refreshListVideos from
            // calling checkReloadWS again, which would re-request in a loop.
            if (request.equals(requestVideo)) {
                refreshListVideos(true);
            }
        }
    }

    private void refreshListVideos(boolean fromWS) {
        mListVideoInListView.clear();

        // Récupération des données

        if (! WSCallerHelper.getInstance().isWSExpired(R.string.prefWSLastCallVideo, 86400000L)) {
            // 86400000 ms is 24 hours; past that age both lists are set to null instead of read.
            mListVideos = VideosHelper.getList("video");
            mListAnimations = VideosHelper.getList("anim");

        } else {
            mListVideos = null;
            mListAnimations = null;
        }

        // Remplissage de l'adapteur

        if (mListVideos != null && (mButtonAnimation.isEnabled() || mListAnimations == null)) {
            // Videos are shown when present and either in video mode (animation button enabled) or
            // with no animations. Otherwise animations are shown if present, else the screen falls
            // back to video mode with an empty list. Example: in animation mode with animations
            // null, videos are shown and the mode switches to video.
            mListVideoInListView.addAll(mListVideos);
            mButtonVideo.setEnabled(false);
            mButtonAnimation.setEnabled(true);

        } else if (mListAnimations != null) {
            mListVideoInListView.addAll(mListAnimations);
            mButtonVideo.setEnabled(true);
            mButtonAnimation.setEnabled(false);

        } else {
            mButtonVideo.setEnabled(false);
            mButtonAnimation.setEnabled(true);
        }

        mEfficientListAdapter.notifyDataSetChanged();

        // On ferme le popup

        closeProgressDialog();

        // On relance un appelle au WS si besoin
        // On évite le rappel si le refresh vient du WS
        if (! fromWS) {
            checkReloadWS();
        }
    }

    private void checkReloadWS() {
        // On teste la liste
        if ((mListVideos == null || mListVideos.size() == 0) && (mListAnimations == null || mListAnimations.size() == 0) || WSCallerHelper.getInstance().isWSExpired(R.string.prefWSLastCallVideo, 900000L)) {
            // The test groups as (both lists null or empty) or (last call over 900000 ms, i.e. 15
            // minutes), so an empty cache triggers a call even right after a recent one.
            WSCallerHelper.getInstance().callWSVideo();

            // On lance un popup
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                // The check avoids stacking dialogs, since onCreate and onResume can both reach
                // here; the dialog is indeterminate and can be cancelled.
                mProgressDialog = ProgressDialog.show(this, getString(R.string.loadingTitle), getString(R.string.loadingDataTitle), true, true);
            }
        } else {
            closeProgressDialog();
        }
    }

    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Reset to null so the check in checkReloadWS opens a fresh dialog next time.
            mProgressDialog = null;
        }
    }

    public void onClickVideos(View aView) {
        // Switches mode without reloading: it reuses mListVideos as last loaded and leaves the
        // list empty when that is null.
        mButtonVideo.setEnabled(false);
        mButtonAnimation.setEnabled(true);

        mListVideoInListView.clear();
        if (mListVideos != null) {
            mListVideoInListView.addAll(mListVideos);
        }
        mEfficientListAdapter.notifyDataSetChanged();

        sendXiti();
    }

    public void onClickAnimations(View aView) {
        // Same as onClickVideos but for animations, leaving the list empty when mListAnimations is
        // null.
        mButtonVideo.setEnabled(true);
        mButtonAnimation.setEnabled(false);

        mListVideoInListView.clear();
        if (mListAnimations != null) {
            mListVideoInListView.addAll(mListAnimations);
        }
        mEfficientListAdapter.notifyDataSetChanged();

        sendXiti();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Video aVideo = mListVideoInListView.get(position);

        if (aVideo != null) {
            String type;
            // Only the type "anim" is tagged as animations; any other type, including null, is
            // tagged as videos.
            if ("anim".equals(aVideo.getType())) {
                type = "animations";
            } else {
                type = "videos";
            }
            XitiHelper.getInstance().tagPage(String.format("videos_marine::%s::visualisation::%s_%s", type, aVideo.getId(), aVideo.getTitle()));

            Intent intentToPlayVideo = new Intent(Intent.ACTION_VIEW);
            intentToPlayVideo.setDataAndType(Uri.parse(mListVideoInListView.get(position).getBestURLAvailable()), "video/*");
            this.startActivity(intentToPlayVideo);

            disableSplashOnReturn();
        }
    }
}
