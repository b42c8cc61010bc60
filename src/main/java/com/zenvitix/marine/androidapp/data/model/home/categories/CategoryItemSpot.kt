/*
 * Lists the spot cards of the home screen, each with a title string, background drawable and
 * premium flag. Unlike the other card enums, it has no ratio or icon.
 */
package com.zenvitix.marine.androidapp.data.model.home.categories

import com.zenvitix.marine.androidapp.R
import spot.SpotCategoryItem

enum class CategoryItemSpot(
    override val titleId: Int,
    override val backgroundId: Int,
    override val isPremium: Boolean = false
) : SpotCategoryItem {

    SPOT_PORT(R.string.home_spot_port, R.drawable.home_img_port_home),
    SPOT_SPORT(R.string.home_spot_sport, R.drawable.home_img_glisse_home),
    SPOT_BEACH(R.string.home_spot_beach, R.drawable.home_img_plage_home),
    /**
     * The coastal zone is the only premium spot card.
     */
    SPOT_COAST(R.string.home_spot_coast, R.drawable.home_img_zone_cotiere_home, isPremium = true),

    SPOT_FISHING(R.string.home_spot_fishing, R.drawable.home_img_peche_home),
    SPOT_INSIDE(R.string.home_spot_inside, R.drawable.home_img_spot_interieur_home),

    }
