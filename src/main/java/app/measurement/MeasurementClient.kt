package app.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * The measurement manager as the dispatch hub's task 3 reads it: the platform [service] whose API status it asks.
 * MeasurementManagerImpl (waiting in src/pending/java) is this client.
 */
interface MeasurementClient {
    val service: MeasurementManager
}
