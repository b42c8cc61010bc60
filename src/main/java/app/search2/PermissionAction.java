/*
 * A no-argument action that launches its ActivityResultLauncher with one of two inputs, chosen by
 * index.
 */
package app.search2;

import androidx.activity.result.ActivityResultLauncher;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import app.purchase.PurchaseSettings;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionAction implements Function0 {
    public final int index;
    public final ActivityResultLauncher permissionRequester;

    /**
     * Index 0 requests fine location permission, and any other value launches a PurchaseSettings
     * for the SUBSCRIBE_MY_ACCOUNT placement. The launcher is raw-typed, so the caller must pair
     * it with the index whose input it accepts.
     */
    public PermissionAction(ActivityResultLauncher permissionRequester, int i) {
        this.index = i;
        this.permissionRequester = permissionRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.permissionRequester.launch("android.permission.ACCESS_FINE_LOCATION");
                break;
            default:
                PurchaseSettings request = new PurchaseSettings(PurchasePlacement.SUBSCRIBE_MY_ACCOUNT);
                this.permissionRequester.launch(request);
                break;
        }
        return Unit.INSTANCE;
    }
}
