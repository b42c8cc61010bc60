/*
 * Groups home category items into the maps section, with a fixed title string and the tablet
 * alignment given at construction.
 */
package com.zenvitix.marine.androidapp.data.model.home.sections

import app.ui.tablet.TabletAlignment
import com.zenvitix.marine.androidapp.R
import section.HomeSection
import category.HomeCategoryItem

class MapSectionCategory(
    override val items: List<HomeCategoryItem>,
    private val tabletAlignment: TabletAlignment
) : HomeSection {
    override fun getTabletAlignment(): TabletAlignment = tabletAlignment
    override val titleId = R.string.home_header_maps
}
