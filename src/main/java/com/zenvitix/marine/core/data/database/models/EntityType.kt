/*
 * Lists entity types with their numeric ids; EntityType[id] looks the id up in a map built once,
 * so EntityType[115] gives COASTAL_ZONE and an unlisted id gives null.
 */
package com.zenvitix.marine.core.data.database.models

enum class EntityType(val id: Int) {
    UNKNOWN(0),
    CITY(101),
    DEPARTMENT(102),
    REGION(103),
    COUNTRY(104),
    STOP_OVER(105),
    COASTAL_ZONE(115),
    COASTAL_COUNTRY(28),
    SEMAPHORE(140),
    BUOY(141),
    HARBOUR(48),
    BOARDING(49),
    BEACH(50),
    COVE(51),
    ANCHORAGE(52),
    FISHING(53),
    DIVING(54),
    PRIVATE_SPOT(55),
    TIDE_LOCATION(139),
    MARITIME_AREA(119),
    OFFSHORE_AREA(116),
    OPEN_SEA_AREA(146);

    companion object {
        private val map = values().associateBy { it.id }

        operator fun get(id: Int) = map[id]
    }
}
