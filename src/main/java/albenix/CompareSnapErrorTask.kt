package albenix

import android.view.View
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.R

/**
 * The role R8 merged into app.ui.TaskRunnable as kind 19 (which waits): on the UI thread, a failed forecast request
 * of the day comparison closes the loading dialog and shows the no-connection banner for connectivity errors, the
 * load error otherwise.
 */
class CompareSnapErrorTask(private val fragment: CompareLocationSnapFragment, private val error: VolleyError) : Runnable {
    override fun run() {
        val activity = fragment.compareActivity!!
        activity.dismissLoadingDialog()
        if (error !is NetworkError && error !is NoConnectionError && error !is TimeoutError) {
            activity.showErrorSnackbar(activity.getString(R.string.error_data_load))
        } else {
            val banner = activity.findViewById<View>(R.id.bulletin_no_connexion)!!
            if (banner.visibility != View.VISIBLE) {
                banner.visibility = View.VISIBLE
                activity.showViewOnUiThread(banner)
            }
        }
    }
}
