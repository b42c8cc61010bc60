package ui.theme;

public abstract class ThemeDimens {
    public static final float panelWidth = 400;
    public static final float padding = 10;
    /**
     * (400 - 10) / 2 = 195.
     */
    public static final float panelOffset = (panelWidth - padding) / 2;
    public static final float iconSize = 50;
}
