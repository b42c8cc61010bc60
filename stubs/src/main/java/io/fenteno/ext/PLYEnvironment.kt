// Stand-in for the paywall SDK's store environments (io.fenteno.ext.PLYEnvironment), whose class is
// missing from this source tree: whether a subscription was made in the store's sandbox or for real.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class PLYEnvironment {
    PRODUCTION,
    SANDBOX
}
