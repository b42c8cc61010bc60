/*
 * Deferred supplier that, when invoked, fetches one view-model piece of a PurchaseActivity. The
 * piece is chosen by a variant fixed at construction.
 */
package app.purchase;

import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity;

import kotlin.jvm.functions.Function0;

public final class PurchaseActivityProvider implements Function0 {

    public final int variant;
    public final PurchaseActivity activity;

    public PurchaseActivityProvider(PurchaseActivity purchaseActivity, int i) {
        this.variant = i;
        this.activity = purchaseActivity;
    }

    @Override
    public final Object invoke() {
        // 0: view model factory, 1: view model store, otherwise: creation extras
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any variant other than 0 or 1, negatives included, lands here; for example, variant
            // 2 returns the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
