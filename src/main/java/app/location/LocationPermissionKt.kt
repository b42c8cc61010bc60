/*
 * Asks for coarse and fine location permission and, once it is granted, streams the device
 * location and shows a location button. Permission results set isEnabled. While isEnabled and
 * locationEnabled are both true, a DisposableEffect registers a LocationUpdateCallback. That
 * callback is handed myLocation and reports to onLocationChanged. The button appears only after
 * myLocation holds a value, and clicking it passes that value on. Leaving the branch disposes the
 * effect, which unregisters the callback.
 */
package app.location

import android.Manifest
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.LatLng

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionGate(
    modifier: Modifier,
    onUserLocationClicked: (LatLng) -> Unit,
    onLocationChanged: (LatLng?) -> Unit
) {
    val context = LocalContext.current
    val fusedClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val locationEnabled = remember { mutableStateOf(true) }
    val isEnabled = remember { mutableStateOf(false) }
    val myLocation = remember { mutableStateOf<LatLng?>(null) }
    if (isEnabled.value && locationEnabled.value) {
        // Keyed on the remembered client, so updates are registered once per entry into this
        // branch rather than on every recomposition.
        DisposableEffect(fusedClient) {
            val callback = LocationUpdateCallback(fusedClient, {
                onLocationChanged(it)
            }, myLocation)
            // Requests balanced-power updates every 10_000 ms, delivered on the main thread.
            fusedClient.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build(), callback, Looper.getMainLooper())
            onDispose {
                fusedClient.removeLocationUpdates(callback)
                    .addOnCompleteListener(RemoveLocationCallbackListener)
            }
        }
        myLocation.value?.let {
            ComposeUtilsLocationButton(
                modifier,
                id = R.drawable.ic_geolocation,
                action = {
                    onUserLocationClicked(it)
                }
            )
        }
    }

    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    // Granting either permission is enough here, so coarse alone still enables updates.
    val permissionsState = rememberMultiplePermissionsState(permissions) { results ->
        isEnabled.value = locationEnabled.value && results.values.any { it }
    }
    if (permissionsState.allPermissionsGranted) {
        isEnabled.value = locationEnabled.value
    } else {
        // Keyed on permissionsState, so the system dialog is launched once per state instance, not
        // on each recomposition.
        LaunchedEffect(permissionsState) {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}
