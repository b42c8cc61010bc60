/*
 * Defines the default Roboto font families for article content and a static composition local that
 * hands them out when no other value is provided. ArticleContentLambda supplies its own value
 * through LocalRobotoFontFamily.
 */
package app.article;

import com.eldetra.component.sections.R;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamilyKt;

import app.weather.utils.WeatherUtils;

public abstract class RobotoFontDefaults {
    public static final ProvidableCompositionLocal LocalRobotoFontFamily;
    public static final ArticleFontsFamiliesImpl RobotoFontFamily;

    static {
        // The local defaults to the Roboto families themselves.
        kotlin.jvm.functions.Function0<ArticleFontsFamiliesImpl> defaultFactory = () -> RobotoFontDefaults.RobotoFontFamily;
        LocalRobotoFontFamily = new StaticProvidableCompositionLocal(defaultFactory);
        // Four single-font families from the bold, light, medium and regular resources, passed in
        // that order, each font made by WeatherUtils.towerProtinaSettings.
        RobotoFontFamily = new ArticleFontsFamiliesImpl(FontFamilyKt.FontFamily(new Font[]{WeatherUtils.towerProtinaSettings(R.font.roboto_bold)}), FontFamilyKt.FontFamily(new Font[]{WeatherUtils.towerProtinaSettings(R.font.roboto_light)}), FontFamilyKt.FontFamily(new Font[]{WeatherUtils.towerProtinaSettings(R.font.roboto_medium)}), FontFamilyKt.FontFamily(new Font[]{WeatherUtils.towerProtinaSettings(R.font.roboto_regular)}));
    }
}
