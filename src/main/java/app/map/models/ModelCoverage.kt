package app.map.models

import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.network.model.parameters.Model

/** Whether a forecast model covers a place. */
object ModelCoverage {
    /** True when [models] holds the model [modelId] and its bounds contain [location]. */
    fun isModelAvailable(models: List<Model>, modelId: Int, location: LatLng): Boolean =
        models.any { it.id == modelId && location in it.bounds }
}
