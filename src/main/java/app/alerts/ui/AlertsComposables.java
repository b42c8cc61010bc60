/*
 * Builds two Jetpack Compose screens by calling the Composer directly: an alerts section with a
 * description, a pluralised count and a button, and a permission-denied block with a title, a
 * message and a button. Each method opens a restart group and folds its parameters into a changed
 * bitmask. It then either emits layout nodes or skips to the group end when nothing changed. Nodes
 * are emitted in a fixed order: start, create or reuse, set measure policy, locals, key hash and
 * modifier, emit children, then end. Before returning, each method hands the composer a restart
 * lambda built from its own arguments.
 */
package app.alerts.ui;

import com.eldetra.component.alerts.R;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;
import app.content.ScreenContentLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeBridge;
import app.ui.AlertContentLambda;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import app.ui5.ComposeUtils;
import app.ui5.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import db.ContextAction;

import kotlin.jvm.functions.Function0;

public abstract class AlertsComposables {
    /**
     * Built once in the static initialiser and shared by every call; PermissionDeniedContent
     * passes it as its button's content instead of making a lambda per call.
     */
    public static final ComposableLambda emptyAlertsLambda;

    static {
        emptyAlertsLambda = ComposableLambdaKt.composableLambdaInstance(-295354392, false, new ScreenContentLambda(5));
    }

