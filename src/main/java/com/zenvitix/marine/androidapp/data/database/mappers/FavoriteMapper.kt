/*
 * Rebuilds a Spot or a CoastalZone from a stored Favorite by passing the Favorite to that model's
 * constructor.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.models.Favorite

fun Favorite.toSpot(): Spot = Spot(this)
fun Favorite.toCoastalZone(): CoastalZone = CoastalZone(this)
