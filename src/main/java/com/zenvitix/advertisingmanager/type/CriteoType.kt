/*
 * Maps each ad placement to a pair of Criteo slot names, one for smartphones and one for tablets,
 * so callers pick the name that fits the device.
 */
package com.zenvitix.advertisingmanager.type

/**
 * Both properties are var, so assigning one changes it for every reader of that constant for the
 * rest of the process, since enum constants are single shared instances.
 */
enum class CriteoType (var smartphoneID: String, var tabletteID: String) {
    ACCUEIL_HP_BANNIERE("acmeweather.app_smartphone_android_accueil_HP_banniere", "acmeweather.app_tablette_android_HP_banniere"),
    ACCUEIL_HP_PAVE("acmeweather.app_smartphone_android_accueil_HP_pave", "acmeweather.app_tablette_android_HP_Pave"),
    DIVERS_RG_BANNIERE("acmeweather.app_smartphone_android_divers_RG_banniere", "acmeweather.app_tablette_android_divers_RG_banniere"),
    DIVERS_RG_PAVE("acmeweather.app_smartphone_android_divers_RG_pave", "acmeweather.app_tablette_android_divers_RG_Pave"),
    LOCALITE_RG_BANNIERE("acmeweather.app_smartphone_android_localite_RG_banniere", "acmeweather.app_tablette_android_localite_RG_banniere"),
    LOCALITE_RG_PAVE("acmeweather.app_smartphone_android_localite_RG_pave", "acmeweather.app_tablette_android_localite_RG_Pave"),
    OUVERTURE_HP_INTERSTITIEL("acmeweather.app_smartphone_android_ouverture_HP_interstitiel", "acmeweather.app_tablette_android_ouverture_HP_interstitiel"),
    /**
     * The last three constants use slot names under a different app prefix from the constants
     * above.
     */
    METEOMARINE_INTERSTITIEL("acmesea.app_smartphone_android_divers_rg_interstitiel", "acmesea.app_tablette_android_divers_rg_interstitiel"),
    METEOMARINE_BANNER("acmesea.app_smartphone_android_divers_rg_banniere", "acmesea.app_tablette_android_divers_rg_banniere"),
    METEOMARINE_PAVE("acmesea.app_smartphone_android_divers_rg_pave", "acmesea.app_tablette_android_divers_rg_pave"),
}
