/*
 * Static lookup sized to the number of MenuIcons values: slots 0 to 3 are set to 1 to 4, and any
 * further slot stays 0.
 */
package app.ui.menu;

public abstract class UnderstandMapping {
    // Maps section ordinals to the branch numbers used by switch statements
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MenuIcons.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError from reading
        // MenuIcons.MODEL skips only that slot, which then stays 0.
        try {
            MenuIcons section = MenuIcons.MODEL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MenuIcons section = MenuIcons.MODEL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MenuIcons section = MenuIcons.MODEL;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MenuIcons section = MenuIcons.MODEL;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
