package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable

/**
 * A text in several languages: language code to text.
 */
@Serializable
data class I18NString(
    val values: Map<String, String> = mapOf()
)
