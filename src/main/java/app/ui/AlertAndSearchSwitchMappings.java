package app.ui;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;

// Maps PurchasePlacement and SearchMenuType ordinals to the case numbers of switches over them.
public abstract class AlertAndSearchSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Only PurchasePlacement ordinals 10 and 3 get cases 1 and 2, and all others stay 0. PurchasePlacement
        // needs at least 11 constants.
        int[] mapping = new int[PurchasePlacement.values().length];
        try {
            PurchasePlacement type = PurchasePlacement.ALERT_CONFIG_FORECAST;
            mapping[10] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PurchasePlacement type = PurchasePlacement.ALERT_CONFIG_FORECAST;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // SearchMenuType ordinals 7, 8, 6 and 0 map to cases 1 to 4, and all others stay 0.
        // SearchMenuType needs at least 9 constants.
        int[] mapping1 = new int[SearchMenuType.values().length];
        try {
            SearchMenuType origin = SearchMenuType.SEARCH_BAR;
            mapping1[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SearchMenuType origin = SearchMenuType.SEARCH_BAR;
            mapping1[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SearchMenuType origin = SearchMenuType.SEARCH_BAR;
            mapping1[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SearchMenuType origin = SearchMenuType.SEARCH_BAR;
            mapping1[0] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
    }
}
