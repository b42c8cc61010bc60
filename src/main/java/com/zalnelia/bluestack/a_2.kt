package com.zalnelia.bluestack

/**
 * The load state of a BlueStack ad (BannerView.adState, the rewarded ad's adState): nothing asked
 * for yet, a load under way, or an ad loaded and ready to show.
 */
enum class a_2 {
    NONE,
    LOADING,
    LOADED
}
