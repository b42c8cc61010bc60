package app.alerts.ui2

import com.soltebex.sdk.perf.interstitial.ServiceHolder
import com.zenvitix.marine.data.network.models.alerts.AlertActionContent
import com.zenvitix.marine.data.network.models.alerts.AlertActionRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertReferenceContent

// The alert calls of the web service for AlertsViewModel: each gives the response's content, or null when the service
// gives no body.

/** Edits alert [id] of the device [deviceToken]: its location, threshold and suspension. */
internal suspend fun ServiceHolder.editAlert(
    id: Long,
    deviceToken: String,
    locationType: Int,
    locationId: Long,
    thresholdId: Int,
    suspended: Boolean?
): AlertActionContent? =
    delegate.editAlert(id, AlertActionRequestBody(deviceToken, locationType, locationId, thresholdId, suspended)).body()?.content

/** Deletes alert [id] of the device [deviceToken]. */
internal suspend fun ServiceHolder.deleteAlert(id: Long, deviceToken: String): AlertActionContent? =
    delegate.deleteAlert(id, AlertActionRequestBody(deviceToken)).body()?.content

/** Adds an alert for the device [deviceToken] on a location at a threshold. */
internal suspend fun ServiceHolder.addAlert(
    deviceToken: String,
    locationType: Int,
    locationId: Long,
    thresholdId: Int
): AlertActionContent? =
    delegate.addAlert(AlertActionRequestBody(deviceToken, locationType, locationId, thresholdId)).body()?.content

/** The alert reference; [hasSwell] null leaves the swell filter out. */
internal suspend fun ServiceHolder.getAlertReference(hasSwell: Boolean?): AlertReferenceContent? =
    delegate.getAlertReference(hasSwell).body()?.content
