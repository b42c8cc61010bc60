package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as b_2

/**
 * The contacts list itself is nullable, unlike SectionArticles.articles; check before iterating.
 */
data class SectionContact(
    @b_2("contacts") val contacts: List<SectionContactContent>?
) : Section
