/*
 * Builds an int table once, when the class loads. The table is sized to the number of SwitchOption
 * constants, and slots 0 to 4 get the values 1 to 5, mapping a constant's position to a switch
 * case number.
 */
package app.enumswitch;

import app.options.OptionType;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SwitchOption.values().length];
        // Each write sits in its own try, so a NoSuchFieldError leaves only that slot at its
        // default of 0.
        try {
            OptionType first = SwitchOption.FIRST;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType first = SwitchOption.FIRST;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType first = SwitchOption.FIRST;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType first = SwitchOption.FIRST;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType first = SwitchOption.FIRST;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
