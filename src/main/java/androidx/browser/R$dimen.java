/*
 * Republishes two dimension resource IDs from the package's R class as static int fields.
 */
package androidx.browser;

public final class R$dimen {
    public static int browser_actions_context_menu_max_width = R.dimen.browser_actions_context_menu_max_width;
    public static int browser_actions_context_menu_min_padding = R.dimen.browser_actions_context_menu_min_padding;
}
