/*
 * Pairs an advertising zone with the list of providers that may fill it. AdZoneIdentifier maps
 * each named zone to a numeric id string, and fromString turns such an id back into the constant.
 * The configuration itself is a plain holder: the setters store the values as given and the
 * getters return them unchanged.
 */
package com.zenvitix.marine.androidapp.data.model.advertising;

import java.util.List;


public class AdConfiguration {

    /**
     * Each constant carries its zone id string, and toString returns that id instead of the
     * constant name.
     */
    public enum AdZoneIdentifier {
        HomeInterstitial("1"),
        HomeBanner("2"),
        HomeEditor("9"),
        LocalitiesBanner("3"),
        LocalitiesEditor("10"),
        OtherBanner("5"),
        OtherEditor("12"),
        VideoInterstitial("6"),
        BetweenBulletin("13"),
        TideSponso("20"),
        HomeSponso("21");

        private String mZoneId;

        AdZoneIdentifier(String zoneId) {
            mZoneId = zoneId;
        }

        /**
         * Matches against toString, so it takes the id, not the name: "3" gives LocalitiesBanner,
         * while "HomeBanner" throws. A null or unknown text throws IllegalArgumentException.
         */
        public static AdZoneIdentifier fromString(String text) {

            if (text != null) {
                for (AdZoneIdentifier zone : AdZoneIdentifier.values()) {
                    if (text.equalsIgnoreCase(zone.toString())) {
                        return zone;
                    }
                }
            }
            throw new IllegalArgumentException(text + " is not a valid value");
        }

        @Override
        public String toString() {
            return mZoneId;
        }

    }


    /**
     * Stays null until setAdProviders is called.
     */
    private List<AdProvider> mAdProviders;
    private AdZoneIdentifier mAdZoneIdentifier;

    public List<AdProvider> getAdProviders() {
        return mAdProviders;
    }

    public AdZoneIdentifier getAdZoneIdentifier() {
        return mAdZoneIdentifier;
    }

    public void setAdProviders(List<AdProvider> adProviders) {
        mAdProviders = adProviders;
    }

    /**
     * Sets the same field that getAdZoneIdentifier reads.
     */
    public void setAdvertisingSpaceId(AdZoneIdentifier identifier) {
        mAdZoneIdentifier = identifier;
    }
}
