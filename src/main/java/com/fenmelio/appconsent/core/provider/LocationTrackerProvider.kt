package com.fenmelio.appconsent.core.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenmelio.appconsent.core.model.api.proto.Geoloc
import com.fenmelio.appconsent.core.repository.GeolocationWorker
import com.google.android.gms.location.LocationServices
import java.util.concurrent.TimeUnit

/**
 * Location sharing: the permission check, the sharing interval (minutes) and the periodic
 * [GeolocationWorker] that sends the device's location.
 */
class LocationTrackerProvider(private val context: Context, private val preferences: SharedPreferences) {

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Hands the device's last known location to [onResult] as the consent server's geolocation entries; without the
     * permission (a provider has no screen to ask it from) or a known location, an empty list.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationPermission(onResult: (List<Geoloc>) -> Unit) {
        if (!hasLocationPermission()) {
            onResult(emptyList())
            return
        }
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location ->
                onResult(if (location == null) emptyList() else listOf(location.toGeoloc()))
            }
            .addOnFailureListener { onResult(emptyList()) }
    }

    fun getShareLocationInterval(): Long = preferences.getLong(KEY_INTERVAL, DEFAULT_INTERVAL)

    fun setShareLocationInterval(interval: Long) {
        preferences.edit().putLong(KEY_INTERVAL, interval).apply()
    }

    @get:JvmName("shareLocationIntervalValue")
    @set:JvmName("shareLocationIntervalValue")
    var shareLocationInterval: Long
        get() = getShareLocationInterval()
        set(value) = setShareLocationInterval(value)

    fun isTrackingGeolocation(): Boolean = preferences.getBoolean(KEY_TRACKING, false)

    fun setTrackingGeolocation(tracking: Boolean) {
        preferences.edit().putBoolean(KEY_TRACKING, tracking).apply()
    }

    /** Sends the location for [appKey] every [interval] minutes (WorkManager's floor is 15), replacing a running worker. */
    fun startGeolocationWorker(appKey: String, interval: Long) {
        val request = PeriodicWorkRequestBuilder<GeolocationWorker>(interval, TimeUnit.MINUTES)
            .setInputData(workDataOf(GeolocationWorker.KEY_APP_KEY to appKey))
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun stopGeolocationWorker() {
        setTrackingGeolocation(false)
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    private companion object {
        const val WORK_NAME = "appconsent_geolocation"
        const val KEY_INTERVAL = "appconsent_share_location_interval"
        const val KEY_TRACKING = "appconsent_tracking_geolocation"
        const val DEFAULT_INTERVAL = 15L
    }
}

/** The location as the consent server's geoloc entry (latitude, longitude, accuracy and time, as text). */
fun Location.toGeoloc() = Geoloc(
    mapOf(
        "lat" to latitude.toString(),
        "lng" to longitude.toString(),
        "accuracy" to accuracy.toString(),
        "time" to time.toString()
    )
)
