// Stand-in for the paywall SDK's store kind (io.fenteno.models.StoreType), whose class is missing from this
// source tree and is served by no registry: the store a subscription was bought in, with the name the user
// reads; only Google Play, the one store of this build (io.fenteno.google.GoogleStore).
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
enum class StoreType(val displayName: String) {
    GOOGLE_PLAY_STORE("Google Play")
}
