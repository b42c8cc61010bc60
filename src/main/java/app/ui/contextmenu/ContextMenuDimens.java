/*
 * Fixed sizes, shape and text settings for the context menu, exposed as static constants; all but
 * minWidth and maxWidth are assigned in the static block when the class loads.
 */
package app.ui.contextmenu;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Menu dimensions. The float fields are plain numbers (dp), and the long fields hold packed sp
 * text units.
 */
public abstract class ContextMenuDimens {
    public static final float borderWidth;
    public static final Shape shape;
    public static final long letterSpacing;
    public static final long subtitleSize;
    public static final FontWeight titleFontWeight;
    public static final long titleSize;
    /**
     * The width limits 112 and 280 are compile-time constants set outside the static block.
     */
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
        shape = RectangleShapeKt.getRectangleShape();
        maxVisibleItems = 5;
        horizontalPadding = 12;
        verticalPadding = 8;
        iconSize = 24;
        borderWidth = 1;
        // iconSpacing takes verticalPadding's value, 8, so this assignment has to stay after
        // verticalPadding's.
        iconSpacing = verticalPadding;
        titleSize = TextUnitKt.getSp(14);
        titleFontWeight = FontWeight.Companion.getMedium();
        // subtitleSize at 20 sp is larger than titleSize at 14 sp.
        subtitleSize = TextUnitKt.getSp(20);
        letterSpacing = TextUnitKt.getSp(0.1f);
    }
}
