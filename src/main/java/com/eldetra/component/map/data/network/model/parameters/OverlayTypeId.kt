/*
 * Lists five overlay kinds. Gson matches JSON values to constants by the names "1" through "5",
 * and each constant also carries that same number as its id.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

enum class OverlayTypeId(val id: Int) {
    @SerializedName("1")
    COLORS(1),
    
    @SerializedName("2")
    PARTICLES(2),
    
    @SerializedName("3")
    ARROWS(3),
    
    @SerializedName("4")
    BARBS(4),
    
    @SerializedName("5")
    ISOBARS(5),
}
