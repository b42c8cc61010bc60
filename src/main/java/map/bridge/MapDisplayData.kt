/*
 * One entry that MapDisplayScript turns into a JavaScript object of id, model and overlays.
 */
package map.bridge

import com.eldetra.component.map.data.network.model.parameters.Overlay

data class MapDisplayData(
    val providerParam: String,
    val modelName: String,
    val overlays: List<Overlay>
)
