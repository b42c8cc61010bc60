/*
 * Exposes five view ID resource values copied from the package's R class as public static int
 * fields assigned when the class initializes.
 */
package androidx.browser;

public final class R$id {
    public static int browser_actions_header_text = R.id.browser_actions_header_text;
    public static int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static int browser_actions_menu_view = R.id.browser_actions_menu_view;
}
