package app.options;

/**
 * The instance that app.enumswitch.SwitchOption.FIRST holds: its switch map (app.enumswitch.EnumSwitchMappings)
 * reads it so that the enum is initialized before its slots are written. It holds nothing.
 */
public final class OptionType {
}
