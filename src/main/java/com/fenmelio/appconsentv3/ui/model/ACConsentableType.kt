package com.fenmelio.appconsentv3.ui.model

/**
 * Kind of consentable asked about through the public API.
 */
enum class ACConsentableType {
    PURPOSE
}
