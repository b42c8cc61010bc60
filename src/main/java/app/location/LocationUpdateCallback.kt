/*
 * Location callback that ignores the delivered result and fetches the client's last known location
 * on every update. It passes onLocation and locationState to LocationSuccessHandler and sends
 * failures to LocationLogError.
 */
package app.location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.eldetra.component.map.data.network.model.parameters.LatLng
import androidx.compose.runtime.MutableState

class LocationUpdateCallback(
    private val fusedClient: FusedLocationProviderClient,
    private val onLocation: (LatLng?) -> Unit,
    private val locationState: MutableState<LatLng?>
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        fusedClient.lastLocation
            .addOnSuccessListener(LocationSuccessHandler(onLocation, locationState))
            .addOnFailureListener(LocationLogError)
    }
}
