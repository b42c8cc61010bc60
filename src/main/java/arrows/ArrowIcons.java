package arrows;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The Filled.KeyboardArrowDown vector, built once on first use (app.ui.widgets.IconsComposable) and kept here. */
public final class ArrowIcons {
    public static ImageVector keyboardArrowDown;

    private ArrowIcons() {}
}
