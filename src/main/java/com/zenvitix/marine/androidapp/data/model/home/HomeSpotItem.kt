/*
 * Six spot entries implementing HomeItem, each binding a title string resource to a drawable
 * resource.
 */
package com.zenvitix.marine.androidapp.data.model.home

import com.zenvitix.marine.androidapp.R

/**
 * values() returns constants in declaration order, so reordering them reorders any list built from
 * values().
 */
enum class HomeSpotItem(override val titleId: Int, override val drawableId: Int, override val isPremium : Boolean = false): HomeItem {
    SPOT_PORT(R.string.home_spot_port, R.drawable.home_img_port_home),
    SPOT_SPORT(R.string.home_spot_sport, R.drawable.home_img_glisse_home),
    SPOT_BEACH(R.string.home_spot_beach, R.drawable.home_img_plage_home),
    /**
     * SPOT_COAST is the only entry flagged premium; the others take the false default.
     */
    SPOT_COAST(R.string.home_spot_coast, R.drawable.home_img_zone_cotiere_home, true),
    SPOT_FISHING(R.string.home_spot_fishing, R.drawable.home_img_peche_home),
    SPOT_INSIDE(R.string.home_spot_inside, R.drawable.home_img_spot_interieur_home)
}
