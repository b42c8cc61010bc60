package app.map.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import foundation.Arrangements;
import foundation.ColumnPolicies;
import foundation.ColumnScopeImpl;
import foundation.LayoutPolicy;
import foundation.SizeModifiers;
import foundation.Spacing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import lambdas.ComposableBlock;

import layout.Alignments;
import layout.LayoutModifier;
import layout.ModifierMaterializer;
import layout.ModifierRoot;

import material.Buttons;
import material.SurfaceStyle;
import material.Surfaces;
import material.ThemeLocals;
import material.ThemeValues;

import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;

import runtime.ComposerHelpers;
import runtime.LocalValueMap;
import runtime.UiComposer;

/**
 * switching_field 0 draws a full-width surface, height wrapped, with the theme shape. Its content
 * is a copy built with index 1. Any other value lays out a padded column: the caller's content, a
 * 24 spacer, then a centred button.
 */
public final class ScreenContentLambda implements Function2 {
    public final Function0 $buttonContent;
    public final ComposableBlock $content;
    public final int switching_field;

    public ScreenContentLambda(ComposableBlock content, Function0 buttonContent, int i) {
        this.switching_field = i;
        this.$content = content;
        this.$buttonContent = buttonContent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switching_field) {
            case 0: {
                UiComposer composer = (UiComposer) p0;
                int $changed = (Integer) p1;
                if (composer.shouldCompose($changed & 1, ($changed & 3) != 2)) {
                    ThemeValues values = (ThemeValues) composer.current(ThemeLocals.VALUES);
                    Surfaces.surface(SizeModifiers.fillWidth(SizeModifiers.wrapHeight(ModifierRoot.INSTANCE)), values.shape, 0L, 0L, SurfaceStyle.DEFAULT, 0.0F,
                            ComposableLambdaKt.rememberComposableLambda(209849029, true, new ScreenContentLambda(this.$content, this.$buttonContent, 1), composer, 0), composer, 12582918, 108);
                } else {
                    composer.skipRest();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) p0;
                int $changed = (Integer) p1;
                if (composer.shouldCompose($changed & 1, ($changed & 3) != 2)) {
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    LayoutModifier modifier2 = Spacing.padding(modifier, 16);
                    LayoutPolicy policy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
                    // The 64-bit key is folded to an int for the node's key-hash setter.
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalValueMap s = composer.localValues();
                    LayoutModifier modifier3 = ModifierMaterializer.materialize(modifier2, composer);
                    UiNode.Companion.getClass();
                    NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                    // beginNode must be matched by closeNode(true) below, after all children.
                    // Emitting content outside that pair would attach it to the wrong parent.
                    composer.beginNode();
                    // A new node is created only while inserting, on first composition; later
                    // passes reuse the existing node and only update it through the setters.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    // Measure policy, locals, key hash and modifier are applied before any child
                    // is emitted, so children see a configured parent.
                    ComposerHelpers.set(policy, NodeSetters.SET_MEASURE_POLICY, composer);
                    ComposerHelpers.set(s, NodeSetters.SET_LOCALS, composer);
                    ComposerHelpers.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                    ComposerHelpers.applyNodeStep(composer, NodeSetters.NODE_STEP);
                    ComposerHelpers.set(modifier3, NodeSetters.SET_MODIFIER, composer);
                    ColumnScopeImpl scope = ColumnScopeImpl.INSTANCE;
                    // Content runs inside the column scope, so its items stack from the top,
                    // start-aligned.
                    this.$content.invoke(scope, composer, 6);
                    Spacing.spacer(SizeModifiers.height(modifier, 24), composer);
                    // Only the button is centred horizontally; the other children keep start
                    // alignment.
                    LayoutModifier modifier$iv = scope.align(modifier, Alignments.CENTER_HORIZONTALLY);
                    ComposableBlock label = MapDialogsKt.buttonLabel;
                    Buttons.button(this.$buttonContent, modifier$iv, false, null, null, null, label, composer, 805306368, 508);
                    composer.closeNode(true);
                } else {
                    composer.skipRest();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
