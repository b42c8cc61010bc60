/*
 * Maps three slot kinds to an amazonID string that can be reassigned.
 */
package com.zenvitix.advertisingmanager.type

enum class AmazonType(var amazonID: String) {

    INTERSTITIAL("AMAZON_INTERSTITIAL_SLOT_UUID"),
    BANNER("AMAZON_BANNER_SLOT_UUID"),
    PAVE("AMAZON_PAVE_SLOT_UUID")
}
