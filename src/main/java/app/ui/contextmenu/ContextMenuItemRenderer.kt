/*
 * Draws one context-menu entry through the foundation library's ContextMenuItem. It first turns
 * this menu's ContextMenuColors into the foundation's own colour class. The file-level suppression
 * lets it reach library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.contextmenu

import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import androidx.compose.foundation.contextmenu.ContextMenuColors as FoundationContextMenuColors

/**
 * One item of a context menu: the foundation's context-menu item (label, optional leading icon
 * tinted by the colours, click) drawn with this menu's [ContextMenuColors].
 */
object ContextMenuItemRenderer {

    /**
     * Java callers such as MenuItemEntry call this with an explicit Composer, and the item is
     * drawn on that composer through invokeComposable.
     */
    @JvmStatic
    fun render(
        label: String,
        enabled: Boolean,
        colors: ContextMenuColors,
        modifier: Modifier,
        leadingIcon: Function3<Color, Composer, Int, Unit>?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Each raw colour value is wrapped back into a Color. The order must follow the foundation
        // constructor: background, text, icon, disabled text, disabled icon.
        val foundationColors = FoundationContextMenuColors(
            Color(colors.backgroundColor.toULong()),
            Color(colors.textColor.toULong()),
            Color(colors.iconColor.toULong()),
            Color(colors.disabledTextColor.toULong()),
            Color(colors.disabledIconColor.toULong())
        )
        @Suppress("UNCHECKED_CAST")
        composer.invokeComposable {
            // The leading icon is cast from a plain Function3 of Color, Composer and Int to a
            // composable (Color) -> Unit; a null icon stays null and shows no icon.
            ContextMenuItem(
                label, enabled, foundationColors, modifier,
                leadingIcon as (@androidx.compose.runtime.Composable (Color) -> Unit)?, onClick
            )
        }
    }
}
