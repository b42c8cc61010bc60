/*
 * Serializable theme mode enum whose three values encode as "light", "dark" and "system".
 */
package io.fenteno.views.presentation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PLYThemeMode {
    @SerialName("light")
    LIGHT,
    @SerialName("dark")
    DARK,
    @SerialName("system")
    SYSTEM;
}
