package app.ranges

/** A marked position among the groups a [GroupCursor] walks. */
class GroupMarker(val index: Int)
