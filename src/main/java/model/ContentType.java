package model;

import support.EnumCompanion;

/**
 * The content types that mappings.WhenMappings switches over: no line of the tree names a constant, and its map
 * writes the slots of ordinals 0, 1, 12, 24 and 37, so the enum holds 38 constants named by ordinal.
 */
public enum ContentType {
    TYPE_0,
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5,
    TYPE_6,
    TYPE_7,
    TYPE_8,
    TYPE_9,
    TYPE_10,
    TYPE_11,
    TYPE_12,
    TYPE_13,
    TYPE_14,
    TYPE_15,
    TYPE_16,
    TYPE_17,
    TYPE_18,
    TYPE_19,
    TYPE_20,
    TYPE_21,
    TYPE_22,
    TYPE_23,
    TYPE_24,
    TYPE_25,
    TYPE_26,
    TYPE_27,
    TYPE_28,
    TYPE_29,
    TYPE_30,
    TYPE_31,
    TYPE_32,
    TYPE_33,
    TYPE_34,
    TYPE_35,
    TYPE_36,
    TYPE_37;

    public static final EnumCompanion Companion = new EnumCompanion();
}
