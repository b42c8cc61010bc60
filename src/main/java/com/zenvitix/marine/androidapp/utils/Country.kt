/*
 * Lists the supported countries, each carrying a fixed LatLng; LocaleUtils chooses one from the
 * device language.
 */
package com.zenvitix.marine.androidapp.utils

import com.eldetra.component.map.data.network.model.parameters.LatLng

enum class Country(val coordinates: LatLng) {
    FRENCH(LatLng(46.98, 2.5)),
    ITALIAN(LatLng(42.229, 12.568)),
    SPANISH(LatLng(40.313, -2.593)),
    ENGLISH(LatLng(55.0, -3.955)),
    PORTUGUESE(LatLng(42.328, -7.167)),
    GERMAN(LatLng(51.164, 10.454))
}
