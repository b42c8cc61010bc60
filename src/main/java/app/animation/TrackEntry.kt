package app.animation

/** An entry of an [AnimationTrack] (app.work.constraints.DispatchFunction kind 20). */
class TrackEntry
