package io.fenteno.ext

import android.app.Activity

/**
 * The paywall an action comes from, and the activity showing it.
 */
data class PLYPresentationInfo(
    val placementId: String?,
    val activity: Activity?
)
