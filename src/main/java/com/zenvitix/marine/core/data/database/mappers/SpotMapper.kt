package com.zenvitix.marine.core.data.database.mappers

import com.zenvitix.marine.androidapp.data.database.mappers.toRelatedEntity
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.core.model.referential.Spot

// Used to add a Spot to the Favorites table
fun Spot.toFavorite(): Favorite = Favorite(
    continentNumber = 0,
    countryName = "",
    countryNumber = 0,
    entityId = this.id.toInt(),
    latitude = this.latitude,
    longitude = this.longitude,
    name = this.name,
    isTide = false,
    type = this.entityType,
    zoneId = this.coastalZone?.id?.toInt() ?: 0,
    zoneCode = 0,
    favoriteId = 0,
    relatedEntity = this.attachedEntity.toRelatedEntity()
)
