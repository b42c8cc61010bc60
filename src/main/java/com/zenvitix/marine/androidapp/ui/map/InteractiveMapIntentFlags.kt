package com.zenvitix.marine.androidapp.ui.map

/*
 * The two intent flags InteractiveMapActivity reads lazily (showAds, showWeather) and passes to the
 * view model's configuration load. They read the extras the map's callers write
 * (BulletinEntryHandler, AppUtils.createMapIntent), as app.map.MapActivityAction modes 0 and 1 do.
 */

/** True when the map was opened from a live bulletin (extra EXTRA_FROM_BULLETIN_LIVE); false without it. */
fun InteractiveMapActivity.isAdsVisible(): Boolean =
    intent.getBooleanExtra("EXTRA_FROM_BULLETIN_LIVE", false)

/** True only when the EXTRA_KEY_PARAMETERS list exists and holds parameter 1001; a missing list gives false. */
fun InteractiveMapActivity.isWeatherVisible(): Boolean =
    intent.getIntegerArrayListExtra("EXTRA_KEY_PARAMETERS")?.contains(1001) == true
