/*
 * Section wrapping a single rating object read from the rating key.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionRating(
    @field:SerializedName("rating")
    val rating: SectionRatingContent
): Section
