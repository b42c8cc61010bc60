/*
 * Implements seventeen numbered kinds plus a default. Each kind renders one piece of composable
 * content and passes the stored callback to it, either directly or wrapped in a remembered
 * DelegatingAction. Compose calls invoke with a Composer and an int of changed flags. Most kinds
 * either skip their group or emit an icon button, text button or top bar. Kinds 1 and 7 build top
 * bars whose slot is another ComposeLambda (kinds 2 and 8) sharing the same callback, so one
 * instance creates a nested one. Kinds 5, 10, 13 and 15 call a composable function directly, with
 * no skip check.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.alerts.ui2.AlertSpotScreenKt;
import app.bulletin.LocationForecastMapper;
import app.map.ui.MapDialogsKt;
import app.options.OptionComposables;
import app.search.SearchScreens;
import app.subscriptions.AccountScreenKt;
import app.ui.DelegatingAction;
import app.ui.menu.MenuScreen;

import kotlin.Unit;

import com.zenvitix.marine.androidapp.R;

import app.ui6.UiComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


import androidx.compose.material3.ButtonKt;

import news.ArticleScreen;

import app.ui5.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dialog.DialogComposables;
import app.ui.widgets.ComposeWidgets;
import androidx.compose.material3.IconButtonKt;

// Composable content selected by kind, each wired to the same callback.
public final class ComposeLambda implements Function2 {
    /**
     * Shared by every branch. Kinds that wrap it compare it with composer.changed, so their
     * wrapper is rebuilt only when a different callback arrives.
     */
    public final Function0 callback;
    /**
     * Branch selector for invoke. Values 0 to 16 pick specific content, and any other value falls
     * to the default icon button.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int flags0 = ((Number) obj2).intValue();
                // This is the standard Compose skip check. The group is skipped through
                // skipToGroupEnd only when the low two flag bits equal 2 and the composer allows
                // skipping. For example, flags 2 while skipping is allowed skips the group, while
                // flags 0, or a composer that may not skip, renders it.
                if (((flags0 & 3) != 2 || !composer.getSkipping())) {
                    // The DelegatingAction is cached in the composition slot. It is recreated when
                    // the callback differs from the previous composition, or when the slot still
                    // holds the empty marker on first composition, so the button gets the same
                    // click object across recompositions.
                    boolean changed0 = composer.changed(function0);
                    Object rememberedValue0 = composer.rememberedValue();
                    if (changed0 || rememberedValue0 == Composer.Companion.getEmpty()) {
                        rememberedValue0 = new DelegatingAction(3, function0);
                        composer.updateRememberedValue(rememberedValue0);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue0, null, false, null, null, (Function2) FavoritesScreenKt.buttonContent, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (((intValue & 3) != 2 || !composer2.getSkipping())) {
                    // The nested kind 2 lambda is remembered under a fixed key so the top bar's
                    // slot keeps its identity across recompositions. It reuses this callback for
                    // its own icon button.
                    UiComposables.INSTANCE.ReportTopBar(UiHelpers.resourceString(R.string.news, composer2), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1443295149, true, new ComposeLambda(2, function0), composer2, 0), (kotlin.jvm.functions.Function3) ArticleScreen.screenPreview, composer2, 3456, 18);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (((intValue2 & 3) != 2 || !composer3.getSkipping())) {
                    boolean changed2 = composer3.changed(function0);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember-and-wrap pattern as kind 0, with a different
                        // DelegatingAction code and ArticleScreen content.
                        rememberedValue2 = new DelegatingAction(8, function0);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue2, null, false, null, null, (Function2) ArticleScreen.screenContent, composer3, 196608, 30);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if (((flags3 & 3) != 2 || !composer4.getSkipping())) {
                    // Kind 3 passes the callback straight to IconButton without remembering a
                    // wrapper, so no changed check is needed.
                    IconButtonKt.IconButton(function0, null, false, null, null, (Function2) SearchScreens.LambdaPrimary, composer4, 196608, 30);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags4 = ((Number) obj2).intValue();
                if (((flags4 & 3) != 2 || !composer5.getSkipping())) {
                    boolean changed4 = composer5.changed(function0);
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Same remember pattern as kind 0, but the wrapper feeds a TextButton
                        // labelled by MapDialogsKt content.
                        rememberedValue4 = new DelegatingAction(15, function0);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue4, null, false, null, null, null, null, null, null, (Function3) MapDialogsKt.buttonLabel, composer5, 805306368, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                // The delegate's flags come from updateChangedFlags(1) rather than from obj2, and
                // no skip check precedes the call, so every invocation reaches DismissDialog.
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                MapDialogsKt.DismissDialog(function0, composer15, updatedFlags5);
                return unit;
            case 6:
                Composer composer6 = (Composer) obj;
                int flags6 = ((Number) obj2).intValue();
                if (((flags6 & 3) != 2 || !composer6.getSkipping())) {
                    boolean changed6 = composer6.changed(function0);
                    Object rememberedValue6 = composer6.rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new DelegatingAction(17, function0);
                        composer6.updateRememberedValue(rememberedValue6);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue6, null, false, null, null, (Function2) OptionComposables.buttonLabel, composer6, 196608, 30);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (((intValue3 & 3) != 2 || !composer7.getSkipping())) {
                    // Built like kind 1, but it nests kind 8 and passes null where kind 1 supplies
                    // ArticleScreen preview content.
                    UiComposables.INSTANCE.ReportTopBar(UiHelpers.resourceString(R.string.navigation_understand, composer7), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-910227317, true, new ComposeLambda(8, function0), composer7, 0), null, composer7, 384, 26);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer8 = (Composer) obj;
                int flags8 = ((Number) obj2).intValue();
                if (((flags8 & 3) != 2 || !composer8.getSkipping())) {
                    // Kind 8 hands the callback unchanged to an IconButton showing MenuScreen
                    // chevron content.
                    IconButtonKt.IconButton(function0, null, false, null, null, (Function2) MenuScreen.chevronContent, composer8, 196608, 30);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer9 = (Composer) obj;
                int flags9 = ((Number) obj2).intValue();
                if (((flags9 & 3) != 2 || !composer9.getSkipping())) {
                    // The label is read from a string resource of the account component on each
                    // composition. The callback is the second argument.
                    ComposeWidgets.textButton(null, function0, false, UiHelpers.resourceString(com.eldetra.component.account.R.string.understand, composer9), null, composer9, 0, 21);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same direct-call pattern as kind 5, targeting privacySettingsList.
                int updatedFlags10 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreenKt.privacySettingsList(function0, composer16, updatedFlags10);
                return unit;
            case 11:
                Composer composer10 = (Composer) obj;
                int flags11 = ((Number) obj2).intValue();
                if (((flags11 & 3) != 2 || !composer10.getSkipping())) {
                    // Kinds 11, 12 and 14 differ only in which DialogComposables slot content the
                    // TextButton shows. Each passes the callback directly.
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) DialogComposables.titleSlot, composer10, 805306368, 510);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                int flags12 = ((Number) obj2).intValue();
                if (((flags12 & 3) != 2 || !composer11.getSkipping())) {
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) DialogComposables.bodySlot, composer11, 805306368, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same direct-call pattern as kind 5, targeting showContextDialog.
                int updatedFlags13 = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogComposables.showContextDialog(function0, composer17, updatedFlags13);
                return unit;
            case 14:
                Composer composer12 = (Composer) obj;
                int flags14 = ((Number) obj2).intValue();
                if (((flags14 & 3) != 2 || !composer12.getSkipping())) {
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) DialogComposables.iconSlot, composer12, 805306368, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same direct-call pattern as kind 5, targeting showConfirmDialog.
                int updatedFlags15 = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogComposables.showConfirmDialog(function0, composer18, updatedFlags15);
                return unit;
            case 16:
                Composer composer13 = (Composer) obj;
                int flags16 = ((Number) obj2).intValue();
                if (((flags16 & 3) != 2 || !composer13.getSkipping())) {
                    // The content lambda is fetched through a getter on every composition instead
                    // of being read from a static field.
                    IconButtonKt.IconButton(function0, null, false, null, null, (Function2) AlertSpotScreenKt.getSpotAlertContentLambda(), composer13, 196608, 30);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Handles kind 17 and any value outside 0 to 16.
            default:
                Composer composer14 = (Composer) obj;
                int flags17 = ((Number) obj2).intValue();
                if (((flags17 & 3) != 2 || !composer14.getSkipping())) {
                    IconButtonKt.IconButton(function0, null, false, null, null, (Function2) LocationForecastMapper.SHARED_STORE, composer14, 196608, 30);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The kind comes from the third argument and the callback from the first.
     */
    public ComposeLambda(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.callback = function0;
    }

    /**
     * Kinds 1 and 7 use this constructor to create their nested content.
     */
    public ComposeLambda(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }
}
