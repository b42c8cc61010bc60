// Stand-in for the paywall SDK's purchase state (io.fenteno.ext.State), whose class is missing from
// this source tree: the states of a purchase that the store manager reports to the paywall views.
package io.fenteno.ext

import io.fenteno.models.PLYError

sealed class State {

    /** The purchase went through. */
    class PurchaseComplete : State()

    /** The purchase failed with [error]. */
    object PurchaseFailed : State() {
        @Volatile
        var error: PLYError? = null
    }
}
