package com.zenvitix.marine.data.network.models.locations

import json.JsonField

/**
 * The JSON key stays "entite" even though the property is named entity.
 */
data class LocationTargeting(
    @field:JsonField("type")
    val type: Int,
    @field:JsonField("entite")
    val entity: Int
)
