/*
 * Enumerates the kinds of place a stored entry can be, each pairing a numeric id with a text
 * reference, and maps each kind to a Group. Both lookups scan the constants in declaration order
 * and return UNKNOWN when nothing matches.
 */
package com.zenvitix.marine.data.database.model

enum class EntityType(val id: Int, val reference: String) {

    /**
     * UNKNOWN is the fallback for both get overloads.
     */
    UNKNOWN(0, ""),

    CITY(101, "cities"),
    DEPARTMENT(102, "subregions"),
    REGION(103, "regions"),
    COUNTRY(104, "countries"),
    STOP_OVER(105, "continents"),
    COASTAL_ZONE(115, "inshore_areas"),
    SEMAPHORE(133, "observation_stations"),
    BUOY(134, "marine_observation_stations"),

    HARBOUR(48, "mc_harbours"),
    BOARDING(49, "boardsport_spots"),
    BEACH(50, "beaches"),
    COVE(51, "creeks"),
    ANCHORAGE(52, "mc_anchorages"),
    FISHING(53, "fishing_spots"),
    DIVING(54, "diving_spots"),
    MARINA(56, "mc_marinas"),
    /**
     * Ids and references are all distinct, so each lookup matches at most one constant whatever
     * the declaration order.
     */
    PRIVATE_SPOT(55, "private_spots"),

    TIDE_LOCATION(139, "tide_locations"),

    MARITIME_AREA(119, "maritime_areas"),
    OFFSHORE_AREA(116, "offshore_areas"),
    OPEN_SEA_AREA(146, "open_sea_areas");

    /** What the home screen can open for a favourite of this type (StartupCoroutine). */
    enum class Group { UNKOWN, PORT, TIDE, TOWN, NOT_USED, AFFILIATE_STATION, ENGLISH_STATION, STATION, BUOY, SEMAPHORE, FORECAST_ZONE, SPOT, WEBPAGE }

    /** Spots open their forecast, the coastal zone its zone, buoys and semaphores their station; offshore and open-sea areas open the website page. */
    val group: Group
        get() = when (this) {
            UNKNOWN -> Group.UNKOWN
            CITY -> Group.TOWN
            // The when has no else branch, so adding a constant without mapping it here fails to
            // compile.
            DEPARTMENT, REGION, COUNTRY, STOP_OVER -> Group.NOT_USED
            COASTAL_ZONE -> Group.FORECAST_ZONE
            SEMAPHORE -> Group.SEMAPHORE
            BUOY -> Group.BUOY
            MARINA -> Group.PORT
            HARBOUR, BOARDING, BEACH, COVE, ANCHORAGE, FISHING, DIVING, PRIVATE_SPOT -> Group.SPOT
            TIDE_LOCATION -> Group.TIDE
            MARITIME_AREA, OFFSHORE_AREA, OPEN_SEA_AREA -> Group.WEBPAGE
        }

    companion object {
        /**
         * Example: get(134) gives BUOY, whose group is BUOY; get(999) gives UNKNOWN.
         */
        fun get(id: Int): EntityType {
            return entries.firstOrNull { it.id == id } ?: UNKNOWN
        }

        /**
         * Matching is exact and case-sensitive: get("beaches") gives BEACH, get("Beaches") gives
         * UNKNOWN.
         */
        fun get(reference: String): EntityType {
            return entries.firstOrNull { it.reference == reference } ?: UNKNOWN
        }
    }

}
