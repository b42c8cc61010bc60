// Stand-in for the paywall SDK's action kinds (io.fenteno.ext.ActionType), whose class is missing from
// this source tree and is served by no registry: only the kinds the SDK files name.
package io.fenteno.ext

import kotlinx.serialization.Serializable

@Serializable
enum class ActionType {
    /** Opens a web page. */
    navigate
}
