/*
 * Draws a dialog body in Compose by emitting layout nodes directly through the Composer, or, in
 * its second mode, forwards its two callbacks to SearchScreens.CloseAndShareBar. In mode 0 it
 * nests a padded Box, a centered Column and a Row. Each node follows the same steps: start a
 * reusable node, create or reuse it, push the measure policy, composition locals, key hash and
 * modifier, then emit the children and end the node. The two Function0 fields feed the Button and
 * the clickable exit text, so the dialog keeps no state of its own beyond one remembered click
 * action.
 */
package app.search;

import com.zenvitix.marine.androidapp.R;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.ButtonKt;
import app.compose.ComposeBridge;
import app.ui.DelegatingAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CreateSpotDialogContent implements Function2 {
    /**
     * mode picks the branch in invoke: the two-argument constructor sets 0 for the dialog body,
     * and the three-argument one sets 1 for the close-and-share bar.
     */
    public final int mode;
    public final Function0 onExit;
    public final Function0 onDismiss;

    /**
     * In mode 0, onDismiss runs when the Button is pressed and onExit runs when the exit text is
     * clicked.
     */
    public CreateSpotDialogContent(Function0 function0, Function0 function02) {
        this.mode = 0;
        this.onExit = function0;
        this.onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body is skipped only when bits 0 and 1 of the flags equal 2 and the composer
                // is skipping. Flags 6 give 6 & 3 = 2 and skip, while flags 3 give 3 and redraw.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    long white = ColorResources_androidKt.colorResource(R.color.blanc_1, composer, 0);
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    Modifier modifier2 = Modifier.Companion;
                    Modifier background = ComposeBridge.background(modifier2, white, shape);
                    float outerSpacing = 20;
                    // The same 20 is reused for the spacer that sits above the button row.
                    Modifier padded = ComposeBridge.padding(background, outerSpacing, outerSpacing);
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    // The node factory is fetched once and reused for all three nodes below.
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The node must be started and then created (on insertion) or reused before
                    // any apply call, because the setters act on the current node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Each of the four setters runs on insertion or when its remembered slot
                    // differs. A recomposition with an equal policy, locals, key hash and modifier
                    // therefore leaves the node untouched. Slot reads are positional, so these
                    // lines must keep their order.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxMeasurePolicy)) { composer.updateRememberedValue(boxMeasurePolicy); composer.apply(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositionLocalScope)) { composer.updateRememberedValue(currentCompositionLocalScope); composer.apply(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) { composer.updateRememberedValue(Integer.valueOf(compoundKeyHash)); composer.apply(Integer.valueOf(compoundKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                    // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialize)) { composer.updateRememberedValue(materialize); composer.apply(materialize, ComposeUiNode.Companion.getSetModifier()); }
                    Alignment.Horizontal horizontal2 = Alignment.Companion.getCenterHorizontally();
                    // The column stacks its children from the top and centers them horizontally.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal2, composer, 48);
                    int compoundKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnMeasurePolicy)) { composer.updateRememberedValue(columnMeasurePolicy); composer.apply(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositionLocalScope2)) { composer.updateRememberedValue(currentCompositionLocalScope2); composer.apply(currentCompositionLocalScope2, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) { composer.updateRememberedValue(Integer.valueOf(compoundKeyHash2)); composer.apply(Integer.valueOf(compoundKeyHash2), ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialize2)) { composer.updateRememberedValue(materialize2); composer.apply(materialize2, ComposeUiNode.Companion.getSetModifier()); }
                    // The title uses the string create_spot_dialog_title in gris_typo at 18 sp.
                    // The body text below uses the same color at 14 sp.
                    ComposeBridge.text(StringResources_androidKt.stringResource(R.string.create_spot_dialog_title, composer, 0), null, ColorResources_androidKt.colorResource(R.color.gris_typo, composer, 0), TextUnitKt.getSp(18), null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
                    float mediumSpacing = 15;
                    SpacerKt.Spacer(ComposeBridge.height(modifier2, mediumSpacing), composer, 0);
                    ComposeBridge.text(StringResources_androidKt.stringResource(R.string.create_spot_dialog_content, composer, 0), null, ColorResources_androidKt.colorResource(R.color.gris_typo, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
                    SpacerKt.Spacer(ComposeBridge.height(modifier2, outerSpacing), composer, 0);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    // The weight only takes effect because the Row's parent is the Column, and
                    // fill = true gives the Row its whole weighted share.
                    Modifier weight = ColumnScopeInstance.INSTANCE.weight(modifier2, 1.0f, true);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getCenterVertically(), composer, 6);
                    int compoundKeyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowMeasurePolicy)) { composer.updateRememberedValue(rowMeasurePolicy); composer.apply(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositionLocalScope3)) { composer.updateRememberedValue(currentCompositionLocalScope3); composer.apply(currentCompositionLocalScope3, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash3))) { composer.updateRememberedValue(Integer.valueOf(compoundKeyHash3)); composer.apply(Integer.valueOf(compoundKeyHash3), ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialize3)) { composer.updateRememberedValue(materialize3); composer.apply(materialize3, ComposeUiNode.Companion.getSetModifier()); }
                    Modifier buttonModifier = ComposeBridge.padding(modifier2, mediumSpacing, 0.0f);
                    Function0 function0 = this.onDismiss;
                    // The Button receives onDismiss, 15 of horizontal padding, and
                    // SearchScreens.LambdaTertiary as its content.
                    ButtonKt.Button(function0, buttonModifier, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) SearchScreens.LambdaTertiary, composer, 805306416, 508);
                    // Closes the Row, whose only child is the Button. The spacer and exit text
                    // below go into the Column.
                    composer.endNode();
                    SpacerKt.Spacer(ComposeBridge.height(modifier2, 10), composer, 0);
                    Modifier exitModifier = ComposeBridge.padding(modifier2, mediumSpacing, 0.0f);
                    Function0 function02 = this.onExit;
                    boolean changed = composer.changed(function02);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt only when onExit has changed since the last
                    // composition or the slot is still empty. Otherwise the same DelegatingAction,
                    // built from 12 and onExit, is kept across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DelegatingAction(12, function02);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier clickable = ComposeBridge.clickable(exitModifier, (Function0) rememberedValue);
                    ComposeBridge.text(StringResources_androidKt.stringResource(R.string.create_spot_dialog_exit_button, composer, 0), clickable, ColorResources_androidKt.colorResource(R.color.bleu_liens, composer, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, 0, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
                    // End calls must mirror the starts: this one closes the Column and the next
                    // one closes the Box. A missing or extra endNode misplaces every later node.
                    composer.endNode();
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                // Skipping still needs skipToGroupEnd so that the composer moves past the slots
                // this body would have read.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 1 passes onExit and then onDismiss as the first two arguments, with flags
                // from updateChangedFlags(7). The incoming Integer is unboxed and ignored.
                SearchScreens.CloseAndShareBar(this.onExit, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    // The trailing int only selects this overload.
    public CreateSpotDialogContent(Function0 function0, Function0 function02, int i) {
        this.mode = 1;
        this.onExit = function0;
        this.onDismiss = function02;
    }
}
