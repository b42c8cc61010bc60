package app.player

import androidx.media3.common.Tracks

/** One track of a settings window's track list (app.ads.ClickHandler's track kind): its group, index and shown name. */
class TrackChoice(@JvmField val group: Tracks.Group, @JvmField val trackIndex: Int, @JvmField val trackName: String)
