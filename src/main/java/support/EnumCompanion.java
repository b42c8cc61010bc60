package support;

/**
 * The companion instance of an enum of the content types (model.ContentType.Companion): its switch map
 * (mappings.WhenMappings) reads it so that the enum is initialized before its slots are written. It holds nothing.
 */
public final class EnumCompanion {
}
