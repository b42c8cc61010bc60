/*
 * Room entity holding one saved search: a named location with coordinates, time zone, tide flag,
 * related name and last-checked date.
 */
package com.zenvitix.marine.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class Search(
    @PrimaryKey val id: Long = 0,
    val entityType: Int,
    val name: String,
    val isTide: Boolean,
    val latitude: Double,
    val longitude: Double,
    val relatedEntityName: String,
    val lastCheckedDate: Date,
    val timeZone: String
)
