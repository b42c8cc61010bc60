/*
 * Implemented by anything that can report a TabletAlignment through getTabletAlignment.
 */
package app.ui.tablet;

public interface TabletAlignmentProvider {
    TabletAlignment getTabletAlignment();
}
