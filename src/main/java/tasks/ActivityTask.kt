package tasks

import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity

/**
 * A failed request of BulletinNewActivity (kind 21), on the main thread: the loading dialog closes, then the
 * no-connection banner shows when there is no network, or the load-error message otherwise.
 */
class ActivityTask(private val kind: Int, private val activity: BulletinNewActivity, private val error: VolleyError?) : Runnable {

    override fun run() {
        activity.dismissLoadingDialog()
        if (error is NoConnectionError) {
            activity.showNoConnectionView()
        } else {
            activity.showErrorSnackbar(activity.getString(R.string.error_data_load))
        }
    }
}
