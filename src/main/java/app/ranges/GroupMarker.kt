package app.ranges

/** A marked position among the groups an [Anchor] walks. */
class GroupMarker(val index: Int)
