package app.animation

import androidx.compose.runtime.mutableStateOf

/**
 * The entries an effect adds, and whether any is active (app.work.constraints.DispatchFunction kind 20).
 */
class AnimationTrack {
    val entries = mutableListOf<TrackEntry>()
    val active = mutableStateOf(false)
}
