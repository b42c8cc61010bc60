package account.ui;

import com.zenvitix.marine.androidapp.ui.account.AccountEntry;

public abstract class SubscriptionSectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps AccountEntry ordinals to the cases of a switch over the section.
    static {
        int[] mapping = new int[AccountEntry.values().length];
        // A missing constant is caught, leaving slot 0 so the switch falls to its default.
        try {
            AccountEntry section = AccountEntry.SUBSCRIPTIONS;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
