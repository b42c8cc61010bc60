package com.fenmelio.appconsent.core.model

/**
 * Kind of a consentable; the EXTRA_ kinds are the ones without an IAB id.
 */
enum class ConsentableType {
    PURPOSE,
    FEATURE,
    SPECIAL_FEATURE,
    SPECIAL_PURPOSE,
    EXTRA_PURPOSE,
    EXTRA_FEATURE,
    EXTRA_SPECIAL_FEATURE,
    EXTRA_SPECIAL_PURPOSE,
    UNKNOWN
}
