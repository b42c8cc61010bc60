/*
 * Contact section whose "contacts" list may itself be null, not just empty.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionContact(
    @SerializedName("contacts") val contacts: List<SectionContactContent>?
) : Section
