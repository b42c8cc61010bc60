/*
 * Stateless SubscriptionState marker kept as the single INSTANCE. equals accepts any
 * HasSubscription, and hashCode and toString return constants, so every instance compares and
 * hashes alike.
 */
package app.purchase;

public final class HasSubscription implements SubscriptionState {
    public static final HasSubscription INSTANCE = new HasSubscription();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HasSubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1666227909;
    }

    @Override
    public final String toString() {
        return "HasSubscription";
    }
}
