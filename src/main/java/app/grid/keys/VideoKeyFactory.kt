package app.grid.keys

/**
 * Written for this tree from its caller (app.work.constraints.DispatchFunction kind 4): the content type of the video
 * list's row at an index of [videos]; every row is drawn the same way, so all share one (null).
 */
class VideoKeyFactory(private val kind: Int, private val videos: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
