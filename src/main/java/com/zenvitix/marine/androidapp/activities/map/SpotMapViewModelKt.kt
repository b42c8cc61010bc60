@file:JvmName("SpotMapViewModelKt")

package com.zenvitix.marine.androidapp.activities.map

/**
 * Cell size in degrees; grid lines fall on multiples of 6.
 */
const val MESH = 6 // Each polygon will cover 6° of latitude and longitude
