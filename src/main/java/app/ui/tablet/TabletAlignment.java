package app.ui.tablet;

/**
 * Where a home section is laid out on a tablet: the top row, or the start, center or end column.
 */
public enum TabletAlignment {
    TOP,
    START,
    CENTER,
    END
}
