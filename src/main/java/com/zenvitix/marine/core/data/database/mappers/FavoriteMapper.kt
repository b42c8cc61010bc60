/*
 * Rebuilds CoastalZone and Spot models from stored Favorite rows; every branch of each when passes
 * the whole Favorite to the same constructor, so the type only groups the cases.
 */
package com.zenvitix.marine.core.data.database.mappers

import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Spot

fun Favorite.toCoastalZone(): CoastalZone = when (this.type) {
    EntityType.COASTAL_ZONE -> CoastalZone(this)
    else -> CoastalZone(this)
}

fun Favorite.toSpot(): Spot = when (this.type) {
    EntityType.HARBOUR,
    EntityType.ANCHORAGE,
    EntityType.BOARDING,
    EntityType.BEACH,
    EntityType.COVE,
    EntityType.DIVING,
    EntityType.FISHING -> Spot(this)
    EntityType.PRIVATE_SPOT -> Spot(this)
    else -> Spot(this)
}
