package section

import app.ui.tablet.TabletAlignment
import category.HomeCategoryItem

/**
 * A home section: a title, its card entries and where it goes on a tablet.
 */
interface HomeSection {
    val items: List<HomeCategoryItem>
    val titleId: Int
    val tabletAlignment: TabletAlignment
}
