package ui.config;

/**
 * Settings handed to the divider drawables (ui.drawable); they keep it in BaseDivider.config and read
 * nothing from it yet.
 */
public final class DrawableConfig {
}
