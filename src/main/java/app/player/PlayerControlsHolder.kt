package app.player

import android.widget.PopupWindow
import androidx.media3.ui.PlayerControlView

/**
 * The owner of a track row in a player control view's settings window (app.ads.ClickHandler's track kind):
 * [onTrackSelected] takes the chosen track's name, and the choice closes [controlView]'s settings window.
 */
abstract class PlayerControlsHolder(@JvmField val controlView: PlayerControlView) {
    abstract fun onTrackSelected(trackName: String)

    /** The control view's settings window, a private field of the library's PlayerControlView. */
    fun settingsWindow(): PopupWindow =
        PlayerControlView::class.java.getDeclaredField("settingsWindow").also { it.isAccessible = true }
            .get(controlView) as PopupWindow
}
