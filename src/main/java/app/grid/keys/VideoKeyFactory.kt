package app.grid.keys

/**
 * The content type of the video list's row at an index of [videos] (app.work.constraints.DispatchFunction kind 4);
 * every row is drawn the same way, so all share one (null).
 */
class VideoKeyFactory(private val kind: Int, private val videos: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
