/*
 * Groups the list of ad providers with the zone they serve, and maps each zone to the numeric
 * string id that identifies it. Lookups go from that id back to the zone through fromString.
 */
package com.zenvitix.marine.core.model.advertising;

import java.util.List;

public class AdConfiguration {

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
     * Stores the value that getAdZoneIdentifier returns.
     */
    public void setAdvertisingSpaceId(AdZoneIdentifier adZoneIdentifier) {
        mAdZoneIdentifier = adZoneIdentifier;
    }

    /**
     * Each zone carries its own numeric id string. Ids are not consecutive (1, 2, 9, 3, 10, ...),
     * so they cannot be derived from the constant order.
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
         * Matches against toString(), which returns the id rather than the constant name. So "2"
         * gives HomeBanner, while "HomeBanner" throws. A null value skips the loop and throws with
         * the message "null is not a valid value".
         */
        public static AdZoneIdentifier fromString(String value) {
            if (value != null) {
                for (AdZoneIdentifier identifier : AdZoneIdentifier.values()) {
                    if (value.equalsIgnoreCase(identifier.toString())) {
                        return identifier;
                    }
                }
            }
            throw new IllegalArgumentException(String.format("%s is not a valid value", value));
        }

        @Override
        public String toString() {
            return mZoneId;
        }
    }
}
