/*
 * Defers one of three composable calls until Compose runs it with a composer: an uppercase title
 * for case 0, an action button for case 1 and an info icon button for any other index. The fields
 * are reused across cases, so content holds a Modifier or a Function3 and callback a String or a
 * Function0. Each case ORs the force bit into a stored mask with updateChangedFlags and ignores
 * the incoming o2.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.summary.compose.MapOverlayComposablesKt;
import text.MapUtils;
import app.components.ActionButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ComposeCallbackInvoker implements Function2 {

    /**
     * Fixes case 2: the first int reaches InfoIconButton as a plain argument and the second
     * becomes its change mask.
     */
    public ComposeCallbackInvoker(final int changedFlags, final int changedFlags2, final Modifier content, final Function0 callback) {
        this.caseIndex = 2;
        this.content = content;
        this.changedFlags = changedFlags;
        this.callback = callback;
        this.changedFlags2 = changedFlags2;
    }

    public final int caseIndex;

    public final Object content;
    public final int changedFlags;
    public final Object callback;
    public final int changedFlags2;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                int changed = this.changedFlags;
                String text = (String) this.callback;
                Composer composer = (Composer) o;
                // Example: a stored mask of 4 becomes 4 | 1 = 5 before updateChangedFlags adjusts
                // it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // changedFlags2 follows the mask as one more int argument.
                MapUtils.UppercaseTitle(modifier, text, composer, flags, this.changedFlags2);
                break;
            case 1:
                Function3 content = (Function3) this.content;
                Function0 onClick = (Function0) this.callback;
                Composer $composer = (Composer) o;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The app's ActionButton takes onClick first and a modifier (left to its default) before the content.
                ActionButtonKt.ActionButton(onClick, null, content, $composer, flags_1 & 1, 2);
                break;
            default:
                Modifier modifier_1 = (Modifier) this.content;
                Function0 onClick_1 = (Function0) this.callback;
                Composer $composer_1 = (Composer) o;
                int flags_2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                MapOverlayComposablesKt.InfoIconButton(modifier_1, this.changedFlags, onClick_1, $composer_1, flags_2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Generic constructor; caseIndex 0 and 1 have their own branches and any other value behaves
     * like case 2.
     */
    public ComposeCallbackInvoker(final int changedFlags, final Object content, final Object callback, final int changedFlags2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
