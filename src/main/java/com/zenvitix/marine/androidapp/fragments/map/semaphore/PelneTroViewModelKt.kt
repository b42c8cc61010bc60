@file:JvmName("PelneTroViewModelKt")

package com.zenvitix.marine.androidapp.fragments.map.semaphore

import com.zenvitix.marine.data.database.models.EntityType

/**
 * Describe the interval in degrees that can be used to describe an area that is regularly meshed.
 */
const val MESH = 4

/**
 * Only these two entity types are requested for every grid cell.
 */
internal val types = listOf(EntityType.SEMAPHORE, EntityType.BUOY)
