package albenix

import androidx.recyclerview.widget.RecyclerView

/** Mirrors the horizontal scroll of the touched row of days ([CompareTouchListener]) onto the other rows. */
class CompareScrollListener(private val fragment: CompareLocationSnapFragment, private val index: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.pendingRequests != index + 1) return
        val rows = listOf(fragment.spotOneRecycler, fragment.spotTwoRecycler, fragment.spotThreeRecycler, fragment.spotFourRecycler)
        rows.forEachIndexed { i, row -> if (i != index) row.scrollBy(dx, 0) }
    }
}
