/*
 * Catches seeks and other position jumps past the free limit. On each discontinuity, a
 * non-subscriber whose position is over 15 seconds triggers onFreeLimitReached. It shares
 * shownState with the screen's polling loop, so neither path fires it again.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import vs.PlayerConfig

class PositionDiscontinuityListener(
    private val player: ExoPlayer,
    private val config: PlayerConfig,
    private val shownState: MutableState<Boolean>,
    private val onFreeLimitReached: () -> Unit
) : Player.Listener {
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val position = player.currentPosition
        val isSubscribed = config.isSubscriber
        val alreadyShown = shownState.value

        if (!isSubscribed && !alreadyShown && position / 1000.0 > 15) {
            shownState.value = true
            onFreeLimitReached()
        }
    }
}
