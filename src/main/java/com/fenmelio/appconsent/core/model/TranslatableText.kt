package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * One translation of a text: the language code it is written in and the text itself.
 */
@Serializable
data class TranslatableText(
    val language: String,
    val text: String
)
