package factories;

import account.fonts.AccountColorsDefaults;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factory shared by the account theme's composition locals; the int picks which
 * default it builds (10: the account colours, answered with the light palette; 11: the account font families).
 */
public final class SizeSpec implements Function0<Object> {

    private final int kind;

    public SizeSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return AccountColorsDefaults.lightColors;
            case 11:
                return account.fonts.TypographyDefaults.fontFamilies;
            default:
                throw new IllegalStateException("No default for kind " + kind);
        }
    }
}
