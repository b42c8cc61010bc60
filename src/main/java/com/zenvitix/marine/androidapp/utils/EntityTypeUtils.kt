/*
 * Maps each EntityType to its map pin drawable, its round icon drawable and its label string. Each
 * mapping is a separate when block, so a type that is not listed in one block falls to that
 * block's else branch.
 */
package com.zenvitix.marine.androidapp.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.EntityType.*

fun EntityType.markerDrawableId() : Int {
    // Types without their own pin, such as SEMAPHORE or the area types, fall through to the
    // semaphore pin.
    return when(this) {
        DIVING -> R.drawable.pin_img_spotplongee
        FISHING -> R.drawable.pin_img_peche_
        ANCHORAGE -> R.drawable.pin_img_mouillage
        COVE -> R.drawable.pin_img_crique
        BEACH -> R.drawable.pin_img_plage
        BOARDING -> R.drawable.pin_img_spotgliss
        // Harbours and marinas share one pin.
        HARBOUR, MARINA -> R.drawable.pin_img_ports
        BUOY -> R.drawable.carte_s_bouees_pin
        else -> R.drawable.carte_s_semaphores_pin
    }
}

/**
 * BUOY and the three area types share the generic zone circle; only COASTAL_ZONE gets the premium
 * variant.
 */
@DrawableRes
fun EntityType.roundedDrawableId () : Int {
    return when(this) {
        DIVING -> R.drawable.ic_circle_spot_plongee
        FISHING -> R.drawable.ic_circle_peche
        ANCHORAGE -> R.drawable.ic_circle_mouillage
        COVE -> R.drawable.ic_circle_crique
        BEACH -> R.drawable.ic_circle_plage
        BOARDING -> R.drawable.ic_circle_spot_glisse
        HARBOUR -> R.drawable.ic_circle_port
        MARINA -> R.drawable.ic_circle_port
        BUOY -> R.drawable.ic_circle_zone
        OFFSHORE_AREA -> R.drawable.ic_circle_zone
        OPEN_SEA_AREA -> R.drawable.ic_circle_zone
        PRIVATE_SPOT -> R.drawable.ic_circle_zone
        SEMAPHORE -> R.drawable.ic_circle_semaphore
        // Unlisted types return 0, which is Android's null resource id.
        COASTAL_ZONE -> R.drawable.ic_circle_zone_premium
        else -> 0
    }
}

@StringRes
fun EntityType.labelStringId(): Int {
    // Each listed type has its own string; unlisted types get R.string.empty instead of 0, so the
    // result is always a string resource id.
    return when (this) {
        DIVING -> R.string.entity_type_diving
        FISHING -> R.string.entity_type_fishing
        ANCHORAGE -> R.string.entity_type_anchorage
        COVE -> R.string.entity_type_cove
        BEACH -> R.string.entity_type_beach
        BOARDING -> R.string.entity_type_boarding
        HARBOUR -> R.string.entity_type_habour
        MARINA -> R.string.entity_type_marina
        BUOY -> R.string.entity_type_buoy
        OFFSHORE_AREA -> R.string.entity_type_offshore
        OPEN_SEA_AREA -> R.string.entity_type_open_sea
        PRIVATE_SPOT -> R.string.entity_type_perso
        SEMAPHORE -> R.string.entity_type_semaphore
        COASTAL_ZONE -> R.string.entity_type_coastal_zone
        else -> R.string.empty
    }
}
