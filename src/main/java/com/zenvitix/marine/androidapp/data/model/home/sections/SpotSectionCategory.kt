package com.zenvitix.marine.androidapp.data.model.home.sections

import app.ui.tablet.TabletAlignment
import app.ui.tablet.TabletAlignmentProvider
import com.zenvitix.marine.androidapp.R
import spot.SpotCategoryItem

/**
 * Not a HomeSection: only tabletAlignment overrides; items and titleId are plain members.
 */
class SpotSectionCategory(
    val items: List<SpotCategoryItem>,
    private val tabletAlignment: TabletAlignment
) : TabletAlignmentProvider {
    // TabletAlignmentProvider is a Java interface: its getter is overridden as a function
    override fun getTabletAlignment(): TabletAlignment = tabletAlignment
    val titleId = R.string.home_header_spots
}
