/*
 * Maps a user's account profile from JSON: names, pseudo, main address, opt-in id lists and
 * newsletter flags.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

 /**
  * Gson reads id from either id or user_id, and email from mail or email, so both reply shapes
  * fill the same property; if both keys appear, the last one read wins. The JSON must match the
  * serialized keys, not the property names, e.g. main_adress_city fills mainAddressCity. Only
  * civilityId, id, email and newsletter are declared non-null.
  */
 data class User(
    @SerializedName("civilite_id")
    val civilityId: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("complete_name")
    val completeName: String?,
    @SerializedName("pseudo")
    val pseudo: String?,
    @SerializedName("show_name")
    val showPseudo: Boolean?,
    @SerializedName("main_adress_adress") val mainAddressAddress: String?,
    @SerializedName("main_adress_additional_address") val mainAddressAdditionalAddress: String?,
    @SerializedName("main_adress_postal_code") val mainAddressPostalCode: String?,
    @SerializedName("main_adress_city") val mainAddressCity: String?,
    @SerializedName("main_adress_country_id") val mainAddressCountryId: Int?,
    @SerializedName("main_adress_phone") val mainAddressPhone: String?,
    @SerializedName("list_optin") val listOptIn: List<Int>?,
    @SerializedName("list_optin_partners") val listOptInPartner: List<Int>?,
    @SerializedName("id", alternate = ["user_id"])
    val id: String,
    @SerializedName("mail", alternate = ["email"])
    val email: String,
    @SerializedName("newsletter")
    val newsletter: Boolean,
    @SerializedName("opt_inout")
    var optInout: Boolean?
)
