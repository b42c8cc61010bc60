package com.zenvitix.marine.data.database.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// The unique entityId index is the one MIGRATION_1_2 creates (index_Favorite_entityId).
@Entity(indices = [Index(value = ["entityId"], unique = true)])
class Favorite (
    val continentNumber: Int,
    val countryName: String,
    val countryNumber: Int,
    @PrimaryKey val entityId: Int,
    val favoriteId: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    @ColumnInfo(name = "order") var order: Int = -1,
    val isTide: Boolean,
    val type: EntityType,
    val zoneId: Int,
    val zoneCode: Int,
    @Embedded(prefix = "entity_") val relatedEntity: RelatedEntity?
)
