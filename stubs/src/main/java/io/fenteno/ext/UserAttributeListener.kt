// Stand-in for the paywall SDK's user attribute listener (io.fenteno.ext.UserAttributeListener), whose
// class is missing from this source tree: the app is told when a user attribute is set or removed.
package io.fenteno.ext

import io.fenteno.storage.userData.PLYUserAttributeSource
import io.fenteno.storage.userData.PLYUserAttributeType

interface UserAttributeListener {
    fun onUserAttributeSet(key: String, type: PLYUserAttributeType, value: Any, source: PLYUserAttributeSource)

    fun onUserAttributeRemoved(key: String, source: PLYUserAttributeSource)
}
