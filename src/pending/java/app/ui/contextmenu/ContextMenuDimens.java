package app.ui.contextmenu;

import app.coroutine.AlignmentValues;
import app.coroutine.Shape2;
import app.ui.color.FontWeightValue;
import app.ui5.UiHelpers;

/**
 * Menu dimensions. The float fields are plain numbers, and the long fields hold values packed by
 * UiHelpers.
 */
public abstract class ContextMenuDimens {
    public static final float borderWidth;
    public static final Shape2 shape;
    public static final long letterSpacing;
    public static final long subtitleSize;
    public static final FontWeightValue titleFontWeight;
    public static final long titleSize;
    public static final float minWidth = 112;
    public static final float maxWidth = 280;
    public static final float itemHeight;
    public static final float shadowElevation;
    public static final float cornerRadius;
    public static final int maxVisibleItems;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSize;
    public static final float iconSpacing;

    static {
        itemHeight = 48;
        shadowElevation = 3;
        cornerRadius = 4;
        shape = AlignmentValues.defaultShape;
        maxVisibleItems = 5;
        horizontalPadding = 12;
        verticalPadding = 8;
        iconSize = 24;
        borderWidth = 1;
        // iconSpacing copies verticalPadding (8), so changing verticalPadding also changes the
        // icon gap.
        iconSpacing = verticalPadding;
        titleSize = UiHelpers.packIntAsFloat(14);
        titleFontWeight = FontWeightValue.defaultWeight;
        subtitleSize = UiHelpers.packIntAsFloat(20);
        letterSpacing = UiHelpers.packFloatBits(4294967296L, 0.1f);
    }
}
