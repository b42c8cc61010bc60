package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.api.proto.I18NString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A stack as stored in a [State]: the ids of the consentables it groups and its statuses.
 */
@Serializable
data class StackReducer(
    val id: Int,
    val name: I18NString = I18NString(),
    val description: I18NString = I18NString(),
    val consentables: List<Int> = emptyList(),
    val status: Int = 0,
    @SerialName("legint_status") val legintStatus: Int = 0
)
