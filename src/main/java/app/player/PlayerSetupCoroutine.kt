/*
 * Creates and starts the player for a configured URL. It builds an ExoPlayer with its own
 * DefaultTrackSelector, stores it in playerState and attaches the event and seek listeners, which
 * share the caller's state holders. It then picks a media source from the URI's inferred content
 * type, prepares the player and starts playback.
 */
package app.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.datasource.DefaultDataSource
import vs.PlayerConfig
import vs.PlayerSettings

fun setupPlayer(
    config: PlayerConfig,
    context: Context,
    onReady: () -> Unit,
    playerState: MutableState<ExoPlayer?>,
    onPlaybackEnded: () -> Unit,
    trackLoaded: MutableState<Boolean>,
    subtitlesEnabled: MutableState<Boolean>,
    onTrackSelected: (PlayerSettings) -> Unit,
    settingsState: MutableState<PlayerSettings>,
    shownState: MutableState<Boolean>,
    onSubscriptionLimitReached: () -> Unit
) {
    // A blank URL or an existing player makes the call do nothing, and onReady is not called in
    // either case.
    if (config.url.isBlank()) {
        return
    }
    if (playerState.value != null) {
        return
    }

    val trackSelector = DefaultTrackSelector(context)
    val player = ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .build()
    // The player is published before listeners and media are set, so the screen can show it
    // straight away.
    playerState.value = player

    player.addListener(PlayerEventListener(player, trackSelector, onPlaybackEnded, settingsState, trackLoaded, onTrackSelected, subtitlesEnabled))
    player.addListener(PositionDiscontinuityListener(player, config, shownState, onSubscriptionLimitReached))

    val mediaItem = MediaItem.fromUri(Uri.parse(config.url))
    player.setMediaSource(createMediaSource(mediaItem,context))
    player.prepare()
    player.playWhenReady = true
    // onReady runs right after prepare, before the player has reached its ready state.
    onReady()
}

// Picks the media source type from the content type inferred from the item's URI
fun createMediaSource(mediaItem: MediaItem,context: Context): BaseMediaSource {
    val dataSourceFactory = DefaultDataSource.Factory(context)
    // An item without local configuration has no URI to inspect, so it falls back to a progressive
    // source.
    val contentUri = mediaItem.localConfiguration?.uri ?: return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    // The type is inferred from the URI: a path ending in .m3u8 gives HLS, .mpd gives DASH, and a
    // plain file gives OTHER and a progressive source. Any other type, such as RTSP, throws.
    val contentType = Util.inferContentType(contentUri)

    return when (contentType) {
        C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        C.CONTENT_TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        else -> throw IllegalStateException("Unsupported type: $contentType")
    }
}
