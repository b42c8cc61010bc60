// Stand-in for the consent SDK v3's consentable kinds with their stored values (AppConsent v3, not served by any
// registry): the kinds its ApiConsentMapper reads. The values are the stored State's (core ConsentableReducer.type).
package com.fenmelio.appconsentv3.core.model.api.proto

enum class ConsentableType(val value: Int) {
    PURPOSE(0),
    SPECIAL_FEATURE(2),
}
