// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYUserAttributeSource, whose class is
// missing from this source tree: who set or removed a user attribute.
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
enum class PLYUserAttributeSource {
    /** The app, through the SDK's public calls. */
    CLIENT
}
