/*
 * Gives each slot kind a nameID plus separate smartphone and tablet IDs; all three are vars, so
 * reassigning one changes it for every user of that constant.
 */
package com.zenvitix.advertisingmanager.type

enum class XandrPrebidType(var nameID: String, var smartphoneID: String, var tabletteID: String) {
    INTERSTITIAL("weatherapp.app_smartphone_android_Prebid_ouverture_HP_interstitiel", "XANDR_INTERSTITIAL_SMARTPHONE_ID", "XANDR_INTERSTITIAL_TABLET_ID"),
    BANNER("weatherapp.app_smartphone_android_Prebid_banniere", "XANDR_BANNER_SMARTPHONE_ID", "XANDR_BANNER_TABLET_ID"),
    PAVE("weatherapp.app_smartphone_android_Prebid_pave", "XANDR_PAVE_SMARTPHONE_ID", "XANDR_PAVE_TABLET_ID")
}
