package app.ui;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui6.UiComposables;
import com.zenvitix.marine.androidapp.utils.URLUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Scaffold content of the web-page screens, by kind: the page of the host's address fills the
 * space inside the scaffold's padding. Kind 0 shows the terms of use, 1 the privacy policy and 3
 * the terms of sale; kind 18 shows the account page of an AccountContentActivity.
 */
public final class ComposableSwitchLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final Context host;
    public final int kind;

    public ComposableSwitchLambda(Context host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        int dirty = changed;
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(padding) ? 4 : 2;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String url;
        switch (kind) {
            case 18:
                ((com.zenvitix.marine.androidapp.ui.account.AccountContentActivity) host).PageContent(padding, composer, 0);
                return Unit.INSTANCE;
            case 0:
                url = URLUtilsKt.getCGUUrl(host);
                break;
            case 1:
                url = URLUtilsKt.getPrivacyPolicyUrl(host);
                break;
            case 3:
                url = URLUtilsKt.getTermsOfSalesUrl(host);
                break;
            default:
                throw new IllegalStateException("ComposableSwitchLambda kind " + kind + " has no page");
        }
        UiComposables.INSTANCE.WebContent(PaddingKt.padding(Modifier.Companion, padding), url, composer, 0);
        return Unit.INSTANCE;
    }
}
