package pelnetro

import android.view.View
import androidx.lifecycle.Observer
import com.google.maps.android.clustering.ClusterItem

/**
 * The role R8 merged into app.ui.ChangeObserver as mode 6 (ChangeObserver waits in src/pending):
 * a fetched, non-empty marker list replaces the fragment's cluster items and hides the progress.
 */
class ObservationMarkersObserver(val fragment: PelneTroFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<*>?
        // A null or empty list is skipped and nothing is cleared.
        if (list != null && !list.isEmpty()) {
            fragment.mapProgress.visibility = View.GONE
            fragment.clusterManager.clearItems()
            fragment.clusterManager.addItems(list.filterIsInstance<ClusterItem>())
            fragment.clusterManager.cluster()
        }
    }
}
