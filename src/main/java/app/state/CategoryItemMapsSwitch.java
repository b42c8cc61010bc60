/*
 * Turns CategoryItemMaps ordinals into case numbers for switch statements: RAIN is 1, WIND is 2,
 * and every other constant is 0.
 */
package app.state;

import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps;

public abstract class CategoryItemMapsSwitch {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CategoryItemMaps.values().length];
        try {
            mapping[CategoryItemMaps.RAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryItemMaps.WIND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

    public CategoryItemMapsSwitch() {
    }
}
