package com.fenmelio.appconsent.core.model.api

/**
 * Data about the user the app shares through the data exchange, sent as key/value pairs
 * (see [toMap]); null values are left out.
 */
data class XChangeUserData(
    val email: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val extras: Map<String, String> = emptyMap()
) {
    fun toMap(): Map<String, String> {
        val values = linkedMapOf(
            "email" to email, "phone" to phone, "first_name" to firstName, "last_name" to lastName,
            "gender" to gender, "birth_date" to birthDate, "zip_code" to zipCode, "city" to city,
            "country" to country
        )
        return values.filterValues { it != null }.mapValues { it.value!! } + extras
    }
}
