package com.fenmelio.appconsent.core.model

/**
 * Status of a consent as stored in the reducer state ([value]) and shown to the user.
 */
enum class ConsentStatus(val value: Int) {
    UNDEFINED(-1),
    PENDING(0),
    ALLOWED(1),
    DISALLOWED(2),
    MIXED(3);

    companion object {
        /** Status stored under [value]; an unknown value gives [UNDEFINED]. */
        @JvmStatic
        fun getConsentStatus(value: Int?): ConsentStatus =
            entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
