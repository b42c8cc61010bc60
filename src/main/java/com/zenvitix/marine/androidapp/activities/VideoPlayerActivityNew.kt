/*
 * Plays one video handed over in the launching intent's extras, with either a plain VideoView or a
 * JW Player view. onCreate reads the extras, sends a screen-tracking event and looks up the views.
 * onStart then chooses a player by the video's JW media id and starts playback. JW Player calls
 * back into onReady, which hides the loading views, and into onTime, which can end the screen
 * early. isPlayerSetUp keeps JW setup to a single run across repeated onStart calls, and onDestroy
 * removes the listeners that setup added.
 */
package com.zenvitix.marine.androidapp.activities

import ui.CloseButtonListener
import analytics.AnalyticsTracker
import player.PlayerFullscreenHandler
import tracking.ScreenType
import app.BaseActivity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.core.model.video.Video

class VideoPlayerActivityNew : BaseActivity(), VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnTimeListener {
    private var video: Video? = null
    private var videoView: VideoView? = null
    private var jwPlayerView: JWPlayerView? = null
    private var player: JWPlayer? = null
    private var loadingProgressBar: ProgressBar? = null
    private var loadingTextView: TextView? = null
    private var hasUserSubscribed = false
    private var isPlayerSetUp = false

    /**
     * Called at the end of onStart in both branches and again from onReady; the safe calls make it
     * a no-op for any view the layout lacks.
     */
    fun hideLoadingViews() {
        loadingProgressBar?.visibility = View.GONE
        loadingTextView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // With no extras, video stays null, hasUserSubscribed stays false and onStart returns
        // before any playback.
        intent.extras?.run {
            video = getSerializable("video") as? Video
            hasUserSubscribed = getBoolean("has_user_subscribed")
        }

        var trackParams = Bundle();
        val strienginitialisation = arrayOf(
            "screenName", "level1",
            "level2", "level3", "echeance",
            "source", "siteLanguage", "screenType",
            "idType", "idPays", "idRegion",
            "idDpt", "idEntite", "idArticle",
            "environnement", "userID", "userAgent"
        );

        // Every key is first put with an empty string, so the bundle holds all seventeen keys even
        // when the lines below leave a key unset.
        for (s in strienginitialisation) {
            trackParams.putString(s, "")
        }
        trackParams.putString("screenName",
            "Vidéos (lecture)")
        trackParams.putString("screenType", "virtuelle")
        trackParams.putString("level1", "videoviews")
        trackParams.putString("level2", "")
        // With no video, level3 and idEntite keep the empty strings from the loop; otherwise
        // idEntite is the id turned into a string, e.g. 42 becomes "42".
        video?.let {
            trackParams.putString("level3", it.name)
            trackParams.putString("idEntite", ""+it.id)
        }

        AnalyticsTracker.trackScreen(this, ScreenType.POPUP_VIEW, trackParams)
        loadingProgressBar = findViewById(R.id.loading_progressbar)
        loadingTextView = findViewById(R.id.loading_textview)

        videoView = findViewById(R.id.video_view)
        jwPlayerView = findViewById(R.id.jwplayer_video_view)

        val closeButton = findViewById<ImageView>(R.id.close_player)
        if (closeButton != null) {
            closeButton.setOnClickListener(CloseButtonListener(this, 29))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the listener registration made in onStart; player is null when the VideoView
        // branch ran, so nothing happens then.
        player?.removeListeners(this)
    }

    override fun onReady(public_readyEvent: ReadyEvent?) {
        hideLoadingViews()
    }

    override fun onStart() {
        super.onStart()

        val loadedVideo = video ?: return

        // Only an empty id takes this branch: a null idJwp makes the comparison null == 0, which
        // is false, so the JW branch runs.
        if (loadedVideo.idJwp?.length == 0) {
            // Empty JW Player media id: play the URL in the plain VideoView
            videoView?.visibility = View.VISIBLE
            val mediaController = MediaController(this)
            mediaController.setAnchorView(videoView)
            mediaController.setMediaPlayer(videoView)

            // A null url gives a null Uri, which is passed to setVideoURI as is.
            val uri: Uri? = loadedVideo.url?.let { Uri.parse(it) }
            videoView?.let {
                it.setMediaController(mediaController)
                it.setVideoURI(uri)
                it.requestFocus()
                it.start()
            }
        } else {

            // Set license key
            val licenseKey = "YOUR_JWPLAYER_LICENSE_KEY"
            val licenseUtil = LicenseUtil()
            licenseUtil.setLicenseKey(this, licenseKey)

            jwPlayerView?.visibility = View.VISIBLE
            videoView?.visibility = View.GONE

            player = jwPlayerView?.player

            player?.let {
                val builder = PlayerFullscreenHandler(16, false)
                builder.view = jwPlayerView
                // The !! holds here because player was read from jwPlayerView, so a non-null
                // player implies a non-null view.
                builder.layoutParams = jwPlayerView!!.layoutParams
                it.setFullscreenHandler(builder)
            }

            val playlistItem = PlaylistItem.Builder()
                .mediaId(loadedVideo.idJwp)
                .file(loadedVideo.url)
                .build()

            val playlist = ArrayList<PlaylistItem>()
            playlist.add(playlistItem)

            val playerConfig = PlayerConfig.Builder().playlist(playlist).autostart(true).build()
            // onStart runs on every return to the foreground, so setup and listener registration
            // run only the first time.
            if (!isPlayerSetUp) {
                player?.setup(playerConfig)
                player?.addListeners(this, EventType.TIME, EventType.READY)
                // Stays false when jwPlayerView or its player is null, so the next onStart tries
                // the setup again.
                isPlayerSetUp = player != null
            }
        }
        hideLoadingViews()
    }

    override fun onTime(timeEvent: TimeEvent) {
        // Fires once the playback position passes 15.0 for a user without the flag; setting the
        // flag first stops later time events from repeating setResult and finish.
        if (!hasUserSubscribed && timeEvent.position > 15.0) {
            hasUserSubscribed = true
            setResult(-2)
            finish()
        }
    }

    /**
     * Regaining focus brings the immersive flags back, so the bars stay hidden after the window
     * loses focus and gets it back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
