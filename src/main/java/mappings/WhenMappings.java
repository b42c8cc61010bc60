/*
 * Builds a table that maps ContentType ordinals to case numbers 1 to 5 for a switch; every other
 * ordinal maps to 0. For example, ordinal 24 reads 2 and selects the second case.
 */
package mappings;

import model.ContentType;

import support.EnumCompanion;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The indices are fixed, so ContentType needs at least 38 constants. Each write is wrapped
        // so that a NoSuchFieldError leaves that entry at 0.
        int[] mapping = new int[ContentType.values().length];
        try {
            EnumCompanion companion = ContentType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = ContentType.Companion;
            mapping[24] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = ContentType.Companion;
            mapping[37] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = ContentType.Companion;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = ContentType.Companion;
            mapping[12] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
