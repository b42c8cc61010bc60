package io.fenteno.models

/** An app event that can start a campaign. */
data class PLYTrigger(val name: String)
