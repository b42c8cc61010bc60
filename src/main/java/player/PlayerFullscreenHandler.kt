package player

import android.view.ViewGroup
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import com.jwplayer.pub.view.JWPlayerView

/**
 * The JW Player view's full-screen handler, as VideoPlayerActivityNew sets it up: the player view and its layout
 * parameters outside full screen. [kind] and [fullscreen] are the compiled handler's case (16) and starting state.
 */
class PlayerFullscreenHandler(private val kind: Int, private val fullscreen: Boolean) : FullscreenHandler {
    var view: JWPlayerView? = null
    var layoutParams: ViewGroup.LayoutParams? = null
}
