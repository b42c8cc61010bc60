package app.ui.widgets;

import com.eldetra.component.account.R;

import kotlin.Unit;

import app.ui7.FormComponents;

import app.ui5.UiHelpers;

import kotlin.jvm.functions.Function2;

import material.Texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import strings.StringUtils;

import text.ArticleFont;

import account.fonts.AccountColors;
import account.fonts.AccountColorsDefaults;
import theme.AccountTypography;
import account.fonts.TypographyDefaults;

/**
 * kind picks the style: 0 title style and title colour at size 18; 1 error style at 13 with a
 * generic fallback; 2 body style at 13; any other kind delegates to subtitleErrorText.
 */
public final class MessageTextComposable implements Function2 {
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
                    long size = UiHelpers.spOf(18);
                    ArticleFont style = ((AccountTypography) composer.consume(TypographyDefaults.local)).title;
                    long color = ((AccountColors) composer.consume(AccountColorsDefaults.local)).titleColor;
                    Texts.text(this.message, null, color, size, null, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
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
                    // A null or blank message is replaced by the generic error string.
                    if (text != null && !StringUtils.isBlank(text)) {
                        // The two branches use distinct group keys so their composer slots stay
                        // apart; both are closed by the shared end call below.
                        composer.startReplaceGroup(1618538203);
                    } else {
                        composer.startReplaceGroup(1618536674);
                        text = UiHelpers.resourceString(R.string.error_generic, composer);
                    }
                    composer.end(false);
                    ArticleFont style = ((AccountTypography) composer.consume(TypographyDefaults.local)).error;
                    Texts.text(text, null, 0L, UiHelpers.spOf(13), null, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261998);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    ArticleFont style = ((AccountTypography) composer.consume(TypographyDefaults.local)).body;
                    long size = UiHelpers.spOf(13);
                    Texts.text(this.message, null, 0L, size, null, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261998);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg;
                ((Integer) flags).intValue();
                // The caller's flags are ignored, and a fixed value of 1 goes through
                // updateChangedFlags.
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                FormComponents.subtitleErrorText(this.message, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte argument only sets this overload apart from the two-argument constructor and is not
     * stored.
     */
    public MessageTextComposable(String str, int kind, byte marker) {
        this.kind = kind;
        this.message = str;
    }
}
