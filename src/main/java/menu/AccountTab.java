package menu;

/**
 * The account screen's sections, in the order AccountSectionInfo numbers them (0 to 4).
 */
public enum AccountTab {
    WELCOME,
    PERSONAL_DATA,
    NAVIGATION,
    SUBSCRIPTIONS,
    ALERTS,
    /** The header entry a screen's section list may hold (RecoverScreen shows its header then); AccountSectionInfo's numbering gives none. */
    HEADER,
    /** The top app bar entry a screen's section list may hold (the login form shows its top bar then). */
    TOP_APP_BAR
}
