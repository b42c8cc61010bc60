/*
 * Defers one of six composables that take a modifier and a string, chosen by caseIndex: a section
 * heading for 0, a caps label for 1, a timezone header for 2, date text for 3, a time label for 4
 * and an external link button for any other index. Every branch passes the mask
 * updateChangedFlags(1), so only the force bit reaches the target and the incoming v2 is never
 * read.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import brief.BriefUtils;
import app.compose.generated.BulletinComposablesKt;
import app.work.AlertDateFormatter;
import app.helpers.ComposeHelpers;
import app.ui6.UiComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StringParamInvoker implements Function2 {
    /**
     * Forwarded as is; how an empty or null string is shown is up to the target composable.
     */
    public final String text;
    public final Modifier content;

    /**
     * caseIndex is fixed here, so one instance always renders the same composable.
     */
    public StringParamInvoker(Modifier content, String text, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.text = text;
    }

    /**
     * Values below 0 or above 4 all reach the external link button.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                Modifier modifier = this.content;
                String title = this.text;
                Composer $composer = composerArg;
                // Built from the constant 1 rather than from the caller's mask, so each branch
                // passes the same flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BriefUtils.SectionHeading(modifier, title, $composer, flags);
                break;
            case 1:
                Composer composerArg_1 = (Composer) v;
                Modifier modifier_1 = this.content;
                String label = this.text;
                Composer $composer_1 = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1);
                BulletinComposablesKt.CapsLabel(modifier_1, label, $composer_1, flags_1);
                break;
            case 2:
                Composer composerArg_2 = (Composer) v;
                Modifier modifier_2 = this.content;
                String title_1 = this.text;
                Composer $composer_2 = composerArg_2;
                int flags_2 = RecomposeScopeImplKt.updateChangedFlags(1);
                BulletinComposablesKt.TimezoneHeader(modifier_2, title_1, $composer_2, flags_2);
                break;
            case 3:
                Composer composerArg_3 = (Composer) v;
                Modifier modifier_3 = this.content;
                String label_1 = this.text;
                Composer $composer_3 = composerArg_3;
                int flags_3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AlertDateFormatter.renderDateText(modifier_3, label_1, $composer_3, flags_3);
                break;
            case 4:
                Composer composerArg_4 = (Composer) v;
                Modifier modifier_4 = this.content;
                String label_2 = this.text;
                Composer $composer_4 = composerArg_4;
                int flags_4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers.TimeLabel(modifier_4, label_2, $composer_4, flags_4);
                break;
            default:
                Composer composerArg_5 = (Composer) v;
                Modifier modifier_5 = this.content;
                String label_3 = this.text;
                Composer $composer_5 = composerArg_5;
                int flags_5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // ExternalLinkButton is reached as a static member of UiComposables, whereas
                // ContentDispatcher reaches LoaderAnimation through its instance.
                UiComposables.ExternalLinkButton(modifier_5, label_3, $composer_5, flags_5);
                break;
        }
        return Unit.INSTANCE;
    }
}
