/*
 * Lists ad formats, each with a fixed width and height; toString prints height before width and
 * leaves out the constant's name.
 */
package com.zenvitix.advertisingmanager.type

enum class AdvertisingType(val width: Int, val height: Int) {

    /**
     * Only this constant uses -1 for both width and height.
     */
    INTERSTITIAL(-1 , -1),
    INTERSTITIAL_PHONE(320, 480),
    INTERSTITIAL_TABLET(320, 480),
    BANNER_PHONE(320, 50),
    BANNER_LARGE_PHONE(320, 100),
    ADSERVER_PHONE(300, 250),
    SPONSOR_PHONE(386, 186),
    BANNER_TABLET(728, 90),
    ADSERVER_TABLET_VERTICAL(300, 600),
    ADSERVER_TABLET_HORIZONTAL(300, 250),
    SPONSOR_TABLET_VERTICAL(190, 600),
    SPONSOR_TABLET_HORIZONTAL(840, 325);

    override fun toString(): String {
        return "AdvertisingType{height=${height}, width=${width}}"
    }
}
