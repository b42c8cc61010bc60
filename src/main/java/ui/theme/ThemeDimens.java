package ui.theme;

public abstract class ThemeDimens {
    public static final float panelWidth = 400;
    public static final float padding = 10;
    /**
     * (400 - 10) / 2 = 195.
     */
    public static final float panelOffset = (panelWidth - padding) / 2;
    public static final float iconSize = 50;
    /**
     * Gap, in dp, between the map legend and the buttons beside it (the panel padding).
     */
    public static final float spacing = padding;
    /**
     * Fixed width, in dp, of the map legend and timeline buttons in the wide layout: half a panel.
     */
    public static final float buttonWidth = panelOffset;
}
