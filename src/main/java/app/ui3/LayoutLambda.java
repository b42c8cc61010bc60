/*
 * Restart and content lambda that either replays one of two composables or lays out a Box.
 * Variants 0 and 1 hand $mask1, together with the list or the content, to AlertDates or
 * ProvideValue, with only the force bit set. Variant 2 draws a Box around the modifier and adds a
 * size-constrained layout node when $mask1 carries a real size.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;



import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposeBridge;

import androidx.compose.runtime.CompositionLocalMap;

import app.work.AlertDateFormatter;

import app.ui.state.StateDelegates;

import androidx.compose.ui.node.ComposeUiNode;


import kotlin.jvm.functions.Function0;


import androidx.compose.foundation.layout.BoxKt;



import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

/**
 * Each constructor fixes variant so that $self holds the type invoke casts it to: a List (0), a
 * Function2 (1) or a Modifier (2). All three forward $mask1.
 */
public final class LayoutLambda implements Function2 {
    // selects the composable this lambda forwards to
    public final int variant;
    /**
     * Forwarded as a long to each target. In variant 2 it is the packed size tested against the
     * unspecified value.
     */
    public final long $mask1;
    public final Object $self;

    public LayoutLambda(List $self, int changed, long $mask1) {
        this.variant = 0;
        this.$self = $self;
        this.$mask1 = $mask1;
    }

    public LayoutLambda(long $mask1, Function2 $descriptionContent, int changed) {
        this.variant = 1;
        this.$mask1 = $mask1;
        this.$self = $descriptionContent;
    }

    public LayoutLambda(long $mask1, Modifier modifier) {
        this.variant = 2;
        this.$mask1 = $mask1;
        this.$self = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                List items = (List) this.$self;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Passes only the force bit, so the replay treats every argument as uncertain
                // rather than reusing the first call's mask.
                AlertDateFormatter.AlertDates(items, this.$mask1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Function2 content = (Function2) this.$self;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                StateDelegates.ProvideValue(this.$mask1, content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Modifier modifier2 = (Modifier) this.$self;
                Composer composer3 = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // Skips only when the low two bits read 2 and the composer is skipping; any other
                // case lays out again.
                if (((changed & 3) != 2 || !composer3.getSkipping())) {
                    long size = this.$mask1;
                    // packed NaN width and height: no size given
                    if (size != 9205357640488583168L) {
                        // Each branch opens its own replace group with its own key, so switching
                        // between the sized and plain layouts replaces the old subtree instead of
                        // mismatching slots.
                        composer3.startReplaceGroup(-1244013944);
                        Modifier sizedModifier = ComposeBridge.sizeIn(modifier2, size);
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = composer3.getCompoundKeyHash();
                        CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                        Modifier outerModifier = ComposedModifierKt.materializeModifier(composer3, sizedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        // A first composition creates a fresh node from the factory; later passes
                        // reuse the node already in the slot table.
                        if (composer3.getInserting()) {
                            composer3.createNode(factory);
                        } else {
                            composer3.useNode();
                        }
                        // setNode applies each value to the node through the given setter. The
                        // measure policy aligns the child at top start, and the false argument
                        // turns off propagation of minimum constraints.
                        ComposeBridge.setNode(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer3);
                        ComposeBridge.setNode(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3);
                        ComposeBridge.setNode(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3);
                        // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                        ComposeBridge.setNode(outerModifier, ComposeUiNode.Companion.getSetModifier(), composer3);
                        // The inner Box with an empty modifier is the node's only child; the size
                        // constraint stays on the outer node.
                        BoxKt.Box(Modifier.Companion, composer3, 0);
                        // endNode and endReplaceGroup close what startReusableNode and
                        // startReplaceGroup opened, in reverse order; leaving one out unbalances
                        // the slot table.
                        composer3.endNode();
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-1243644858);
                        // Without a size, the caller's modifier goes straight onto a single Box.
                        BoxKt.Box(modifier2, composer3, 0);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
