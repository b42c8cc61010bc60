/*
 * Mirrors four string resource IDs from the package's R class; the fields are non-final, so they
 * are not compile-time constants.
 */
package androidx.browser;

public final class R$string {
    public static int copy_toast_msg = R.string.copy_toast_msg;
    public static int fallback_menu_item_copy_link = R.string.fallback_menu_item_copy_link;
    public static int fallback_menu_item_open_in_browser = R.string.fallback_menu_item_open_in_browser;
    public static int fallback_menu_item_share_link = R.string.fallback_menu_item_share_link;
}
