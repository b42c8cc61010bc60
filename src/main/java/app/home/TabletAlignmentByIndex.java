/*
 * Maps an integer index to a fixed tablet alignment once, in the constructor, and returns that
 * stored value whenever the provider interface asks: 1 gives CENTER, 2 gives END, and every other
 * index gives TOP.
 */
package app.home;

import app.ui.tablet.TabletAlignment;
import app.ui.tablet.TabletAlignmentProvider;

public final class TabletAlignmentByIndex implements TabletAlignmentProvider {

    public final int index;
    public final TabletAlignment alignment;

    public TabletAlignmentByIndex(int i) {
        this.index = i;
        if (i != 1) {
            alignment = i != 2 ? TabletAlignment.TOP : TabletAlignment.END;
        } else {
            alignment = TabletAlignment.CENTER;
        }
    }

    @Override
    public TabletAlignment getTabletAlignment() {
        switch (this.index) {
            case 0:
                return this.alignment;
            case 1:
                return this.alignment;
            default:
                return this.alignment;
        }
    }

}
