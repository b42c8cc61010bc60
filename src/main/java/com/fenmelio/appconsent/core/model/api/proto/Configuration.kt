package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Display configuration of the notice: colors and images by key, texts by key in every language.
 */
@Serializable
data class Configuration(
    val texts: Map<String, I18NString> = mapOf(),
    val colors: Map<String, String> = mapOf(),
    val images: Map<String, String> = mapOf(),
    @SerialName("use_success_screen") val useSuccessScreen: Boolean = false,
    @SerialName("cta_layout") val ctaLayout: Int = 0
)
