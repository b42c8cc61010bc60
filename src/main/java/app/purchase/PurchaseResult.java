/*
 * Immutable value recording whether a purchase flow completed, the PurchasePlacement it ran for,
 * and whether a subscription is held. equals, hashCode and toString all cover these three fields.
 */
package app.purchase;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;

import util.ConcatHelper;

public final class PurchaseResult {
    public final PurchasePlacement placement;
    public final boolean isComplete;
    public final boolean hasSubscription;

    /**
     * Arguments come in the order isComplete, placement, hasSubscription, which is the order used
     * by equals and toString.
     */
    public PurchaseResult(boolean isComplete, PurchasePlacement placement, boolean hasSubscription) {
        this.isComplete = isComplete;
        this.placement = placement;
        this.hasSubscription = hasSubscription;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseResult)) {
            return false;
        }
        PurchaseResult that = (PurchaseResult) other;
        if (isComplete != that.isComplete) {
            return false;
        }
        // placement is compared by reference, so equal results must share the same PurchasePlacement
        // instance.
        if (placement != that.placement) {
            return false;
        }
        return hasSubscription == that.hasSubscription;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isComplete) * 31;
        PurchasePlacement aScreen = this.placement;
        // Fields combine as ((completeHash*31 + placementHash)*31 + subscriptionHash), with a null
        // placement counting as 0. For example, isComplete true, placement null and
        // hasSubscription false gives 1231*31*31 + 1237 = 1184228.
        return Boolean.hashCode(hasSubscription) + ((result + (aScreen == null ? 0 : aScreen.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PurchaseResult(isComplete=");
        sb.append(isComplete);
        sb.append(", placement=");
        sb.append(placement);
        sb.append(", hasSubscription=");
        return ConcatHelper.appendWithSuffix(sb, hasSubscription, ")");
    }
}
