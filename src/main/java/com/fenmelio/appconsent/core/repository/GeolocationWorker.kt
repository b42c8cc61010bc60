/*
 * WorkManager runs doWork on a background thread. It sets up the injector, reads the app key,
 * waits for the last known location and ships it with the exchange data. Each outcome maps to a
 * WorkManager result: failure, success or retry.
 */
package com.fenmelio.appconsent.core.repository

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.toGeoloc
import com.fenmelio.appconsent.core.model.api.proto.ShipRequest
import com.fenmelio.appconsent.core.util.ContextCore
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

/**
 * Periodic work sending the device's last known location (with the exchange data) to the consent
 * server; retried later when it fails.
 */
class GeolocationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @SuppressLint("MissingPermission")
    override fun doWork(): Result {
        // Initialized here so the providers can be created even when nothing else has run in this
        // process.
        CoreInjector.init(ContextCore(applicationContext))
        // Without an app key, failure is returned instead of retry, because the input data never
        // changes between runs.
        val appKey = inputData.getString(KEY_APP_KEY) ?: return Result.failure()
        val locations = CoreInjector.createLocationTrackerProvider()
        // Returns success rather than retry, so a missing permission just skips this run until the
        // next period.
        if (!locations.hasLocationPermission()) return Result.success()
        return try {
            // Blocks for up to 30 seconds; a timeout throws and ends in retry. A null location
            // sends nothing and counts as success.
            val location = Tasks.await(
                LocationServices.getFusedLocationProviderClient(applicationContext).lastLocation, 30, TimeUnit.SECONDS
            ) ?: return Result.success()
            val request = ShipRequest(
                uuid = CoreInjector.createUserProvider().getUserId(),
                appKey = appKey,
                data = CoreInjector.createXChangeProvider().generateXChangeData(),
                geoloc = listOf(location.toGeoloc())
            )
            // runBlocking is used because doWork already runs off the main thread; collect()
            // starts the cold flow, and a server error is thrown as IOException.
            runBlocking { CoreInjector.createXchangeRepository().postXChangeData(request).collect() }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    companion object {
        /**
         * Must match the key that LocationTrackerProvider.startGeolocationWorker puts into the
         * input data.
         */
        const val KEY_APP_KEY = "app_key"
    }
}
