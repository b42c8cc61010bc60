/*
 * Color strings from keys "default" and "dark"; only the dark one may be null.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionColorContent(
    @SerializedName("default") val color: String,
    @SerializedName("dark") val colorDark: String?
)
