package com.eldetra.component.map.data.map

/**
 * Environment the map loads its data from
 */
enum class MapEnvironment(val label: String) {
    /**
     * The label, not the enum name, is sent as env in the map options.
     */
    PP("pp"),

    PHL("phl"),

    PROD("prod");

}
