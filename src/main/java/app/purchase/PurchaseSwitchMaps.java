/*
 * Static lookup tables that turn the ordinal of a Fenteno presentation action, product view result
 * or presentation type into a small case number for switch statements. Each array is sized by its
 * enum's values() and filled once; ordinals not listed keep 0.
 */
package app.purchase;

import io.fenteno.ext.PLYPresentationAction;
import io.fenteno.ext.PLYPresentationType;
import io.fenteno.ext.PLYProductViewResult;

/**
 * Ordinal lookup tables for switches over the Fenteno enums.
 */
public abstract class PurchaseSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Example: if LOGIN had ordinal 2, iArr[2] would become 1, so a switch on
        // $EnumSwitchMapping$0[action.ordinal()] would take case 1.
        int[] iArr = new int[PLYPresentationAction.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError. Only that slot is then left at 0, and the other cases still map.
        try {
            iArr[PLYPresentationAction.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PLYPresentationAction.RESTORE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PLYPresentationAction.PURCHASE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[PLYProductViewResult.values().length];
        try {
            iArr2[PLYProductViewResult.PURCHASED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[PLYProductViewResult.RESTORED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[PLYProductViewResult.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = iArr2;
        int[] iArr3 = new int[PLYPresentationType.values().length];
        try {
            iArr3[PLYPresentationType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[PLYPresentationType.FALLBACK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[PLYPresentationType.CLIENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$2 = iArr3;
    }
}
