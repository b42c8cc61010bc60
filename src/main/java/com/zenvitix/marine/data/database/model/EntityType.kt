package com.zenvitix.marine.data.database.model

/**
 * The ids do not follow declaration order. Both lookups scan every entry.
 */
enum class EntityType(val id: Int, val reference: String) {

    /**
     * Both get overloads fall back to this when no entry matches.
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
    PRIVATE_SPOT(55, "private_spots"),

    TIDE_LOCATION(139, "tide_locations"),

    MARITIME_AREA(119, "maritime_areas"),
    OFFSHORE_AREA(116, "offshore_areas"),
    OPEN_SEA_AREA(146, "open_sea_areas");

    companion object {
        fun get(id: Int): EntityType {
            // Ids and references are unique, so firstOrNull finds at most one match.
            return entries.firstOrNull { it.id == id } ?: UNKNOWN
        }

        fun get(reference: String): EntityType {
            return entries.firstOrNull { it.reference == reference } ?: UNKNOWN
        }
    }

}
