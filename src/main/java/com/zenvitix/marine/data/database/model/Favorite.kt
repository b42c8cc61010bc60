/*
 * Room entity for a saved favourite; entityId is the primary key, so each entity is stored once.
 */
package com.zenvitix.marine.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Favorite(
    val countryNumber: Int,
    @PrimaryKey val entityId: Int,
    val favoriteId: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val underName: String,
    var order: Int = -1,
    val type: EntityType
)
