package app.ui.tablet;

/**
 * Where a home section sits in the tablet layout: pinned on top, or in the start, center or end column.
 */
public enum TabletAlignment {
    TOP,
    START,
    CENTER,
    END
}
