package com.eldetra.component.map.ui.map.settings.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.ui.map.settings.components.MapSettingsImageButton
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * The geolocation button of the map settings. A click asks for the location permission when neither fine nor coarse
 * location is granted yet; once granted, it reads the device's current position and gives it to [onMarkerMove] (the
 * user's position has moved there) and then to [onRecenterClick]. Nothing happens when the permission is refused or
 * no position can be had.
 */
@Composable
internal fun MapLocationButton(
    modifier: Modifier = Modifier,
    onMarkerMove: (LatLng) -> Unit,
    onRecenterClick: (LatLng) -> Unit,
) {
    val context = LocalContext.current
    val onPosition: (LatLng) -> Unit = { point ->
        onMarkerMove(point)
        onRecenterClick(point)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) readCurrentPosition(context, onPosition)
    }
    MapSettingsImageButton(
        modifier = modifier,
        drawableId = R.drawable.ic_geolocation,
        onClick = {
            if (hasLocationPermission(context)) readCurrentPosition(context, onPosition)
            else permissionLauncher.launch(locationPermissions)
        },
    )
}

private fun hasLocationPermission(context: Context): Boolean = locationPermissions.any {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

@SuppressLint("MissingPermission") // only called once a location permission is granted
private fun readCurrentPosition(context: Context, onPosition: (LatLng) -> Unit) {
    LocationServices.getFusedLocationProviderClient(context)
        .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
        .addOnSuccessListener { location ->
            if (location != null) onPosition(LatLng(location.latitude, location.longitude))
        }
}
