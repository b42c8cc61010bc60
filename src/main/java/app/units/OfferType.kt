package app.units

import com.zenvitix.marine.androidapp.R

/**
 * The entries of the home screen's drawer, in drawer order: each has its icon, its label and the
 * text read out for it (the label). NavigationHandler switches on the ordinal, so the order of the
 * constants is the order of its cases. CURRENT_OFFER and NEWS are shown only when enabled,
 * DEBUG_AD_TEST never; a separator is drawn above SECTION_START (the account entry), which opens
 * the second group of entries.
 */
enum class OfferType(val icon: Int, val label: Int, val contentDescription: Int) {
    CURRENT_OFFER(R.drawable.ic_menu_offer, R.string.navigation_paywall, R.string.navigation_paywall),
    DEBUG_AD_TEST(R.drawable.ic_menu_settings, R.string.navigation_ad_test, R.string.navigation_ad_test),
    HOME(R.drawable.ic_menu_home, R.string.navigation_home, R.string.navigation_home),
    INTERACTIVE_MAP(R.drawable.ic_menu_forcast, R.string.navigation_maps, R.string.navigation_maps),
    SPOT_MAP(R.drawable.ic_menu_spots, R.string.navigation_spot_map, R.string.navigation_spot_map),
    COASTAL_MAP(R.drawable.ic_menu_coastal, R.string.navigation_coastal_map, R.string.navigation_coastal_map),
    SEMAPHORES(R.drawable.ic_menu_semaphores, R.string.navigation_semaphores, R.string.navigation_semaphores),
    VIDEOS(R.drawable.ic_menu_videos, R.string.navigation_videos, R.string.navigation_videos),
    NEWS(R.drawable.ic_menu_news, R.string.navigation_news, R.string.navigation_news),
    TIDES(R.drawable.ic_menu_tides, R.string.tides, R.string.tides),
    GRIB_FILES(R.drawable.ic_menu_grib, R.string.navigation_grib_files, R.string.navigation_grib_files),
    SECTION_START(R.drawable.ic_menu_avatar, R.string.navigation_account, R.string.navigation_account),
    SETTINGS(R.drawable.ic_menu_settings, R.string.navigation_settings, R.string.navigation_settings),
    PRIVACY(R.drawable.ic_menu_privacy, R.string.navigation_privacy, R.string.navigation_privacy),
    UNDERSTAND(R.drawable.ic_menu_understand, R.string.navigation_understand, R.string.navigation_understand),
    CONTACT(R.drawable.ic_menu_feedback, R.string.navigation_mailomposer, R.string.navigation_mailomposer),
    RATE_APP(R.drawable.ic_menu_appstore, R.string.navigation_redirect_app, R.string.navigation_redirect_app),
    INFO(R.drawable.ic_menu_info, R.string.navigation_info, R.string.navigation_info);

    /**
     * Whether choosing the entry shows it inside the home screen, so that it becomes the current
     * page: home, semaphores, videos, news, account and settings. The other entries open another
     * screen and leave the page as it is.
     */
    val isSelectable: Boolean
        get() = this == HOME || this == SEMAPHORES || this == VIDEOS || this == NEWS ||
            this == SECTION_START || this == SETTINGS
}
