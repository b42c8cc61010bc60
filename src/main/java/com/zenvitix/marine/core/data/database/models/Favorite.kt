/*
 * Room row for a favorite: an id of 0 lets Room assign the key on insert, order defaults to -1,
 * and relatedEntity's fields become columns prefixed with related_; the row is also Parcelable.
 */
package com.zenvitix.marine.core.data.database.models

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Favorite(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val continentNumber: Int,
    val countryName: String,
    val countryNumber: Int,
    val entityId: Int,
    val favoriteId: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    var order: Int = -1,
    val isTide: Boolean,
    val type: EntityType,
    val zoneId: Int,
    val zoneCode: Int,
    @Embedded(prefix = "related_")
    val relatedEntity: RelatedEntity?,
) : Parcelable
