// Stand-in for the paywall SDK's user attribute manager (io.fenteno.managers.PLYUserAttributeManager),
// whose class is missing from this source tree: with no paywall server, there are no attributes to
// fetch.
package io.fenteno.managers

object PLYUserAttributeManager {

    /** Fetches the user attributes the paywall server defines: none here. */
    suspend fun retrieveAttributes() {
    }
}
