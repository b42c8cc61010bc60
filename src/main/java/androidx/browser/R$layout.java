/*
 * Holds two layout resource IDs, each copied from the package's R class at class initialization.
 */
package androidx.browser;

public final class R$layout {
    public static int browser_actions_context_menu_page = R.layout.browser_actions_context_menu_page;
    public static int browser_actions_context_menu_row = R.layout.browser_actions_context_menu_row;
}
