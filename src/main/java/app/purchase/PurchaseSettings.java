/*
 * Value pairing a PurchasePlacement with an isMandatory flag. The one-argument constructor leaves
 * the flag false.
 */
package app.purchase;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;

public final class PurchaseSettings {
    public final PurchasePlacement placement;
    public final boolean isMandatory;

    public PurchaseSettings(PurchasePlacement placement) {
        this.placement = placement;
        this.isMandatory = false;
    }

    public PurchaseSettings(final PurchasePlacement placement, final boolean isMandatory) {
        this.placement = placement;
        this.isMandatory = isMandatory;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof PurchaseSettings) {
                final PurchaseSettings that = (PurchaseSettings) other;
                // placement is compared by reference, so two settings are equal only when they
                // share the same PurchasePlacement instance and the same flag.
                if (this.placement == that.placement && this.isMandatory == that.isMandatory) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // placement must be non-null here. The result is 31 times the placement hash plus the
        // flag's Boolean hash, so a false flag adds 1237.
        return Boolean.hashCode(this.isMandatory) + this.placement.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PurchaseSettings(placement=" + this.placement + ", isMandatory=" + this.isMandatory + ")";
    }
}
