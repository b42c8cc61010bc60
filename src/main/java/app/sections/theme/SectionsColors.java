/*
 * Exposes four section colours as packed Compose colour longs.
 */
package app.sections.theme;

public interface SectionsColors {
    long mediaExpandBackgroundColor();

    long pagerIndicatorActiveColor();

    long mediaExpandArrowsColor();

    long contactItemColor();
}
