package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable

/**
 * A category of personal data of the vendor list (a vendor's data declaration names it by [id]).
 */
@Serializable
data class DataCategory(
    val id: Int,
    val name: I18NString = I18NString(),
    val description: I18NString = I18NString()
)
