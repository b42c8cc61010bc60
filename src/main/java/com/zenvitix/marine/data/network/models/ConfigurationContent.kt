/*
 * Gson model for the remote configuration payload: new-version details, interactive map settings,
 * analytics and feature flags, and video options. Several JSON keys differ from the property names
 * and are mapped through SerializedName.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ConfigurationContent(
    @SerializedName("newVersion")
    val version: ConfigurationVersion?,
    @SerializedName("interactiveMap")
    val interactiveMap: ConfigurationInteractiveMap,
    @SerializedName("analytics_active")
    val isAnalyticsActive: Boolean,
    @SerializedName("analytics_nc_active")
    val isAnalyticsNcActive: Boolean,
    @SerializedName("elnovel_active")
    val isElnovelActive: Boolean,
    @SerializedName("popup_paywall_active")
    val isPopupPaywallActive: Boolean,
    @SerializedName("video")
    val video: ConfigurationVideo?
)
