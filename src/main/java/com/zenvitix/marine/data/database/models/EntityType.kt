/*
 * Lists location types with numeric ids, which are not in declaration order, and maps an id back
 * to its type.
 */
package com.zenvitix.marine.data.database.models

enum class EntityType(val id: Int) {
    UNKNOWN(0),
    CITY(101),
    DEPARTMENT(102),
    REGION(103),
    COUNTRY(104),
    STOP_OVER(105),
    COASTAL_ZONE(115),
    COASTAL_COUNTRY(28),
    SEMAPHORE(133),
    BUOY(134),
    HARBOUR(48),
    BOARDING(49),
    BEACH(50),
    COVE(51),
    ANCHORAGE(52),
    FISHING(53),
    DIVING(54),
    MARINA(56),
    PRIVATE_SPOT(55),
    TIDE_LOCATION(139),
    MARITIME_AREA(119),
    OFFSHORE_AREA(116),
    OPEN_SEA_AREA(146);

    /** The id the web services take as type_entite. */
    fun rawValue(): Int = id

    companion object {
        /**
         * Every id is distinct, so no entry overwrites another here.
         */
        private val map = EntityType.entries.associateBy(EntityType::id)
        /**
         * For example, get(56) gives MARINA, and any unlisted id gives UNKNOWN.
         */
        fun get(id: Int) = map[id] ?: UNKNOWN
    }
}
