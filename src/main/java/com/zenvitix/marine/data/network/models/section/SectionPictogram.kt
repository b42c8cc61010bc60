/*
 * Pictogram section whose pictogram list is declared non-null, while its header may be absent from
 * the JSON.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionPictogram(
    @field:SerializedName("header")
    val header: SectionHeaderContent?,
    @field:SerializedName("pictograms")
    val pictograms: List<SectionPictogramContent>
): Section
