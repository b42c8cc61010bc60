package menu;

/**
 * The account screen's sections. AccountSectionInfo's numbering (0 to 4) gives WELCOME, PERSONAL_DATA, NAVIGATION,
 * SUBSCRIPTIONS and ALERTS; app.work.constraints.DispatchFunction kind 1 opens the entries that leave the account graph
 * by ordinal, SUBSCRIPTIONS being 5 and ALERTS 6.
 */
public enum AccountTab {
    WELCOME,
    PERSONAL_DATA,
    NAVIGATION,
    /** The header entry a screen's section list may hold (RecoverScreen shows its header then); AccountSectionInfo's numbering gives none. */
    HEADER,
    /** The top app bar entry a screen's section list may hold (the login form shows its top bar then). */
    TOP_APP_BAR,
    SUBSCRIPTIONS,
    ALERTS
}
