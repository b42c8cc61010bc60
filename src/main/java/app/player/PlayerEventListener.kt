/*
 * Turns player events into playback callbacks and subtitle-language state. When the player becomes
 * ready, the saved language is applied and trackLoaded is set. When playback ends, onPlaybackEnded
 * fires. Each track change reads the language of the selected text track back into settingsState
 * and reports it through onTrackSelected. Until the first ready state, trackLoaded stays false,
 * which stops track changes from overwriting the saved settings.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import vs.PlayerSettings

class PlayerEventListener(
    private val player: ExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    private val onPlaybackEnded: () -> Unit,
    private val settingsState: MutableState<PlayerSettings>,
    private val trackLoaded: MutableState<Boolean>,
    private val onTrackSelected: (PlayerSettings) -> Unit,
    private val subtitlesEnabled: MutableState<Boolean>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        val settings = settingsState.value
        // STATE_READY can be entered again after buffering, so the saved language is reapplied
        // each time; trackLoaded is set only after the language has been applied.
        if (playbackState == Player.STATE_READY) {
            applyPreferredLanguage(player, trackSelector, settings.language)
            trackLoaded.value = true
        } else if (playbackState == Player.STATE_ENDED) {
            onPlaybackEnded()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        var activeLanguage: String? = null

        // Language code of the first selected text track whose id names a known language
        groups@ for (group in tracks.groups) {
            if (group.type == C.TRACK_TYPE_TEXT) {
                for (index in 0 until group.length) {
                    if (group.isTrackSelected(index)) {
                        val trackId = group.mediaTrackGroup.id
                        for ((name, code) in LANGUAGE_CODES_BY_NAME) {
                            // The match is a case-insensitive substring test of the group id
                            // against the display names, so an id containing "anglais" gives "en";
                            // a selected text track whose id holds no known name lets the search
                            // go on to later groups.
                            if (trackId.contains(name, true)) {
                                activeLanguage = code
                                break@groups
                            }
                        }
                    }
                }
            }
        }

        // When no selected text track matches, activeLanguage stays null, which differs from any
        // saved code, so turning off or losing text tracks writes a null language; subtitle is
        // copied from the current toggle state.
        if (trackLoaded.value && activeLanguage != settingsState.value.language) {
            val newSettings = PlayerSettings(
                subtitle = subtitlesEnabled.value,
                language = activeLanguage
            )
            settingsState.value = newSettings
            onTrackSelected(newSettings)
        }
    }
}
