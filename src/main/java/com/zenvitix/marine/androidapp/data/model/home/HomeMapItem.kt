/*
 * Fixed set of four map entries implementing HomeItem, each pairing a title string resource with a
 * drawable resource.
 */
package com.zenvitix.marine.androidapp.data.model.home

import com.zenvitix.marine.androidapp.R

/**
 * isPremium defaults to false, so only WIND and COAST are flagged premium.
 */
enum class HomeMapItem(override val titleId: Int, override val drawableId: Int, override val isPremium : Boolean = false): HomeItem {
    WIND(R.string.home_map_weather_forecast, R.drawable.carte_de_vents_bg, true),
    SPOT(R.string.home_map_spots, R.drawable.home_img_carte_spot),
    COAST(R.string.home_map_coast, R.drawable.home_img_carte_zone_cotiere, true),
    SEMAPHORES_REPORTS(R.string.carte_de_s_maphore_et_reports, R.drawable.carete_bg)
}
