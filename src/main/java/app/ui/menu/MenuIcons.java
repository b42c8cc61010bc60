package app.ui.menu;

/**
 * The four sections of the "understand" menu, in the order the menu lists them.
 */
public enum MenuIcons {
    MODEL,
    MAP_LEGEND,
    PICTO_LEGEND,
    GLOSSARY
}
