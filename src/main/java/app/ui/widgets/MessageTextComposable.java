/*
 * Draws one message string in one of four styles picked by kind. Kinds 0 to 2 call
 * ComposeBridge.text with sizes and font families taken from the account typography locals. They
 * skip when the low two changed bits are 2 and the composer is skipping, and kind 1 also swaps in
 * a generic error string for null or blank text. Any other kind delegates to
 * FormComponents.subtitleErrorText.
 */
package app.ui.widgets;

import com.eldetra.component.account.R;

import kotlin.Unit;

import app.ui7.FormComponents;

import app.ui5.UiHelpers;

import kotlin.jvm.functions.Function2;

import app.compose.ComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.font.FontFamily;

import account.fonts.AccountColors;
import account.fonts.AccountColorsDefaults;
import account.fonts.AccountFontsFamiliesImpl;
import account.fonts.TypographyDefaults;

public final class MessageTextComposable implements Function2 {
    /**
     * Takes 0, 1 or 2; any other value falls to the subtitle error call.
     */
    public final int kind;
    public final String message;

    // This constructor always builds the subtitle error variant.
    public MessageTextComposable(String str, int ignored) {
        this.kind = 3;
        this.message = str;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // 18 sp with the bold family and the header content color. Each consume
                    // returns the value from the nearest provider of that CompositionLocal.
                    long size = UiHelpers.spOf(18);
                    FontFamily style = ((AccountFontsFamiliesImpl) composer.consume(TypographyDefaults.localFontFamilies)).getBold();
                    long color = ((AccountColors) composer.consume(AccountColorsDefaults.localAccountColors)).headerContentColor;
                    ComposeBridge.text(this.message, null, color, size, null, null, style, 0L, null, 0, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 130994);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    String text = this.message;
                    // Null or blank text, for example null or "  ", shows the generic error
                    // string, while "Timeout" is shown as given. Each branch opens a replace group
                    // with its own key so the composer can tell which branch ran.
                    if (text != null && !StringsKt.isBlank(text)) {
                        composer.startReplaceGroup(1618538203);
                    } else {
                        composer.startReplaceGroup(1618536674);
                        text = UiHelpers.resourceString(R.string.error_generic, composer);
                    }
                    // Closes whichever of the two groups was opened.
                    composer.endReplaceGroup();
                    FontFamily style = ((AccountFontsFamiliesImpl) composer.consume(TypographyDefaults.localFontFamilies)).getMedium();
                    ComposeBridge.text(text, null, 0L, UiHelpers.spOf(13), null, null, style, 0L, null, 0, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 130998);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    FontFamily style = ((AccountFontsFamiliesImpl) composer.consume(TypographyDefaults.localFontFamilies)).getRegular();
                    long size = UiHelpers.spOf(13);
                    ComposeBridge.text(this.message, null, 0L, size, null, null, style, 0L, null, 0, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 130998);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg;
                ((Integer) flags).intValue();
                // Passes only the force bit, so subtitleErrorText always recomposes; this branch
                // never checks for skipping.
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                FormComponents.subtitleErrorText(this.message, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter only separates this constructor from the two-argument one; here kind is
     * taken as given.
     */
    public MessageTextComposable(String str, int kind, byte marker) {
        this.kind = kind;
        this.message = str;
    }
}
