package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.coroutine.Alignments;



import androidx.compose.runtime.Composer;

import app.coroutine3.ComposerUtils;

import app.coroutine3.LocalValueMap;

import app.work.AlertDateFormatter;

import app.ui.state.StateDelegates;

import app.node.ComposeKeys;

import app.node.ComposeMenus;

import app.node.ComposeNodeFactory;

import app.unit.DpSizes;

import app.layout.BoxDefaults;

import app.layout.ModifierBuilder;

import app.foundation.BoxContent;

import app.measure.LayoutPolicy;

import kotlin.Unit;

/**
 * Each constructor fixes variant so that $self holds the type invoke casts it to: a List (0), a
 * Function2 (1) or a Modifier (2). All three forward $mask1.
 */
public final class LayoutLambda implements Function2 {
    // selects the composable this lambda forwards to
    public final int variant;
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
                // The flags are built from bit 0 alone, because this variant stores no changed
                // value.
                int dirty = ComposerUtils.updateChangedFlags(1);
                AlertDateFormatter.AlertDates(items, this.$mask1, composer, dirty);
                break;
            }
            case 1: {
                Function2 content = (Function2) this.$self;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int dirty2 = ComposerUtils.updateChangedFlags(1);
                StateDelegates.ProvideValue(this.$mask1, content, composer2, dirty2);
                break;
            }
            default: {
                Modifier modifier2 = (Modifier) this.$self;
                Composer composer3 = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (((changed & 3) != 2 || !composer3.getSkipping())) {
                    // The test compares raw bits, so only this exact pattern (two 0x7FC00000
                    // halves) counts as unsized. Any other NaN encoding takes the sized branch.
                    long size = this.$mask1;
                    // packed NaN width and height: no size given
                    if (size != 9205357640488583168L) {
                        // The two branches use distinct group keys so their slots are never mixed;
                        // each replace group is closed by end(false).
                        composer3.startReplaceGroup(-1244013944);
                        Modifier sizedModifier = ModifierBuilder.sizeIn(modifier2, DpSizes.width(size), DpSizes.height(size), 0.0f, 0.0f, 12);
                        LayoutPolicy measurePolicy = BoxDefaults.measurePolicy(Alignments.topStart, false);
                        // Folds the 64-bit key to an int as high ^ low; for example,
                        // 0x0000000100000003 gives 2.
                        int compositeKeyHash = Long.hashCode(composer3.compoundKeyHash);
                        LocalValueMap locals = composer3.currentLocals();
                        Modifier outerModifier = ComposedModifierKt.materializeModifier(composer3, sizedModifier);
                        ComposeMenus.companion.getClass();
                        ComposeNodeFactory factory = ComposeKeys.nodeFactory;
                        // Creates a node only while inserting and reuses the existing one
                        // otherwise. end(true) closes this node and must precede the end(false) of
                        // the replace group.
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(factory);
                        } else {
                            composer3.useNode();
                        }
                        ComposerUtils.update(measurePolicy, ComposeKeys.setMeasurePolicy, composer3);
                        ComposerUtils.update(locals, ComposeKeys.setLocals, composer3);
                        ComposerUtils.updateKeyHash(composer3, compositeKeyHash, ComposeKeys.setKeyHash);
                        ComposerUtils.applyUpdate(composer3, ComposeKeys.applyOnInsert);
                        ComposerUtils.update(outerModifier, ComposeKeys.setModifier, composer3);
                        // The modifier is already set on the node, so Content receives null.
                        BoxContent.Content(0, 1, null, composer3);
                        composer3.end(true);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-1243644858);
                        // Without a size no node is emitted, and the modifier goes to Content
                        // directly.
                        BoxContent.Content(0, 0, modifier2, composer3);
                        composer3.end(false);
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
