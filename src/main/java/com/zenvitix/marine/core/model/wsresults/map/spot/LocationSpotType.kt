/*
 * Enumerates map spot kinds decoded by Gson from numeric JSON codes, and converts each kind to the
 * database EntityType of the same name.
 */
package com.zenvitix.marine.core.model.wsresults.map.spot

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.core.data.database.models.EntityType

enum class LocationSpotType {
    /**
     * Codes fall from 54 to 48 in declaration order, so a constant's ordinal never equals its JSON
     * code.
     */
    @SerializedName("54")
    DIVING,
    @SerializedName("53")
    FISHING,
    @SerializedName("52")
    ANCHORAGE,
    @SerializedName("51")
    COVE,
    @SerializedName("50")
    BEACH,
    @SerializedName("49")
    BOARDING,
    @SerializedName("48")
    HARBOUR;

    companion object {
        /**
         * Declared as an extension inside the companion, so callers outside the enum must import
         * it to call it on a value; the exhaustive when makes a new constant without a branch a
         * compile error.
         */
        fun LocationSpotType.toEntityType(): EntityType =
                when (this) {
                    LocationSpotType.DIVING -> EntityType.DIVING
                    LocationSpotType.FISHING -> EntityType.FISHING
                    LocationSpotType.ANCHORAGE -> EntityType.ANCHORAGE
                    LocationSpotType.COVE -> EntityType.COVE
                    LocationSpotType.BEACH -> EntityType.BEACH
                    LocationSpotType.BOARDING -> EntityType.BOARDING
                    LocationSpotType.HARBOUR -> EntityType.HARBOUR
                }
    }
}
