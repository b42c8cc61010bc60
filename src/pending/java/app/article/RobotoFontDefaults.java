package app.article;

import com.eldetra.component.sections.R;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.format.DateFormats;

import app.weather.utils.WeatherUtils;

public abstract class RobotoFontDefaults {
    public static final ProvidableCompositionLocal LocalRobotoFontFamily;
    public static final ArticleFontsFamiliesImpl RobotoFontFamily;

    static {
        kotlinx.serialization.json.a_2 defaultFactory = new kotlinx.serialization.json.a_2(10);
        LocalRobotoFontFamily = new ProvidableCompositionLocal(defaultFactory);
        // Families are passed as bold, light, medium, regular. All four share one type, so a
        // change in this order would compile unnoticed.
        RobotoFontFamily = new ArticleFontsFamiliesImpl(DateFormats.fontFamilyOf(WeatherUtils.createSettings(R.font.roboto_bold)), DateFormats.fontFamilyOf(WeatherUtils.createSettings(R.font.roboto_light)), DateFormats.fontFamilyOf(WeatherUtils.createSettings(R.font.roboto_medium)), DateFormats.fontFamilyOf(WeatherUtils.createSettings(R.font.roboto_regular)));
    }
}
