package visibility;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The Filled.Visibility vector, built once on first use (app.ui.widgets.IconsComposable) and kept here. */
public final class VisibilityIcon {
    public static ImageVector cached;

    private VisibilityIcon() {}
}
