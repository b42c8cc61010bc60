package io.fenteno.ext

import android.net.Uri
import io.fenteno.models.PLYPlan

/**
 * What a paywall action is about: the plan to buy, or the link to open.
 */
data class PLYPresentationActionParameters(
    val url: Uri? = null,
    val plan: PLYPlan? = null
)
