/*
 * Builds a display label for a favourite's location; the form of the label depends on the
 * favourite's type.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context

import com.zenvitix.marine.data.database.models.EntityType.*
import com.zenvitix.marine.data.database.models.Favorite

fun Favorite.getLocalisationLabel(context: Context): String? = when (type) {
    COASTAL_ZONE -> "$countryName ($zoneCode)"
    OPEN_SEA_AREA, DIVING, FISHING, ANCHORAGE, HARBOUR, MARINA, BOARDING, BEACH, COVE -> relatedEntity?.name ?: ""
    // Uses the linked entity's name, or else formatted coordinates; a position of exactly (0.0,
    // 0.0) counts as no position and gives null.
    PRIVATE_SPOT -> relatedEntity?.name ?: if (latitude == 0.0 && longitude == 0.0) null else CoordinateUtils.toLabel(context, latitude, longitude)
    else -> null
}
