/*
 * Lists the service cards of the home screen. Each has the title, background, premium flag and
 * optional ratio that the other card enums also have, plus an optional icon drawable. No entry
 * sets a ratio.
 */
package com.zenvitix.marine.androidapp.data.model.home.categories

import com.zenvitix.marine.androidapp.R
import category.ServiceCategoryItem

enum class CategoryItemServices(
    override val titleId: Int,
    override val backgroundId: Int,
    override val isPremium: Boolean = false,
    override val iconId: Int? = null,
    /**
     * Custom card ratio. See [CategoryItemMaps.ratio].
     */
    override val ratio: Float? = null
) : ServiceCategoryItem {

    TIDE(R.string.consulter_les_marees, R.drawable.home_tide_bg, iconId = R.drawable.ic_menu_tides),
    /**
     * BRIEFING is the only premium service card.
     */
    BRIEFING(R.string.home_services_item_briefing, R.drawable.home_briefing_bg, isPremium = true, iconId = R.drawable.ic_briefing),
    /**
     * The download and open variants share their background and icon and differ only in their
     * title string.
     */
    MC_APP_DOWNLOAD(R.string.home_services_item_mc_app_download, R.drawable.vignette_android_mc_app, iconId = R.drawable.ic_mc_app),
    MC_APP_OPEN(R.string.home_services_item_mc_app_open, R.drawable.vignette_android_mc_app, iconId = R.drawable.ic_mc_app),
    /**
     * The bloc marine entries give no icon, so iconId stays null.
     */
    BLOC_MARINE_APP_DOWNLOAD(R.string.home_services_item_bloc_marine_app_download, R.drawable.img_bloc_marine_app),
    BLOC_MARINE_APP_OPEN(R.string.home_services_item_bloc_marine_app_open, R.drawable.img_bloc_marine_app),
    BLOC_MARINE_COLLECTION(R.string.home_services_item_bloc_marine_collection, R.drawable.img_bloc_marine_collection)
}
