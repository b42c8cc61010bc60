/*
 * Exposes one shared Spacing instance created when the class loads.
 */
package app.ui.localization;

public abstract class SpacingDefaults {
    public static final Spacing defaultSpacing = new Spacing();
}
