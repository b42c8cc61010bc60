/*
 * Footer model holding the "html" string exactly as received.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionFooterContent(
    @SerializedName("html") val html: String
)
