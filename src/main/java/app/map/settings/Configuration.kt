/*
 * Bundles the overlay, group, parameter and model lists with legend content; only groups and
 * legend content may be null.
 */
package app.map.settings

import com.eldetra.component.map.data.network.model.legends.LegendsContent

data class Configuration(
    val overlays: List<*>,
    val groups: List<*>?,
    val parameters: List<*>,
    val models: List<*>,
    val legendsContent: LegendsContent?
)
