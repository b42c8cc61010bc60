/*
 * Builds, once at class initialisation, the composition local for account font families, with
 * SizeSpec(11) as its default factory, and a shared family set loaded from five Roboto font
 * resources.
 */
package account.fonts;


import com.eldetra.component.account.R;

import factories.SizeSpec;


import androidx.compose.runtime.StaticProvidableCompositionLocal;

public  abstract class TypographyDefaults {

    public static final StaticProvidableCompositionLocal localFontFamilies;
    public static final AccountFontsFamiliesImpl fontFamilies;

    static {
        SizeSpec defaultFactory = new SizeSpec(11);
        localFontFamilies = new StaticProvidableCompositionLocal(defaultFactory);
        // The families are passed positionally in bold, italic, light, medium, regular order.
        fontFamilies = new AccountFontsFamiliesImpl(
                ResourceFonts.family((R.font.roboto_bold)),
                ResourceFonts.family((R.font.roboto_italic)),
                ResourceFonts.family((R.font.roboto_light)),
                ResourceFonts.family((R.font.roboto_medium)),
                ResourceFonts.family((R.font.roboto_regular)));
    }
}
