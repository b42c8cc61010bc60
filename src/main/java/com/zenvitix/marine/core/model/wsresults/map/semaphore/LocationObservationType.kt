/*
 * Gson enum of observation kinds, read from numeric type codes.
 */
package com.zenvitix.marine.core.model.wsresults.map.semaphore

import com.google.gson.annotations.SerializedName

enum class LocationObservationType {
    @SerializedName("140")
    SEMAPHORE,
    @SerializedName("141")
    BUOY
}
