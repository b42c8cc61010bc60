/*
 * Supplies the section fonts through a static composition local whose default, defaultFonts, is
 * built from four bundled font resources.
 */
package app.sections.theme;

import com.eldetra.component.sections.R;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontFamilyKt;
import app.compose.ComposeBridge;

public abstract class SectionsTypography {

    public static final ProvidableCompositionLocal typography;
    static SectionsFonts defaultFonts;

    static {
        // The factory reads defaultFonts only when typography is read with no provider, which is
        // after this block assigns the field; it reads the field on each such call, so reassigning
        // defaultFonts changes that default.
        kotlin.jvm.functions.Function0<SectionsFonts> factory = () -> SectionsTypography.defaultFonts;
        typography = CompositionLocalKt.staticCompositionLocalOf(factory);
        // Families are passed in bold, light, medium, regular order.
        defaultFonts = new SectionsFonts(FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_bold)), FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_light)),
                FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_medium)), FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_regular)));
    }

}
