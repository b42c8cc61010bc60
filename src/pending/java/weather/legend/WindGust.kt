package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindValue

data class WindGust (
    override val value: WindValue,
    val textColor: Color?,
    val backgroundColor: Color?,
    val hasLightning: Boolean,
) : SwitchableLayer {
    /**
     * minimum maps to backgroundColor and maximum to textColor; both are nullable.
     */
    override val minimum: Color?
        get() = backgroundColor
    override val maximum: Color?
        get() = textColor

    /**
     * isEnabled follows hasLightning, so a gust without lightning reports false.
     */
    override val isEnabled: Boolean
        get() = hasLightning
}
