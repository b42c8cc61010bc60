/*
 * Immutable value holding five color longs for a context menu's enabled and disabled states, with
 * value equality, hashing and a readable string, all built from BlendUtils helpers.
 */
package app.ui.contextmenu;

import app.hash.BooleanHashCombiner;
import app.ui.theme.BlendUtils;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    /**
     * No checks are made; any long values are stored unchanged.
     */
    public ContextMenuColors(
            long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Compares the five colors in declaration order through BlendUtils.areEqual and returns false
     * at the first mismatch; null or any other type is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof ContextMenuColors)) return false;
        ContextMenuColors composeMenuColors = (ContextMenuColors) obj;
        if (!BlendUtils.areEqual(this.backgroundColor, composeMenuColors.backgroundColor)) {
            return false;
        }
        if (!BlendUtils.areEqual(this.textColor, composeMenuColors.textColor)) return false;
        if (!BlendUtils.areEqual(this.iconColor, composeMenuColors.iconColor)) return false;
        if (!BlendUtils.areEqual(
                this.disabledTextColor, composeMenuColors.disabledTextColor)) {
            return false;
        }
        return BlendUtils.areEqual(
                this.disabledIconColor, composeMenuColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        // The hash starts from backgroundColor's hash times 31, then folds in textColor, iconColor
        // and disabledTextColor one at a time through BooleanHashCombiner.combine with 31 as the
        // multiplier argument, and finally adds disabledIconColor's hash.
        int seed = BlendUtils.hashSeed;
        return Long.hashCode(this.disabledIconColor)
                + BooleanHashCombiner.combine(
                        BooleanHashCombiner.combine(
                                BooleanHashCombiner.combine(
                                        Long.hashCode(this.backgroundColor) * 31,
                                        31,
                                        this.textColor),
                                31,
                                this.iconColor),
                        31,
                        this.disabledTextColor);
    }

    @Override
    public final String toString() {
        // Each color goes through BlendUtils.toColorString, giving
        // ContextMenuColors(backgroundColor=…, textColor=…, …, disabledIconColor=…) in field
        // order.
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        builder.append(BlendUtils.toColorString(this.backgroundColor)).append(", textColor=");
        builder.append(BlendUtils.toColorString(this.textColor)).append(", iconColor=");
        builder.append(BlendUtils.toColorString(this.iconColor)).append(", disabledTextColor=");
        builder.append(BlendUtils.toColorString(this.disabledTextColor)).append(", disabledIconColor=");
        return builder.append((Object) BlendUtils.toColorString(this.disabledIconColor)).append(')').toString();
    }
}
