/*
 * Records one searched location and when it was last checked.
 */
package com.zenvitix.marine.data.database.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Leaving id at 0 lets Room assign a new id on insert, while reusing an existing id replaces that
 * row.
 */
@Entity(indices = [Index(value = ["id"], unique = true)])
class Search (
    @PrimaryKey(true) val id: Long = 0,
    val entityType: Int,
    val name: String,
    val filterLocationType: String,
    val isTide: Boolean,
    val isTideCoefficient: Boolean,
    val latitude: Double,
    val longitude: Double,
    val relatedEntityName: String,
    val lastCheckedDate: Date,
    val countryNumber: Int
)
