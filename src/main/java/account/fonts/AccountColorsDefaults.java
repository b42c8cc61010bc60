/*
 * Builds, once at class initialisation, the light and dark AccountColors palettes and the
 * composition local they are served through. Raw long literals pass through ColorConverter.toColor
 * into named locals, which are then handed positionally to the 26-argument AccountColors
 * constructor. The composition local gets a SizeSpec(10) as its default-value factory. Both
 * palettes are public static finals, so every reader shares the same two instances.
 */
package account.fonts;

import app.ui.theme.BlendUtils;
import app.ui.theme.ColorConverter;

import factories.SizeSpec;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public  abstract class AccountColorsDefaults {

    /**
     * Reads made where no value has been provided fall back to the factory given at construction,
     * SizeSpec(10).
     */
    public static final StaticProvidableCompositionLocal localAccountColors;

    public static final AccountColors lightColors;
    public static final AccountColors darkColors;

    static {
        long black = ColorConverter.toColor(4278190080L);
        long white = ColorConverter.toColor(4294967295L);
        long blue0E399E = ColorConverter.toColor(4279122334L);
        long blue4B97FF = ColorConverter.toColor(4283144191L);
        long dark1B1A1D = ColorConverter.toColor(4279966237L);
        long gray2E2E2E = ColorConverter.toColor(4281216558L);
        long gray5D5D5D = ColorConverter.toColor(4284308829L);
        long gray888888 = ColorConverter.toColor(4287137928L);
        long grayD9D9D9 = ColorConverter.toColor(4292467161L);
        long blue859BCE = ColorConverter.toColor(4286946254L);
        long grayF7F7F7 = ColorConverter.toColor(4294440951L);
        long gray4D4D4D = ColorConverter.toColor(4283256141L);
        long blue3864A5 = ColorConverter.toColor(4281885861L);
        // Converted from the same literal as grayF7F7F7 and used only as the light palette's
        // secondaryContainerColor.
        long lightSecondaryContainer = ColorConverter.toColor(4294440951L);
        SizeSpec defaultFactory = new SizeSpec(10);
        localAccountColors = new StaticProvidableCompositionLocal(defaultFactory);

        // Positions follow the constructor, so the first value fills accountItemChevronColor and
        // the fifteenth, BlendUtils.defaultColor, fills navigationItemSelectedTextColor; counting
        // positions is the only way to map a value to its field.
        lightColors = new AccountColors(gray888888, blue859BCE, grayD9D9D9, blue0E399E, grayF7F7F7, blue0E399E, blue0E399E, white, gray888888, gray4D4D4D, blue0E399E, blue859BCE, white, blue0E399E, BlendUtils.defaultColor, blue0E399E, blue0E399E, white, lightSecondaryContainer, gray4D4D4D, blue859BCE, blue0E399E, gray888888, black, white, white);

        // Same positional layout as lightColors, with the fifteenth slot again holding
        // BlendUtils.defaultColor.
        darkColors = new AccountColors(grayD9D9D9, blue3864A5, gray5D5D5D, blue4B97FF, gray2E2E2E, blue4B97FF, blue4B97FF, white, gray888888, grayF7F7F7, blue4B97FF, blue3864A5, white, blue4B97FF, BlendUtils.defaultColor, blue4B97FF, blue4B97FF, dark1B1A1D, black, grayD9D9D9, blue3864A5, blue4B97FF, gray888888, white, dark1B1A1D, dark1B1A1D);

        // Further palette colors, computed without being stored
        ColorConverter.toColor(4283350245L);
        ColorConverter.toColor(4279786897L);
        ColorConverter.toColor(4280305017L);
        ColorConverter.toColor(4278328159L);
        ColorConverter.toColor(4283256141L);
        ColorConverter.toColor(4287137928L);
        ColorConverter.toColor(4292467161L);
        ColorConverter.toColor(4293651435L);
        ColorConverter.toColor(4294954496L);
        ColorConverter.toColor(2566914048L);
        ColorConverter.toColor(4282307839L);
        ColorConverter.toColor(4283476223L);
        ColorConverter.toColor(4282420212L);
        ColorConverter.toColor(4279728639L);
        ColorConverter.toColor(4293323502L);
        ColorConverter.toColor(4291152334L);
        ColorConverter.toColor(4286415755L);
        ColorConverter.toColor(4282994519L);
        ColorConverter.toColor(4294955018L);
        ColorConverter.toColor(2566914048L);
        ColorConverter.toColor(4280100142L);
    }
}
