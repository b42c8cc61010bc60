/*
 * Holds the display switches and unit choices carried by a forecast, with hashCode and toString
 * replaced so that both include two fields the class does not declare. The observation map entry
 * is always treated as false and custom wordings as null. equals stays the generated one over the
 * ten declared properties, and because the added terms are constants, equal objects still hash
 * alike.
 */
package weather

data class Configuration2(
    val showComparator: Boolean,
    val showLive: Boolean,
    val showNotificationEntry: Boolean,
    val showPelneTroEntry: Boolean,
    val showNews: Boolean,
    val showInteractiveMapEntry: Boolean,
    val showPoiMapEntry: Boolean,
    val showSpotComparatorEntry: Boolean,
    val showBlocMarineAppEntry: Boolean,
    val unitDisplay: UnitDisplayConfiguration
) {
    /**
     * Uses the usual 31-multiplier hash over the fields in declaration order, with the fixed false
     * term inserted between showInteractiveMapEntry and showPoiMapEntry.
     */
    override fun hashCode(): Int {
        var result = showComparator.hashCode()
        result = result * 31 + showLive.hashCode()
        result = result * 31 + showNotificationEntry.hashCode()
        result = result * 31 + showPelneTroEntry.hashCode()
        result = result * 31 + showNews.hashCode()
        result = result * 31 + showInteractiveMapEntry.hashCode()
        // The observation map entry is always hidden
        result = result * 31 + false.hashCode()
        result = result * 31 + showPoiMapEntry.hashCode()
        result = result * 31 + showSpotComparatorEntry.hashCode()
        result = result * 31 + showBlocMarineAppEntry.hashCode()
        result = result * 31 + unitDisplay.hashCode()
        // There are never custom wordings
        return result * 31
    }

    /**
     * Printed under the name Configuration, with the two fixed fields in their places.
     */
    override fun toString(): String =
        "Configuration(showComparator=$showComparator, showLive=$showLive, " +
                "showNotificationEntry=$showNotificationEntry, showPelneTroEntry=$showPelneTroEntry, " +
                "showNews=$showNews, showInteractiveMapEntry=$showInteractiveMapEntry, " +
                "showObservationMapEntry=false, showPoiMapEntry=$showPoiMapEntry, " +
                "showSpotComparatorEntry=$showSpotComparatorEntry, showBlocMarineAppEntry=$showBlocMarineAppEntry, " +
                "unitDisplay=$unitDisplay, customWordings=null)"
}
