package app.location

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a failed last-location request; nothing is retried.
 */
object LocationLogError : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("LOCATION_TAG", "Failed to get the last location.", e)
    }
}
