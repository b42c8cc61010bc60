/*
 * Turns a section number into a title string resource and an AccountTab. 0 gives account_title and
 * WELCOME, 1 gives personal_data and PERSONAL_DATA, 2 gives user_navigation_title and NAVIGATION,
 * and 3 gives the subscriptions title and SUBSCRIPTIONS. Any other value, including negatives,
 * falls to the alerts title and ALERTS, so neither method fails. Titles and tabs agree only while
 * both switches keep matching cases.
 */
package account.ui;

import com.eldetra.component.account.R;

import menu.AccountTab;

public final class AccountSectionInfo {
    public final int section;

    public AccountSectionInfo(int section) {
        this.section = section;
    }

    public final int getTitleRes() {
        switch (this.section) {
            case 0:
                return R.string.account_title;
            case 1:
                return R.string.personal_data;
            case 2:
                return R.string.user_navigation_title;
            case 3:
                return com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_title;
            default:
                return com.zenvitix.marine.androidapp.R.string.account_my_alerts_title;
        }
    }

    public final AccountTab getTab() {
        switch (this.section) {
            case 0:
                return AccountTab.WELCOME;
            case 1:
                return AccountTab.PERSONAL_DATA;
            case 2:
                return AccountTab.NAVIGATION;
            case 3:
                return AccountTab.SUBSCRIPTIONS;
            default:
                return AccountTab.ALERTS;
        }
    }
}