    /**
     * i is shown as the count and used as the plural quantity, str is captured by the button's
     * content lambda, function0 is the button's click handler, and i2 carries the caller's changed
     * bits, three bits per parameter starting at bit 1.
     */
    public static final void AlertsSection(Modifier modifier2, int i, String str, Function0 function0, Composer composer, int i2) {
        composer.startRestartGroup(-30893202);
        int i3;
        // When the caller left modifier2's bits unset, the composer is asked: 4 marks it changed,
        // 2 marks it the same. The next three blocks do the same for i, str and function0, each
        // slot three bits higher (32/16, 256/128, 2048/1024).
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(modifier2) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(str) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            // changedInstance compares the lambda by identity, so a new lambda object on each
            // recomposition counts as changed.
            i3 |= composer.changedInstance(function0) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the "same" bit of each slot, and 1170 is 2+16+128+1024, so
        // equality means all four parameters are unchanged and nothing forced a rerun. Example: if
        // only str changed, i3 is 2+16+256+1024 = 1298, masking gives 1042, and the body runs.
        if ((i3 & 1171) != 1170 || !composer.getSkipping()) {
            // The caller's modifier stays ahead of the full-width fill in the chain.
            Modifier fillMaxWidth = modifier2.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            // 16 is reused for the outer padding, the description's padding and the count's
            // padding.
            float f = 16;
            Modifier paddedModifier = ComposeBridge.padding(fillMaxWidth, f, 0.0f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // Children are centred on both axes inside the outer column.
            MeasurePolicy rememberColumnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionContext = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifiers against this composer before the
            // node receives them.
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // The same node factory is reused for the footer column below.
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column node. The node is created on first insertion and reused on
            // recomposition. It must be closed by a matching composer.endNode().
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Each setNode call pairs a value with a ComposeUiNode setter; the setters fetched
            // here are reused for the footer node, so both columns are configured the same way.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridge.setNode(rememberColumnMeasure, setMeasurePolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridge.setNode(currentCompositionContext, setLocalMap, composer);
            Integer boxedKeyHash = compoundKeyHash;
            Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridge.setNode(boxedKeyHash, composeKey, composer);
            // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridge.setNode(materializeModifier, setModifier, composer);
            // The text comes from Android resources, so it follows the device locale;
            // AlertsBridge.padding gets 16 in its second slot.
            String stringResource = UiHelpers.resourceString(R.string.alerts_empty_description, composer);
            TextStyle descriptionStyle = ComposeUtils.getAppTextStyle(composer).body;
            Modifier companion = Modifier.Companion;
            ComposeBridge.text(stringResource, AlertsBridge.padding(companion, 0.0f, f, 0.0f, 0.0f), 0L, 0L, null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, descriptionStyle,
                    composer, 0, 0, 0);
            // The footer is a nested column with 40 in the last padding slot; its children are
            // arranged from the bottom with the same horizontal centring.
            Modifier footerModifier = AlertsBridge.padding(companion, 0.0f, 0.0f, 0.0f, 40);
            MeasurePolicy footerMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getBottom(), alignment, composer, 48);
            int footerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            // This node opens while the outer column is still open, so it becomes its child; the
            // first of the two endNode calls below closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridge.setNode(footerMeasure, setMeasurePolicy, composer);
            ComposeBridge.setNode(footerLocalMap, setLocalMap, composer);
            ComposeBridge.setNode(footerKeyHash, composeKey, composer);
            ComposeBridge.setNode(footerMaterialized, setModifier, composer);
            // i serves as both the plural quantity and the single format argument. For i = 3, the
            // resource picks its form for 3 and receives 3 for formatting.
            String pluralStringResource = UiHelpers.quantityString(R.plurals.alerts_remaining_count, i, new Object[]{i}, composer);
            TextStyle countStyle = ComposeUtils.getAppTextStyle(composer).body;
            ComposeBridge.text(pluralStringResource, AlertsBridge.padding(companion, 0.0f, 0.0f, 0.0f, f), 0L, 0L, null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, countStyle,
                    composer, 0, 0, 0);
            // The button fills the width, rounds its corners by the app's corner radius and
            // replaces the default container colour with the palette accent; its content lambda is
            // remembered under a fixed key and captures str. i3 >> 9 & 14 moves function0's slot
            // (bits 10 to 12) down to bits 1 to 3, the button's first slot, so a changed function0
            // turns 2048 into 4.
            ButtonKt.Button(function0, SizeKt.fillMaxWidth(companion, 1.0f), false, AlertsBridge.roundedCorners(ComposeUtils.getAppDimensions(composer).getCornerRadius()),
                    AlertsBridge.withContainerColor(ButtonDefaults.INSTANCE.buttonColors(composer, 6), ComposeUtils.getAppColors(composer).getPalette().getAccent()), null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1287608594, true, new AlertContentLambda(str, 1), composer, 0), composer, i3 >> 9 & 14 | 805306416, 484);
            // Closes the footer column; the next endNode closes the outer one. Dropping either
            // would leave the node tree unbalanced.
            composer.endNode();
            composer.endNode();
        } else {
            // Nothing changed and the composer allows skipping, so the nodes emitted earlier are
            // left as they are.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this scope needs no restart; otherwise the registered
        // lambda lets the composer rerun the section alone.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 0 of AlertsComposeLambda calls AlertsSection again with these arguments and the
            // original i2.
            endRestartGroup.updateScope(new AlertsComposeLambda(modifier2, i, str, function0, i2, 0));
        }
    }

    /**
     * Shows a title, a message and a button whose click action is built from the Android Context;
     * i holds changed bits for modifier2 only.
     */
    public static final void PermissionDeniedContent(Modifier modifier2, Composer composer, int i) {
        composer.startRestartGroup(1982497538);
        int i2;
        // Only modifier2 has a slot: 4 if it changed, 2 if not.
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(modifier2) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Masking bits 0 and 1 and comparing with 2 tests that modifier2 is the same and no rerun
        // was forced; only then, with the composer skipping, is the body skipped.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            // The Context is read from the composition, so a different LocalContext value makes
            // this composable recompose.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier fillMaxWidth = modifier2.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            // 24 is used both as the padding around the column and as the spacer height above the
            // button.
            float f = 24;
            Modifier paddedModifier = AlertsBridge.padding(fillMaxWidth, f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy rememberColumnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridge.setNode(rememberColumnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeBridge.setNode(currentCompositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            ComposeBridge.setNode(compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
            ComposeBridge.setNode(materializeModifier, ComposeUiNode.Companion.getSetModifier(), composer);
            String title = UiHelpers.resourceString(R.string.alerts_permission_denied_title, composer);
            TextStyle titleStyle = ComposeUtils.getAppTextStyle(composer).title;
            ComposeBridge.text(title, null, 0L, 0L, null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, titleStyle, composer, 0, 0, 0);
            Modifier companion = Modifier.Companion;
            // Fixed spacing of 8 between the title and the message.
            SpacerKt.Spacer(ComposeBridge.height(companion, 8), composer, 0);
            String message = UiHelpers.resourceString(R.string.alerts_permission_denied_message, composer);
            TextStyle messageStyle = ComposeUtils.getAppTextStyle(composer).body;
            ComposeBridge.text(message, null, 0L, 0L, null, null, null, 0L, null, 3, 0L, 1, true, Integer.MAX_VALUE, 1, null, messageStyle, composer, 0, 0, 0);
            SpacerKt.Spacer(ComposeBridge.height(companion, f), composer, 0);
            // The click action is kept across recompositions and rebuilt only when the Context
            // instance changes or nothing has been stored yet. Otherwise the button keeps the same
            // onClick object.
            boolean changed = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContextAction(context, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // No parameter bits are forwarded to the button here, only the fixed flags, because
            // its click action comes from the remembered slot.
            ButtonKt.Button((Function0) rememberedValue, SizeKt.fillMaxWidth(companion, 1.0f), false, AlertsBridge.roundedCorners(ComposeUtils.getAppDimensions(composer).getCornerRadius()),
                    AlertsBridge.withContainerColor(ButtonDefaults.INSTANCE.buttonColors(composer, 6), ComposeUtils.getAppColors(composer).getPalette().getAccent()), null, null, null, null,
                    (Function3) AlertsComposables.emptyAlertsLambda, composer, 805306416, 484);
            // Only one node was opened, so a single endNode closes it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda is built from modifier2 and the original i.
            endRestartGroup.updateScope(new app.ui3.RoutedLambda(modifier2, i, 5, (byte) 0));
        }
    }
}
