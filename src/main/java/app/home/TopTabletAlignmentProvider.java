/*
 * Supplies the fixed alignment TabletAlignment.TOP to any code that asks this
 * TabletAlignmentProvider for one.
 */
package app.home;

import app.ui.tablet.TabletAlignment;
import app.ui.tablet.TabletAlignmentProvider;

public final class TopTabletAlignmentProvider implements TabletAlignmentProvider {
    public final TabletAlignment alignment = TabletAlignment.TOP;

    @Override
    public final TabletAlignment getTabletAlignment() {
        return alignment;
    }
}
