package app.enumswitch;

import app.options.OptionType;

/**
 * The options that EnumSwitchMappings switches over: no line of the tree names a constant, and its map writes the
 * slots of ordinals 0 to 4, so the enum holds five constants named by ordinal. FIRST is the instance the map reads
 * to have the enum initialized first.
 */
public enum SwitchOption {
    OPTION_0,
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4;

    public static final OptionType FIRST = new OptionType();
}
