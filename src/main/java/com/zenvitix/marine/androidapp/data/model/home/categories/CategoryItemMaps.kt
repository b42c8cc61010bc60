/*
 * Lists the map cards of the home screen. Each card pairs a title string and a background drawable
 * with a premium flag and an optional card ratio.
 */
package com.zenvitix.marine.androidapp.data.model.home.categories

import com.zenvitix.marine.androidapp.R
import category.CategoryItem

enum class CategoryItemMaps(
    override val titleId: Int,
    override val backgroundId: Int,
    override val isPremium: Boolean = false,
    /**
     * Custom card ratio, null when unset.
     */
    override val ratio: Float? = null
) : CategoryItem {

    /**
     * WIND is the only entry with a custom ratio. All the others keep the null default.
     */
    WIND(R.string.home_map_weather_forecast, R.drawable.carte_de_vents_bg, isPremium = true, ratio = 1.882353f),
    RAIN(R.string.rain_radar, R.drawable.img_rain_radar, isPremium = true),
    SPOT(R.string.home_map_spots, R.drawable.home_img_carte_spot),
    COAST(R.string.home_map_coast, R.drawable.home_img_carte_zone_cotiere, isPremium = true),
    SEMAPHORES_REPORTS(R.string.carte_de_s_maphore_et_reports, R.drawable.carte_bg),

}
