package com.zalnelia.bluestack.banner

/**
 * What a BannerView reports to its owner: a banner loaded or refreshed, a load or refresh that
 * failed, and a click on the banner.
 */
interface BannerViewListener {
    fun onAdLoaded()

    fun onAdFailToLoad(exception: Exception)

    fun onAdRefresh()

    fun onAdFailToRefresh(exception: Exception)

    fun onAdClick()
}
