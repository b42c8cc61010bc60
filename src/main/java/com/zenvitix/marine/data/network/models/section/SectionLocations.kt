/*
 * Gson-mapped section holding a list of location entries, typed as Section.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionLocations(@field:SerializedName("locations") val locations: List<SectionLocationsContent>): Section
