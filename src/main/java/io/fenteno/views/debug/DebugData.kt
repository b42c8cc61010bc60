package io.fenteno.views.debug

import io.fenteno.ext.PLYPresentation

/**
 * Clase para almacenar los datos para el BottomSheet
 */
internal data class DebugData(
    val sdkVersion: String?,
    val userId: String?,
    val anonymousId: String?,
    val presentation: PLYPresentation?
)
