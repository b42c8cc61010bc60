/*
 * Lists the spots offered on the home screen, each with a title string, an image drawable and a
 * premium flag that HomeSpotAdapter uses to choose the card colours.
 */
package com.zenvitix.marine.androidapp.fragments.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.R

enum class HomeSpotItem(@StringRes val title: Int, @DrawableRes val image: Int, val isPremium: Boolean = false) {
    SPOT_PORT(R.string.home_spot_port, R.drawable.home_img_port_home),
    SPOT_SPORT(R.string.home_spot_sport, R.drawable.home_img_glisse_home),
    SPOT_BEACH(R.string.home_spot_beach, R.drawable.home_img_plage_home),
    /**
     * This is the only entry marked premium; the others take the default of false.
     */
    SPOT_COAST(R.string.home_spot_coast, R.drawable.home_img_zone_cotiere_home, true),
    SPOT_FISHING(R.string.home_spot_fishing, R.drawable.home_img_peche_home),
    SPOT_INSIDE(R.string.home_spot_inside, R.drawable.home_img_spot_interieur_home)
}
