package types;

/**
 * The companion instance of model.ValueType: its switch map (app.compose.generated.EnumSwitchMappings) reads it so
 * that the enum is initialized before its slots are written. It holds nothing.
 */
public final class ValueTypeCompanion {
}
