/*
 * Bundles map overlays, groups, parameters, models and optional legends, and finds a fallback by
 * searching each parameter's providers for a param linked to a named model.
 */
package com.eldetra.component.map.data.model

import com.eldetra.component.map.data.network.model.legends.LegendsContent
import com.eldetra.component.map.data.network.model.parameters.Group
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.MapFallBack

data class Configuration(
    val overlays: List<Overlay>,
    val groups: List<Group>,
    val parameters: List<Parameter>,
    val models: List<Model>,
    val legendsContent: LegendsContent?,
) {
    fun getFallBack(newModel: String, id: String, type: Int): MapFallBack? {
        // Only the first model named newModel is searched; if there is none, null is returned.
        models.firstOrNull { it.name == newModel }?.let { model ->
            parameters.forEach { provider ->
                provider.providers.forEach { p ->
                    p.params?.find {
                        it.modelId == model.id && it.param == id
                    }?.let {
                        // Returns at the first match, so list order picks the result when several
                        // params match.
                        return@getFallBack MapFallBack(provider, p, type)
                    }
                }
            }
        }

        return null
    }
}
