/*
 * Renders a header from an optional title and subtitle as a Compose lambda taking (composer,
 * changed), with the stored kind choosing one of three bodies. Kind 0 delegates to
 * ComposeUtils.NamedText with recomposition forced. Kind 1 calls HeaderText.render unless the
 * composer may skip. Any other kind builds a centered column inline, or shows a logo image when
 * there is no text. The three-argument constructor always yields kind 0, and the four-argument one
 * takes the kind explicitly.
 */
package app.ui.actions;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeBridge;

import kotlin.Unit;

import app.ui.localization.FontResources;
import app.ui.misc.HeaderText;
import app.ui5.ComposeUtils;

import kotlin.text.StringsKt;

import com.zenvitix.marine.androidapp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderSection implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;

    /**
     * The flags argument is not stored, so every instance built through this constructor is kind
     * 0.
     */
    public HeaderSection(String title, String subtitle, int flags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is ignored; updateChangedFlags(1) passes only the
                // force bit, so NamedText recomposes instead of skipping.
                ComposeUtils.NamedText(this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int previewValue = 0;
                // Renders unless the low two changed bits equal 2 (not forced, parameters
                // unchanged) and the composer allows skipping; only in that case is the whole
                // group skipped.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    HeaderText.render(this.title, this.subtitle, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same skip test as kind 1 written in negated form: the group is skipped only when
                // the low bits are 2 and the composer is skipping.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    String title = this.title;
                    String subtitle = this.subtitle;
                    // Shows the title and subtitle column when either is present, otherwise the logo.
                    if ((title != null && !StringsKt.isBlank(title)) || (subtitle != null && !StringsKt.isBlank(subtitle))) {
                        // Each branch opens its own replace group with a distinct key, so the slot
                        // table keeps the column and the logo apart across recompositions when the
                        // text appears or disappears.
                        composer.startReplaceGroup(-70139596);
                        Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                        // Top arrangement with centered horizontal alignment; this policy and the
                        // node steps below lay out the column directly rather than through a
                        // Column call.
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Creates a new layout node on first composition and reuses the existing
                        // one on recomposition; the setNode calls then apply the measure policy,
                        // composition locals, key hash and modifier to it before any children are
                        // emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridge.setNode(columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        ComposeBridge.setNode(localValueMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        ComposeBridge.setNode(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                        ComposeBridge.setNode(modifier, ComposeUiNode.Companion.getSetModifier(), composer);
                        if (title != null && !StringsKt.isBlank(title)) {
                            // The title at 20 sp and the subtitle at 14 sp share the TextStyle
                            // held by FontResources.jsonStrict; a null or blank part gets an empty
                            // replace group instead, so each slot still opens and closes one
                            // group.
                            composer.startReplaceGroup(-1233755473);
                            ComposeBridge.text(title, null, 0L, TextUnitKt.getSp(20), null, null, null, 0L, null, 0, 0L, 2, false, 1, 0, null, (TextStyle) FontResources.jsonStrict.getValue(), composer, 0, 0, 0);
                        } else {
                            composer.startReplaceGroup(-1237474698);
                        }
                        composer.endReplaceGroup();
                        if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                            composer.startReplaceGroup(-1233351636);
                            ComposeBridge.text(subtitle, null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, 0, 0L, 2, false, 1, 0, null, (TextStyle) FontResources.jsonStrict.getValue(), composer, 0, 0, 0);
                        } else {
                            composer.startReplaceGroup(-1237474698);
                        }
                        composer.endReplaceGroup();
                        // Closes the column node and then the replace group opened for this
                        // branch, in the reverse order of opening.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-70367725);
                        // The logo comes from the header_img_logo drawable and is shown only when
                        // both strings are null or blank.
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.header_img_logo, composer, 0), "", null, null, null, 0.0f, null, composer, 56, 124);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * The byte parameter is never read; it only gives this constructor a signature distinct from
     * the three-argument one, letting callers pick any kind.
     */
    public HeaderSection(String title, String subtitle, int kind, byte marker) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
    }
}
