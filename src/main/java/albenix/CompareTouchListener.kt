package albenix

import android.view.MotionEvent
import android.view.View

/**
 * Records which row of days the finger is on (1 to 4, in the fragment's otherwise unused pendingRequests), so that
 * only that row's scroll is mirrored ([CompareScrollListener]); the event goes on to the row.
 */
class CompareTouchListener(private val fragment: CompareLocationSnapFragment, private val index: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.pendingRequests = index + 1
        return false
    }
}
