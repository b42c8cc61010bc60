/*
 * Builds an icon button during composition. Each kind wraps the stored onClick in a remembered
 * DelegatingAction and hands it to ComposeBridge.iconButton, together with a remembered content
 * lambda: an EmptyTextLambda holding the stored painter. The three kinds differ only in their
 * replace-group key, the number given to DelegatingAction (5, 6 or 13), the
 * rememberComposableLambda key and the EmptyTextLambda kind (0, 1 or 2). The painter is drawn by
 * EmptyTextLambda, not here.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.DelegatingAction;

import app.compose.ComposeBridge;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClickableScaffoldLambda implements Function2 {
    /**
     * 0 and 1 pick their own branches; any other value takes the third.
     */
    public final int kind;
    /**
     * Checked with composer.changed on each recomposition; a different instance leads to a new
     * DelegatingAction.
     */
    public final Function0 onClick;
    public final Painter content;

    public ClickableScaffoldLambda(Function0 onClick, Painter content, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Read as Number, so any boxed numeric type is accepted.
                int intValue = ((Number) changedObj).intValue();
                // Same skip rule as EmptyTextLambda: when the low two bits equal 2 and
                // composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group brackets only the remember step, keeping its slot read and
                    // write inside one group. endReplaceGroup runs before iconButton, so the
                    // button's own groups are not nested inside it.
                    composer.startReplaceGroup(-1337474206);
                    Function0 function0 = this.onClick;
                    boolean changed = composer.changed(function0);
                    Object remembered = composer.rememberedValue();
                    // A new DelegatingAction is built and stored through i0 only when composer.f
                    // reports that onClick changed or L() returns Composer.Companion.getEmpty(). Otherwise the stored one is
                    // reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DelegatingAction(5, function0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function02 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The content is wrapped by rememberComposableLambda under a fixed key with
                    // tracking on. iconButton gets null, false and null as its second to fourth
                    // arguments and fixed ints after the composer.
                    ComposeBridge.iconButton(function02, null, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2128019224, true, new EmptyTextLambda(this.content, 0), composer, 0), composer, 196608, 14);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1337468222);
                    Function0 function03 = this.onClick;
                    boolean changed2 = composer2.changed(function03);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Kind 1 repeats kind 0 with DelegatingAction number 6 and EmptyTextLambda
                        // kind 1.
                        remembered2 = new DelegatingAction(6, function03);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 function04 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    ComposeBridge.iconButton(function04, null, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(122528345, true, new EmptyTextLambda(this.content, 1), composer2, 0), composer2, 196608, 14);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-1059789113);
                    Function0 function05 = this.onClick;
                    boolean changed3 = composer3.changed(function05);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        // The default branch uses 13 and EmptyTextLambda kind 2, so kinds 3 and up
                        // behave like kind 2.
                        remembered3 = new DelegatingAction(13, function05);
                        composer3.updateRememberedValue(remembered3);
                    }
                    Function0 function06 = (Function0) remembered3;
                    composer3.endReplaceGroup();
                    ComposeBridge.iconButton(function06, null, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1173046216, true, new EmptyTextLambda(this.content, 2), composer3, 0), composer3, 196608, 14);
                }
                return Unit.INSTANCE;
        }
    }
}
