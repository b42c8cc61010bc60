package account.fonts;

import app.weather.utils.WeatherUtils;

import com.eldetra.component.account.R;

import factories.SizeSpec;

import formats.DateFormats;

import app.coroutine3.t2_2;

/**
 * Font families are created once when the class loads.
 */
public  abstract class TypographyDefaults {

    public static final t2_2 localFontFamilies;
    public static final AccountFontFamilies fontFamilies;

    static {
        SizeSpec defaultFactory = new SizeSpec(11);
        localFontFamilies = new t2_2(defaultFactory);
        // The arguments are positional in the order bold, italic, light, medium, regular.
        // Reordering them swaps the font styles without any compile error.
        fontFamilies = new AccountFontFamilies(
                DateFormats.familyOf(WeatherUtils.createSettings(R.font.roboto_bold)),
                DateFormats.familyOf(WeatherUtils.createSettings(R.font.roboto_italic)),
                DateFormats.familyOf(WeatherUtils.createSettings(R.font.roboto_light)),
                DateFormats.familyOf(WeatherUtils.createSettings(R.font.roboto_medium)),
                DateFormats.familyOf(WeatherUtils.createSettings(R.font.roboto_regular)));
    }
}
