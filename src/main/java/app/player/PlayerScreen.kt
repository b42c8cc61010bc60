/*
 * Hosts the video screen, keeping the player, subtitle toggle and settings in remembered Compose
 * state and mirroring the settings flow into that state. It builds the player through setupPlayer,
 * keyed on the URL, and reapplies the subtitle language whenever the player or the saved language
 * changes. For non-subscribers it polls the position every second and fires
 * onSubscriptionLimitReached once the position passes 15 seconds. It shares shownState with the
 * seek listener so the callback is raised once. The player is released when the screen leaves
 * composition, and the subtitle toggle is shown only while the player controls are visible.
 */
package app.player

import android.view.View
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import vs.PlayerConfig
import vs.PlayerSettings

val LANGUAGES = mapOf(
    "fr" to "Français",
    "en" to "Anglais",
    "es" to "Espagnol",
    "it" to "Italien",
    "pt" to "Portugais",
    "de" to "Allemand"
)

/**
 * Reverses LANGUAGES so that a display name found in a track id maps back to its code, for example
 * "Espagnol" to "es"; the names are all distinct, so no entry is lost.
 */
val LANGUAGE_CODES_BY_NAME = LANGUAGES.entries.associate { (code, name) -> name to code }

/**
 * A null language turns off every text track and stops there. Otherwise text tracks are turned on,
 * and if the code is in LANGUAGES, the first group whose id contains its display name (for example
 * "Italien" for "it") is forced through an override on its track 0. An unknown code or no matching
 * group leaves text enabled with no override.
 */
fun applyPreferredLanguage(player: ExoPlayer, selector: DefaultTrackSelector, language: String?) {
    if (language == null) {
        val disabledParams = selector.buildUponParameters()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
        player.trackSelectionParameters = disabledParams
        return
    }

    val enabledParams = selector.buildUponParameters()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        .build()
    player.trackSelectionParameters = enabledParams

    val languageName = LANGUAGES[language] ?: return

    // The search covers groups of every track type in currentTracks, which holds nothing until
    // tracks are known; the callers here apply the language only at the ready state or once
    // trackLoaded is true.
    val trackGroup = player.currentTracks.groups.firstOrNull { group ->
        group.mediaTrackGroup.id.contains(languageName, ignoreCase = true)
    } ?: return

    val overrideParams = selector.buildUponParameters()
        .setOverrideForType(TrackSelectionOverride(trackGroup.mediaTrackGroup, 0))
        .build()
    player.trackSelectionParameters = overrideParams
}

@OptIn(UnstableApi::class)
@Composable
fun Content(
    modifier: Modifier,
    config: PlayerConfig,
    settingsFlow: Flow<PlayerSettings>,
    onClose: () -> Unit,
    onSubscriptionLimitReached: () -> Unit,
    onPlaybackEnded: () -> Unit,
    onReady: () -> Unit = {},
    onTrackSelected: (PlayerSettings) -> Unit
) {
    val context = LocalContext.current
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    val subtitlesEnabled = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(false) }
    val shownState = remember { mutableStateOf(false) }
    // The event listener and the subtitle toggle write to settingsState, and the effect below
    // overwrites it each time the flow delivers a new settings value.
    val settingsState = remember { mutableStateOf(PlayerSettings.DEFAULT) }
    val trackLoaded = remember { mutableStateOf(false) }

    val settings by settingsFlow.collectAsState(PlayerSettings.DEFAULT)

    LaunchedEffect(settings) {
        settingsState.value = settings
        subtitlesEnabled.value = settings.subtitle
    }

    // Reruns when the player or the language changes; before the first ready state trackLoaded is
    // false and nothing is applied here, because onPlaybackStateChanged applies the language at
    // that moment.
    LaunchedEffect(playerState.value, settings.language) {
        val player = playerState.value ?: return@LaunchedEffect
        val selector = player.trackSelector as? DefaultTrackSelector ?: return@LaunchedEffect
        if (trackLoaded.value) {
            applyPreferredLanguage(player, selector, settings.language)
        }
    }

    LaunchedEffect(config.url) {
        // setupPlayer returns early when a player already exists, so a new URL reruns this effect
        // without replacing the player.
        setupPlayer(config, context, onReady, playerState, onPlaybackEnded, trackLoaded, subtitlesEnabled, onTrackSelected, settingsState, shownState, onSubscriptionLimitReached)
    }

    // Watches the playback position of non-subscribers until the limit screen has been shown
    LaunchedEffect(playerState.value, shownState.value) {
        val player = playerState.value ?: return@LaunchedEffect
        // Setting shownState restarts this effect, and the loop condition then ends it; a
        // subscriber never enters the loop. Position is in milliseconds, so 15500 gives 15.5 and
        // triggers, while 15000 gives exactly 15 and does not.
        while (!config.isSubscriber && !shownState.value) {
            if (player.currentPosition / 1000.0 > 15) {
                shownState.value = true
                onSubscriptionLimitReached()
            }
            delay(1000L)
        }
    }

    DisposableEffect(Unit) {
        // Releases whichever player is held when the screen leaves composition.
        onDispose { playerState.value?.release() }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        playerState.value?.let { player ->
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        // The factory runs only when the view is first created, so the view keeps
                        // the player it was first given.
                        this.player = player
                        setControllerVisibilityListener(
                            PlayerView.ControllerVisibilityListener { visibility ->
                                controlsVisible.value = visibility == View.VISIBLE
                            }
                        )
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }

        FloatingActionButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .size(48.dp),
            containerColor = Color.Black.copy(alpha = 0.7f)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }

        if (controlsVisible.value) {
            // The toggle flips subtitlesEnabled, keeps the current language and reports the new
            // settings; it changes no track selection itself.
            FloatingActionButton(
                onClick = {
                    val enabled = !subtitlesEnabled.value
                    subtitlesEnabled.value = enabled
                    val newSettings = PlayerSettings(
                        subtitle = enabled,
                        language = settingsState.value.language
                    )
                    settingsState.value = newSettings
                    onTrackSelected(newSettings)
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 110.dp, bottom = 10.dp)
                    .size(40.dp),
                containerColor = Color.Black.copy(alpha = 0.7f)
            ) {
                Icon(
                    if (subtitlesEnabled.value) Icons.Default.Check else Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}
