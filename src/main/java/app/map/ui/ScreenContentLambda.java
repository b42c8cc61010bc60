/*
 * Builds a card. Variant 0 wraps a full-width surface, shaped by the theme's extra-large shape,
 * around variant 1. Variant 1 lays out the caller's content, a 24-unit spacer and a centered
 * button inside a padded column. The inner lambda is built from the same two captured values, so
 * both layers share the content and the button callback. Each variant skips its body when the
 * composer reports no changed inputs and skipping is allowed.
 */
package app.map.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.compose.ComposeBridge;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;


import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    /**
     * Passed to Button as its click handler; it is not drawn as the button's content.
     */
    public final Function0 $buttonContent;
    /**
     * Called with the column scope, so the caller's children are placed inside the column.
     */
    public final Function3 $content;
    public final int switching_field;

    public ScreenContentLambda(Function3 content, Function0 buttonContent, int i) {
        this.switching_field = i;
        this.$content = content;
        this.$buttonContent = buttonContent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) p0;
                int $changed = (Integer) p1;
                // The low two bits of $changed equal 2 when no argument changed; the body is
                // skipped only then, and only if the composer allows skipping.
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    Shapes values = composer.consume(ShapesKt.getLocalShapes());
                    // rememberComposableLambda keeps the same inner lambda under a fixed key
                    // across recompositions, so the surface content is not rebuilt each time. That
                    // inner lambda is variant 1.
                    ComposeBridge.surface(SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(Modifier.Companion, Alignment.Companion.getCenterVertically(), false), 1.0F), values.getExtraLarge(),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(209849029, true, new ScreenContentLambda(this.$content, this.$buttonContent, 1), composer, 0), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int $changed = (Integer) p1;
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = Modifier.Companion;
                    // Padding of 16 on both axes goes into the modifier before the column's own
                    // node is created.
                    Modifier modifier2 = ComposeBridge.padding(modifier, 16, 16);
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap s = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the column's layout node. While inserting, a new node is created;
                    // otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Each node property is written only when inserting or when it differs from
                    // its remembered value. The four checks read consecutive remembered slots, so
                    // their order must stay the same on every composition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), s)) { composer.updateRememberedValue(s); composer.apply(s, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) { composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                    // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), modifier3)) { composer.updateRememberedValue(modifier3); composer.apply(modifier3, ComposeUiNode.Companion.getSetModifier()); }
                    ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                    // The content runs inside the node, before the spacer and the button, so it
                    // sits at the top of the column.
                    this.$content.invoke(scope, composer, 6);
                    SpacerKt.Spacer(ComposeBridge.height(modifier, 24), composer, 6);
                    // Only the button is centered; the other children keep the column's start
                    // alignment.
                    Modifier modifier$iv = scope.align(modifier, Alignment.Companion.getCenterHorizontally());
                    Function3 label = MapDialogsKt.buttonLabel;
                    ButtonKt.Button(this.$buttonContent, modifier$iv, false, null, null, null, null, null, null, label, composer, 805306368, 508);
                    // Closes the node opened by startReusableNode; without this matching end the
                    // composer's group structure would not line up.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
