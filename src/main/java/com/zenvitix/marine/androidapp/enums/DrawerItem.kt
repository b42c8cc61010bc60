/*
 * Defines the navigation drawer entries in a fixed order, each pairing a title string resource, an
 * icon drawable, a tint color resource and an isSelectable flag.
 */
package com.zenvitix.marine.androidapp.enums

import com.zenvitix.marine.androidapp.R

/**
 * Entries come out of values() in declaration order, so reordering them changes any lookup that
 * relies on ordinals.
 */
enum class DrawerItem(val stringId: Int, val drawableId: Int, val tintColorId: Int, val isSelectable: Boolean) {
    HOME(R.string.navigation_home, R.drawable.ic_menu_home, android.R.color.white, true),
    MAP(R.string.navigation_maps, R.drawable.ic_menu_forcast, android.R.color.white, true),
    /**
     * BULLETIN_SPOT and COASTAL_MAP keep the white tint of the main entries, but unlike their
     * neighbours they carry isSelectable = false.
     */
    BULLETIN_SPOT(R.string.navigation_spot_map, R.drawable.ic_menu_spots, android.R.color.white, false),
    COASTAL_MAP(R.string.navigation_coastal_map, R.drawable.ic_menu_coastal, android.R.color.white, false),
    SEMAPHORE(R.string.navigation_semaphores, R.drawable.ic_menu_semaphores, android.R.color.white, true),
    VIDEO(R.string.navigation_videos, R.drawable.ic_menu_videos, android.R.color.white, true),
    NEWS(R.string.navigation_news, R.drawable.ic_menu_news, android.R.color.white, true),
    TIDES(R.string.tides, R.drawable.home_tide_icon, android.R.color.white, true),
    GRIB_FILES(R.string.navigation_grib_files, R.drawable.home_grib_icon, android.R.color.white, true),
    ACCOUNT(R.string.navigation_account, R.drawable.ic_menu_avatar, android.R.color.white, true),
    SETTINGS(R.string.navigation_settings, R.drawable.ic_menu_settings, android.R.color.white, true),
    /**
     * The last three entries switch to the drawer_separator tint, and all three are
     * non-selectable.
     */
    MAIL_COMPOSER(R.string.navigation_mailomposer, R.drawable.ic_menu_feedback, R.color.drawer_separator, false),
    REDIRECT_APP(R.string.navigation_redirect_app, R.drawable.ic_menu_appstore, R.color.drawer_separator, false),
    INFO(R.string.navigation_info, R.drawable.ic_menu_info, R.color.drawer_separator, false)
}
