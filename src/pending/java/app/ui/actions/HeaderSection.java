package app.ui.actions;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.tooling.PreviewActivity;

import app.coroutine.AlignmentValues;
import app.coroutine.HorizontalAlignment;

import app.compose.layout.ColumnMeasure;
import app.compose.layout.ColumnPolicies;
import app.compose.layout.Arrangements;

import app.compose.node.ComposeKeys;
import app.compose.node.ComposeMenus;
import app.compose.node.ComposeNodeFactory;

import app.coroutine3.ComposerOps;
import app.coroutine3.LocalValueMap;
import app.coroutine3.UiComposer;

import app.channel.codec.TextAppearance;

import app.dispatch.ClickableHelper;

import app.kotlin.UnitValue;

import app.ui.localization.FontResources;
import app.ui.helpers.AppUtils;
import app.ui.misc.HeaderText;
import app.ui4.AlertDialog2;
import app.ui5.ComposeUtils;
import app.ui5.UiHelpers;

import app.util.StringChecks;

import com.zenvitix.marine.androidapp.R;

import kotlin.jvm.functions.Function2;

/**
 * Header composable with three modes chosen by kind: 0 delegates to NamedText, 1 to HeaderText,
 * and any other value draws the title and subtitle column or the logo.
 */
public final class HeaderSection implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;

    /**
     * This constructor always sets kind 0 and discards flags. Use the four-argument constructor
     * for the other kinds.
     */
    public HeaderSection(String title, String subtitle, int flags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeUtils.NamedText(this.title, this.subtitle, composer, ComposerOps.updateFlags(1));
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                int previewValue = PreviewActivity.b;
                // Renders when bit 0 of changed is set or bits 0-1 are not exactly 2. Otherwise
                // the existing group is kept through skipToGroupEnd.
                if (composer.shouldRender(1 & changed, (changed & 3) != 2)) {
                    HeaderText.render(this.title, this.subtitle, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String title = this.title;
                    String subtitle = this.subtitle;
                    // Shows the title and subtitle column when either is present, otherwise the logo.
                    if ((title != null && !StringChecks.isBlank(title)) || (subtitle != null && !StringChecks.isBlank(subtitle))) {
                        // Each branch opens its own keyed group so the composer can tell the text
                        // layout from the logo when the inputs switch between them. Null and blank
                        // strings both count as absent.
                        composer.startGroup(-70139596);
                        HorizontalAlignment horizontal = AlignmentValues.centerHorizontally;
                        ColumnMeasure columnMeasure = ColumnPolicies.create(Arrangements.top, horizontal, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localValueMap = composer.currentLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        ComposeMenus.companion.getClass();
                        ComposeNodeFactory factory = ComposeKeys.nodeFactory;
                        // When inserting, a new node is created from the factory; otherwise the
                        // existing node is reused. The setters below then apply the measure
                        // policy, local map, key hash and modifier to it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.setValue(columnMeasure, ComposeKeys.measurePolicySetter, composer);
                        ComposerOps.setValue(localValueMap, ComposeKeys.localMapSetter, composer);
                        ComposerOps.setCompositeKeyHash(composer, keyHash, ComposeKeys.keyHashSetter);
                        ComposerOps.applyNodeUpdate(composer, ComposeKeys.nodeUpdater);
                        ComposerOps.setValue(modifier, ComposeKeys.modifierSetter, composer);
                        // Title is drawn at size 20, subtitle at size 14, both with bodyStyle.
                        if (title != null && !StringChecks.isBlank(title)) {
                            composer.startGroup(-1233755473);
                            AlertDialog2.renderText(title, null, 0L, UiHelpers.spOf(20), null, null, 0L, null, 0L, 2, false, 1, 0, (TextAppearance) FontResources.bodyStyle.getValue(), composer, 24576, 24960, 110574);
                        } else {
                            // An absent title or subtitle still opens and closes a group with key
                            // -1237474698, so the group structure matches in both cases.
                            composer.startGroup(-1237474698);
                        }
                        composer.endGroup(false);
                        if (subtitle != null && !StringChecks.isBlank(subtitle)) {
                            composer.startGroup(-1233351636);
                            AlertDialog2.renderText(subtitle, null, 0L, UiHelpers.spOf(14), null, null, 0L, null, 0L, 2, false, 1, 0, (TextAppearance) FontResources.bodyStyle.getValue(), composer, 24576, 24960, 110574);
                        } else {
                            composer.startGroup(-1237474698);
                        }
                        composer.endGroup(false);
                        // endGroup(true) closes the node opened by startNode. The following
                        // endGroup(false) closes the -70139596 group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-70367725);
                        // The logo is drawn with an empty content description.
                        ClickableHelper.image(AppUtils.loadImagePainter(R.drawable.header_img_logo, composer, 0), "", null, null, null, 0.0f, null, composer, 56, 124);
                        composer.endGroup(false);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * The marker byte only distinguishes this signature and is not stored. Here the caller chooses
     * kind.
     */
    public HeaderSection(String title, String subtitle, int kind, byte marker) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
    }
}
