package app.map.settings

import com.eldetra.component.map.data.network.model.legends.LegendsContent
import com.eldetra.component.map.data.network.model.parameters.Group
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter

/**
 * The map's overlay setup as fetched: the parameters content (overlays, groups, parameters, models) with its legends.
 */
data class OverlayConfiguration(
    val overlays: List<Overlay>,
    val groups: List<Group>?,
    val parameters: List<Parameter>,
    val models: List<Model>,
    val legends: LegendsContent,
)
