package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.api.proto.I18NString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A consentable as stored in a [State]. [type] is 0 purpose, 1 feature, 2 special feature,
 * 3 special purpose; [status] and [legintStatus] hold ConsentStatus values.
 */
@Serializable
data class ConsentableReducer(
    val id: Int,
    @SerialName("extra_id") val extraId: String? = null,
    @SerialName("iab_id") val iabId: Int? = null,
    val type: Int = 0,
    val name: I18NString = I18NString(),
    val description: I18NString = I18NString(),
    @SerialName("description_legal") val descriptionLegal: I18NString = I18NString(),
    val status: Int = 0,
    @SerialName("legint_status") val legintStatus: Int = 0
)
