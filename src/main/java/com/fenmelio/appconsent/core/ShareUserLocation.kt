/*
 * Requests location permission and, when the callback yields a non-empty location, stores it with
 * an expiry derived from the interval on an IO coroutine, then refreshes consentable status.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShareUserLocation(
    private val common: AppConsentCommon,
    private val interval: Long
) {

    fun run() {
        common.mLocationTrackerProvider.requestLocationPermission {
            // An empty result skips both the state update and the status refresh.
            if (it.isNotEmpty()) {
                // The interval is turned into a date, and that date then becomes the TTL attached
                // to the stored state.
                val date: Date = DateHelper.instance.convert(interval)
                CoroutineScope(Dispatchers.IO).launch {
                    common.mConsentProvider.insertOrUpdateState(
                        common.appKey,
                        State.Builder()
                            .withLocation(it)
                            .withTTL(
                                DateHelper.instance.ttl(date)
                            )
                            .build()
                    )
                    // Runs only after the insert call returns in the same coroutine, so the status
                    // check follows the location update.
                    common.handleConsentableStatus()
                }
            }
        }
    }
}
