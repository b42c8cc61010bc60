/*
 * Lists the home map cards, each pairing a title string with a background drawable. WIND and COAST
 * are flagged premium, which HomeMapAdapter renders with premium colours.
 */
package com.zenvitix.marine.androidapp.fragments.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.R

enum class HomeMapItem(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
    val isPremium: Boolean = false,
) {
    WIND(R.string.home_map_weather_forecast, R.drawable.carte_de_vents_bg, isPremium = true),
    SPOT(R.string.home_map_spots, R.drawable.home_img_carte_spot),
    COAST(R.string.home_map_coast, R.drawable.home_img_carte_zone_cotiere, isPremium = true),
    SEMAPHORES_REPORTS(R.string.carte_de_s_maphore_et_reports, R.drawable.carete_bg),
}
