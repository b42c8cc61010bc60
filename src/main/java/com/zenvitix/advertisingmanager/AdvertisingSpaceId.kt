/*
 * Defines each ad slot the app can request, giving each one a numeric index, the ad type to use on
 * a phone and on a tablet, and a flag for slots that accept more than one size. The entries fall
 * into three blocks with separate index ranges: plain indices below 100, indices from 1001 and
 * indices from 10001. findByIndex reads AdvertisingManager.appName, adds that block's offset to
 * the raw slot number, and then scans for a match. Any other app name makes every lookup return
 * null.
 */
package com.zenvitix.advertisingmanager

import com.zenvitix.advertisingmanager.type.AdvertisingType
import com.zenvitix.advertisingmanager.type.AdvertisingType.*
import kotlin.jvm.JvmStatic

/**
 * findByIndex compares index against the raw slot number plus the app's offset.
 * advertisingTypePhone and advertisingTypeTablet give the ad type for each device kind, and some
 * entries set both to the same type.
 */
enum class AdvertisingSpaceId(
    val index: Int,
    val advertisingTypePhone: AdvertisingType,
    val advertisingTypeTablet: AdvertisingType,
    val multipleSizes: Boolean
) {

    // FOR LCM
    SPLASH_SCREEN(1, INTERSTITIAL_PHONE, INTERSTITIAL_TABLET, false),
    /**
     * Indices in this block are neither in order nor contiguous. findByIndex scans every entry, so
     * declaration order does not matter. Each index must stay unique, because a duplicate would
     * always resolve to the first one declared.
     */
    BANNER_HOME_TOP(2, BANNER_PHONE, BANNER_TABLET, false),
    BANNER_HOME_SPONSOR(3, SPONSOR_PHONE, SPONSOR_TABLET_VERTICAL, false),
    BANNER_HOME(4, ADSERVER_PHONE, ADSERVER_TABLET_VERTICAL, false),
    BANNER_COMPARATOR(80, BANNER_PHONE, BANNER_TABLET, false),

    BANNER_LOCALITY_CAROUSEL(10, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_LOCALITY_SPONSOR_LAST(11, SPONSOR_PHONE, SPONSOR_TABLET_VERTICAL,false),
    BANNER_LOCALITY_SPONSOR(12, ADSERVER_PHONE, ADSERVER_TABLET_VERTICAL,false),
    /**
     * This locality interstitial, like the map-forecast one, uses the single INTERSTITIAL type on
     * both devices instead of the phone and tablet variants that SPLASH_SCREEN uses.
     */
    BANNER_LOCALITY_INTERSTITIAL(13, INTERSTITIAL, INTERSTITIAL,false),

    BANNER_LIVE_SPONSOR(17, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_LIVE_ADSERVER(18, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),

    BANNER_DETAILS_BANNER(14, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_DETAILS_SPONSOR(15,SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_COMPARATOR_SPONSOR(23, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_DETAILS_SPONSOR_2(24, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_DETAILS_SPONSOR_FOOTER(25, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_DETAILS_ADSERVER(16, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),

    BANNER_HOME_MAPS_TOP(30, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_HOME_MAPS_SPONSOR(31,SPONSOR_PHONE, SPONSOR_TABLET_VERTICAL, false),
    BANNER_MAPS_HOME(32, ADSERVER_PHONE, ADSERVER_TABLET_VERTICAL, false),

    BANNER_HOME_VIDEO_TOP(40, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_HOME_VIDEO_SPONSOR(41, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_VIDEO_HOME(42, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),

    BANNER_HOME_RADAR_TOP(50, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_HOME_RADAR_SPONSOR(51, SPONSOR_PHONE, SPONSOR_TABLET_VERTICAL, false),
    BANNER_RADAR_HOME(52, ADSERVER_PHONE, ADSERVER_TABLET_VERTICAL, false),

    BANNER_HOME_NEWS_TOP(60, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_HOME_NEWS_SPONSOR(61, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_NEWS_HOME(62, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),

    BANNER_HOME_REPORTER_TOP(70, BANNER_PHONE, BANNER_TABLET,false),
    BANNER_HOME_REPORTER_SPONSOR(71,SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_REPORTER_HOME(72, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),

    BANNER_ALERT_POPUP_ADSERVER(90,ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_ALERT_POPUP_SPONSO(91, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_ALERT_ADSERVER(19, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_ALERT_SPONSO(20, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),

    BANNER_MAP_FORECAST_INTERSTITIAL(33, INTERSTITIAL, INTERSTITIAL, false),
    BANNER_MAP_FORECAST_BANNER(34, BANNER_PHONE, BANNER_TABLET, false),

    /**
     * The preroll slots use the horizontal tablet ad-server type for phones as well.
     */
    BANNER_VIDEO_PREROLL(43, ADSERVER_TABLET_HORIZONTAL, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_VIDEO_ADSERVER(44, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_VIDEO_SPONSO(45, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_OBSERVATION_TOP_BANNER(53, BANNER_PHONE, BANNER_TABLET, false),

    BANNER_NEWS_PREROLL(63, ADSERVER_TABLET_HORIZONTAL, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_NEWS_ADSERVER(64, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_NEWS_SPONSO(65, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_NEWS_SPONSO_FOOTER(66, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),

    BANNER_REPORTER_TOP_BANNER(73, BANNER_PHONE, BANNER_TABLET, false),
    BANNER_REPORTER_ADSERVER(74, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL, false),
    BANNER_REPORTER_SPONSO(75, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL, false),
    BANNER_REPORTER_MOSAIQUE(76, BANNER_PHONE, BANNER_TABLET, false),
    BANNER_REPORTER_MAP(77, BANNER_PHONE, BANNER_TABLET,false),

    BANNER_DETAILS_PREROLL(83, ADSERVER_TABLET_HORIZONTAL, ADSERVER_TABLET_HORIZONTAL, false),

    // FOR MCM
    METEOMARINE_INTERSTITIEL(1001, INTERSTITIAL_PHONE, INTERSTITIAL_TABLET,false),
    /**
     * Each index here is 1000 plus the slot number the caller passes, so an MCM lookup for 2
     * becomes 1002 and returns this entry.
     */
    METEOMARINE_BANNER_2(1002, BANNER_PHONE, BANNER_TABLET,false),
    /**
     * This is the only entry whose multipleSizes is true.
     */
    METEOMARINE_BANNER_3(1003, BANNER_PHONE, BANNER_TABLET,true),
    METEOMARINE_BANNER_5(1005, BANNER_PHONE, BANNER_TABLET,false),
    METEOMARINE_PAVE_9(1009, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false),
    METEOMARINE_PAVE_10(1010, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false),
    METEOMARINE_PAVE_12(1012, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false),
    METEOMARINE_SPONSO_13(1013, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL,false),
    METEOMARINE_SPONSO_20(1020, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL,false),
    METEOMARINE_SPONSO_21(1021, SPONSOR_PHONE, SPONSOR_TABLET_HORIZONTAL,false),

    // FOR BM
    BLOCMARINE_INTERSTITIEL(10001, INTERSTITIAL_PHONE, INTERSTITIAL_TABLET,false),
    /**
     * Each index is 10000 plus the caller's slot number, so a BM lookup for 10 resolves to 10010,
     * BLOCMARINE_BANNER_10.
     */
    BLOCMARINE_BANNER_2(10002, BANNER_PHONE, BANNER_TABLET,false),
    BLOCMARINE_BANNER_10(10010, BANNER_PHONE, BANNER_TABLET,false),
    BLOCMARINE_PAVE_11(10011, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false),
    BLOCMARINE_BANNER_20(10020, BANNER_PHONE, BANNER_TABLET,false),
    BLOCMARINE_PAVE_21(10021, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false),
    BLOCMARINE_BANNER_30(10030, BANNER_PHONE, BANNER_TABLET,false),
    BLOCMARINE_PAVE_31(10031, ADSERVER_PHONE, ADSERVER_TABLET_HORIZONTAL,false);


    /**
     * The text includes the index and both ad types but leaves out the entry name and
     * multipleSizes.
     */
    override fun toString(): String {
        return "AdvertisingSpaceId{advertisingTypePhone=$advertisingTypePhone, index=$index, advertisingTypeTablet=$advertisingTypeTablet}"
    }

    companion object {

        @JvmStatic
        fun findByIndex(index: Int): AdvertisingSpaceId? {
            if (AdvertisingManager.appName.equals("LCM")) {
                for (advSpaceId in values()) {
                    if (advSpaceId.index == index) {
                        return advSpaceId
                    }
                }
                return null
            } else if (AdvertisingManager.appName.equals("MCM")) {
                for (advSpaceId in values()) {
                    // For example, index 9 becomes 1009 and matches METEOMARINE_PAVE_9. Index 4
                    // becomes 1004, which no entry has, so the loop ends and null is returned.
                    if (advSpaceId.index == index + 1000) {
                        return advSpaceId
                    }
                }
                return null
            } else if (AdvertisingManager.appName.equals("BM")) {
                for (advSpaceId in values()) {
                    // For example, index 31 becomes 10031 and matches BLOCMARINE_PAVE_31.
                    if (advSpaceId.index == index + 10000) {
                        return advSpaceId
                    }
                }
                return null
            }
            // Reached when appName is none of LCM, MCM or BM, whatever the index.
            return null
        }
    }

}
