package app.location

import android.location.Location
import androidx.compose.runtime.MutableState
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Turns the client's last known location into a LatLng (null when none is known), stores it in
 * the state and hands it to the callback.
 */
class LocationSuccessHandler(
    private val onLocation: (LatLng?) -> Unit,
    private val locationState: MutableState<LatLng?>
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
        locationState.value = latLng
        onLocation(latLng)
    }
}
