/*
 * Table from AccountEntry ordinal to switch case number: ordinal 1 maps to case 1, ordinal 0 to
 * case 2, and every other ordinal stays 0.
 */
package account.ui;

import com.zenvitix.marine.androidapp.ui.account.AccountEntry;

public abstract class AccountSectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps AccountEntry ordinals to the cases of a switch over the section.
    static {
        int[] mapping = new int[AccountEntry.values().length];
        // Each write sits in a try block, so a NoSuchFieldError leaves that slot at 0 instead of
        // failing class loading.
        try {
            AccountEntry section = AccountEntry.SUBSCRIPTIONS;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccountEntry section = AccountEntry.SUBSCRIPTIONS;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
