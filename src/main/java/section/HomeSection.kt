package section

import app.ui.tablet.TabletAlignmentProvider
import category.HomeCategoryItem

/**
 * A home section: a title, its card entries and where it goes on a tablet (TabletAlignmentProvider, which the home's
 * section layout draws).
 */
interface HomeSection : TabletAlignmentProvider {
    val items: List<HomeCategoryItem>
    val titleId: Int
}
