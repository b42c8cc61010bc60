package app.animation

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 20): an entry of an [AnimationTrack]. */
class TrackEntry
