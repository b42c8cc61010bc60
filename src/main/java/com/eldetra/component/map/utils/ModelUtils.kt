/*
 * Checks whether the first model with the given id contains the location, giving false when no
 * model has that id or its bounds are null.
 */
package com.eldetra.component.map.utils

import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.network.model.parameters.Model

fun List<Model>.contains(modelId: Int, location: LatLng): Boolean = this.firstOrNull { it.id == modelId }?.bounds?.contains(
    location
) ?: false
