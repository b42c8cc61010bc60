package app.animation

import androidx.compose.runtime.mutableStateOf

/**
 * Written for this tree from its caller (app.work.constraints.DispatchFunction kind 20): the entries an effect adds,
 * and whether any is active.
 */
class AnimationTrack {
    val entries = mutableListOf<TrackEntry>()
    val active = mutableStateOf(false)
}
