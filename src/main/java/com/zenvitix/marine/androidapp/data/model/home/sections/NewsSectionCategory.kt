/*
 * Groups cards into the home news section with a fixed title. Unlike the map and service sections,
 * it accepts only CategoryItemNews entries.
 */
package com.zenvitix.marine.androidapp.data.model.home.sections

import app.ui.tablet.TabletAlignment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import section.HomeSection

class NewsSectionCategory(
    override val items: List<CategoryItemNews>,
    private val tabletAlignment: TabletAlignment
) : HomeSection {
    override fun getTabletAlignment(): TabletAlignment = tabletAlignment
    override val titleId = R.string.news
}
