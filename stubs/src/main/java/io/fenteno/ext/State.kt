// Stand-in for the paywall SDK's purchase state (io.fenteno.ext.State), whose class is missing from
// this source tree: the states of a purchase that the store manager reports to the paywall views.
package io.fenteno.ext

import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

sealed class State {

    /** No purchase is going on. */
    object Setup : State()

    /** The purchase of [plan] went through. */
    class PurchaseComplete(val plan: PLYPlan? = null) : State()

    /** The purchases were restored ([plan] the one restored); a [isSilent] restoration shows no alert. */
    class RestorationComplete(val plan: PLYPlan?, val isSilent: Boolean = false) : State()

    /** Restoring the purchases failed with [error]; a [isSilent] restoration shows no alert. */
    class RestorationFailed(val error: PLYError?, val isSilent: Boolean = false) : State()

    /** There was no purchase to restore. */
    object RestorationNoProducts : State()

    /** The change to the plan [planVendorId] takes effect later. */
    class PurchaseDeferred(val planVendorId: String?) : State()

    /** The plan is already owned. */
    object AlreadyPurchased : State()

    /** The store reported [error]. */
    class Error(val error: PLYError?) : State()

    /** Consuming the purchase failed with [message]. */
    class ConsumedError(val message: String?) : State()

    /** The purchase failed with [error]. */
    object PurchaseFailed : State() {
        @Volatile
        var error: PLYError? = null
    }
}
