package com.zenvitix.advertisingmanager

/**
 * Configuration object for SDK keys.
 * This MUST be passed to the AdvertisingManager.Builder by the client application.
 *
 */
data class AdSdkIdConfiguration (
    val bluestackSdkKey: String?,
    val prebidAmazonKey: String?,
    val prebidNexx360Key: String?
)
