package sizing

import android.view.ViewTreeObserver
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.ResultsCallback
import coil.size.ViewSizeResolver
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

/**
 * Callback shared by two callers, chosen by [kind]:
 * - 0 removes a pre-draw listener from the view tree observer, falling back to the
 *   view's current observer when the captured one is no longer alive.
 * - any other value removes a favorite from a list and hands the list on.
 */
class ObserverCleanupAction(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resolver = first as ViewSizeResolver<*>
                val viewTreeObserver = second as ViewTreeObserver
                val listener = third as ViewTreeObserver.OnPreDrawListener
                // Removing a listener from an observer that is no longer alive throws, so the
                // view's current observer is used instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            else -> {
                // The argument is ignored in both branches; all inputs come from the constructor.
                @Suppress("UNCHECKED_CAST")
                val favorites = first as SnapshotStateList<FavoriteImpl>
                // Removes the first equal entry only, then passes the same list, already changed,
                // to the callback.
                favorites.remove(second as FavoriteImpl)
                (third as ResultsCallback).invoke(favorites)
            }
        }
    }
}
