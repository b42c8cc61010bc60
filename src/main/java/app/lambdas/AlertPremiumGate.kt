package app.lambdas

import alerts.model.AlertLoaded
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bulletin.video.NotificationsPurchaseRequest

/**
 * The role R8 merged into app.lambdas.DispatchLambda as kind 9 (the hub waits in src/pending): the alerts screen's
 * premium check. With [premium] true the given action runs at once. Otherwise, when [alertState] holds the loaded
 * alert of a spot, the action is kept in [pendingAction] and the notifications purchase is launched for that spot;
 * with no loaded alert or no spot the action is dropped.
 */
class AlertPremiumGate(
    private val premium: State<*>,
    private val alertState: MutableState<*>,
    private val purchaseLauncher: ManagedActivityResultLauncher<*, *>,
    private val pendingAction: MutableState<Any?>
) : (() -> Unit) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(action: () -> Unit) {
        if (premium.value as Boolean) {
            action()
        } else {
            val current = alertState.value
            if (current is AlertLoaded) {
                val spot = current.spot
                if (spot != null) {
                    // The action is stored before the launch, so it is in place whatever the launch triggers.
                    pendingAction.value = action
                    // A spot id that is not numeric is sent as 0.
                    (purchaseLauncher as ManagedActivityResultLauncher<Any, *>).launch(
                        NotificationsPurchaseRequest(spot.id.toLongOrNull() ?: 0L, spot.name, spot.subName)
                    )
                }
            }
        }
    }
}
