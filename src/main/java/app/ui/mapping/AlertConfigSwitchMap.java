/*
 * Builds a table from PurchasePlacement ordinals to switch case numbers, sized to the enum's
 * constant count, with every slot 0 by default.
 */
package app.ui.mapping;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;

public abstract class AlertConfigSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PurchasePlacement.values().length];
        try {
            // Reading the constant throws NoSuchFieldError when it is missing.
            PurchasePlacement screen = PurchasePlacement.ALERT_CONFIG_FORECAST;
            // Only slot 4 is set, and it maps to case 1.
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
