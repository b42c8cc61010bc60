/*
 * Defers a composable that takes only a modifier, chosen by caseIndex, until Compose runs it with
 * a composer. Cases 0 and 4 both draw the chevron icon, 1 the brief header, 2 a horizontal
 * divider, 3 the brand header, and any other value the loader animation. Every branch passes the
 * stored modifier with a mask built from the force bit alone, so the incoming v2 is never read.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import brief.BriefUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.widgets.ComposeWidgets;
import app.compose.ComposeBridge;
import app.ui6.UiComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentDispatcher implements Function2 {

    /**
     * caseIndex is fixed here for the life of the instance, so one dispatcher always renders the
     * same composable.
     */
    public ContentDispatcher(final Modifier content, int i, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    /**
     * Passed unchanged to whichever composable the branch calls.
     */
    public final Modifier content;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                Modifier modifier = this.content;
                Composer $composer = composerArg;
                // Built from the constant 1, the force bit only, rather than from any mask the
                // caller held.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BriefUtils.ChevronIcon(modifier, $composer, flags);
                break;
            case 1:
                Composer composerArg_1 = (Composer) v;
                Modifier modifier_1 = this.content;
                Composer $composer_1 = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1);
                BriefUtils.BriefHeader(modifier_1, $composer_1, flags_1);
                break;
            case 2:
                Composer composerArg_2 = (Composer) v;
                Modifier modifier_2 = this.content;
                Composer $composer_2 = composerArg_2;
                int flags_2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeBridge.horizontalDivider(modifier_2, $composer_2, flags_2);
                break;
            case 3:
                Composer composerArg_3 = (Composer) v;
                Modifier modifier_3 = this.content;
                Composer $composer_3 = composerArg_3;
                int flags_3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeWidgets.brandHeader(modifier_3, $composer_3, flags_3);
                break;
            case 4:
                Composer composerArg_4 = (Composer) v;
                Modifier modifier_4 = this.content;
                Composer $composer_4 = composerArg_4;
                int flags_4 = RecomposeScopeImplKt.updateChangedFlags(1);
                BriefUtils.ChevronIcon(modifier_4, $composer_4, flags_4);
                break;
            default:
                Composer composerArg_5 = (Composer) v;
                Modifier modifier_5 = this.content;
                Composer $composer_5 = composerArg_5;
                int flags_5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // LoaderAnimation is reached through a shared instance and takes a trailing 0
                // after the mask.
                UiComposables.INSTANCE.LoaderAnimation(modifier_5, $composer_5, flags_5, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Values below 0 or above 4 all reach the loader animation.
     */
    public final int caseIndex;
}
