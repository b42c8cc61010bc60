/*
 * Logs at debug level, under LOCATION_TAG, whether removing location updates succeeded. It holds
 * no state, so one shared instance serves every removal.
 */
package app.location

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object RemoveLocationCallbackListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Log.d("LOCATION_TAG", "Location Callback removed.")
        } else {
            Log.d("LOCATION_TAG", "Failed to remove Location Callback.")
        }
    }
}
