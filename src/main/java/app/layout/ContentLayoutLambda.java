/*
 * Captures the arguments of one of two composable calls and replays them when Compose invokes it
 * with a Composer. Mode 0 calls AppUtils.StateContent and mode 1 calls
 * ArticleMapScreenKt.ArticleMapContent. Each constructor fixes the mode and stores its arguments
 * in the shared fields, so a field's real type depends on the mode, and invoke casts each field
 * back to what that constructor stored. The second invoke argument is never read, and the result
 * is always Unit.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import app.article.ui.ArticleMapScreenKt;

import app.editorial.EditorialArticle2;

import app.map.settings.GeolocationSettings;
import app.map.settings.MelneLio;
import app.map.settings.MapUISettings;
import app.map.settings.PremiumSettings;

import app.meteo.util.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ContentLayoutLambda implements Function2 {
    /**
     * 0 selects StateContent and 1 selects ArticleMapContent; only the constructors set it, and
     * each sets exactly one of these two values.
     */
    public final int mode;
    // The shared fields hold different captured values depending on the mode.
    public final Object host;
    public final Object model;
    public final boolean enabled;
    public final Function1 onChange;
    public final Object settings;
    public final Object options;
    public final Object entries;
    public final Object handlers;
    public final Object extras;

    /**
     * Mode 1 constructor: onSelect goes into settings, onClick into options, and the header,
     * footer and bottom lambdas into entries, handlers and extras. The changed argument is not
     * stored.
     */
    public ContentLayoutLambda(androidx.compose.ui.Modifier modifier, EditorialArticle2 article, boolean enabled, Function1 onChange, Function1 onSelect, Function0 onClick, Function3 headerContent, Function3 footerContent, Function2 bottomContent, int changed) {
        this.mode = 1;
        this.host = modifier;
        this.model = article;
        this.enabled = enabled;
        this.onChange = onChange;
        this.settings = onSelect;
        this.options = onClick;
        this.entries = headerContent;
        this.handlers = footerContent;
        this.extras = bottomContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The changed word is the constant updateChangedFlags(1), not the value given to
                // the constructor, which is discarded.
                AppUtils.StateContent((PresentationBase) this.host, (ViewState) this.model, this.enabled, (PremiumSettings) this.settings, (GeolocationSettings) this.options, (List) this.entries, (MelneLio) this.handlers, this.onChange, (MapUISettings) this.extras, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Reached for any mode other than 0; the constructors only ever produce 1 here.
            default:
                // Fields are cast back in the order the mode 1 constructor filled them, with the
                // constant updateChangedFlags(7) as the changed word.
                ArticleMapScreenKt.ArticleMapContent((androidx.compose.ui.Modifier) this.host, (EditorialArticle2) this.model, this.enabled, this.onChange, (Function1) this.settings, (Function0) this.options, (Function3) this.entries, (Function3) this.handlers, (Function2) this.extras, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 constructor: the field order differs from mode 1, with onChange passed after the
     * MelneLio argument, and changed is again not stored.
     */
    public ContentLayoutLambda(PresentationBase presentationBase, ViewState viewState, boolean enabled, PremiumSettings premiumSettings, GeolocationSettings geolocationSettings, List list, MelneLio melneLio, Function1 onChange, MapUISettings mapUISettings, int changed) {
        this.mode = 0;
        this.host = presentationBase;
        this.model = viewState;
        this.enabled = enabled;
        this.settings = premiumSettings;
        this.options = geolocationSettings;
        this.entries = list;
        this.handlers = melneLio;
        this.onChange = onChange;
        this.extras = mapUISettings;
    }
}
