package app.alerts.ui;

import com.eldetra.component.alerts.R;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.channel.codec.TextStyle;
import app.content.ScreenContentLambda;
import app.coroutine.AlignmentValues;
import app.coroutine.HorizontalAlignment;
import app.coroutine3.ComposerImpl;
import app.coroutine3.LocalValueMap;
import app.coroutine3.RecomposeScopeImpl;
import app.coroutine3.RuntimeHelpers;
import app.layout.Arrangements;
import app.layout.ColorSchemeProvider;
import app.layout.ColumnMeasure;
import app.layout.ColumnMeasurePolicy;
import app.layout.ModifierBuilder;
import app.nodes.NodeUpdates;
import app.shape.CornerShapes;
import app.text.TextAlignment;
import app.ui.AlertContentLambda;
import app.ui3.RoutedLambda;
import app.ui4.ButtonColors;
import app.ui4.ButtonDefaults;
import app.ui4.ButtonKt;
import app.ui4.TextComposables;
import app.ui5.ComposeUtils;
import app.ui5.UiHelpers;
import app.uinode.ComposeKey;
import app.uinode.ComposeKeys;
import app.uinode.ComposeMenus;
import app.uinode.ComposeNodeFactory;
import app.uinode.NodeParameterSetter;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import db.ContextAction;

import kotlin.jvm.functions.Function0;

/**
 * Composables for the alerts screen: the empty or remaining-count section and the content shown
 * when permission is denied.
 */
public abstract class AlertsComposables {
    public static final ComposableLambda emptyAlertsLambda;

    static {
        emptyAlertsLambda = ComposableLambdaKt.composableLambdaInstance(-295354392, false, new ScreenContentLambda(5));
    }

    /**
     * Column with the empty-state text, a plural count of i remaining alerts, and a full-width
     * button labelled from str that calls function0. The i2 argument is the caller's changed mask.
     */
    public static final void AlertsSection(Modifier modifier2, int i, String str, Function0 function0, ComposerImpl composer, int i2) {
        composer.startRestartGroup(-30893202);
        int i3;
        // Each parameter has a 3-bit slot in the mask: 6, 48, 384 and 3072 for parameters 0 to 3.
        // A slot already set by the caller is kept. Otherwise it becomes 4/32/256/2048 when the
        // value changed and 2/16/128/1024 when it did not.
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
            i3 |= composer.changedInstance(function0) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024 and 1170 is the same without bit 0. The body is skipped only
        // when all four parameters report "unchanged" and bit 0 is clear.
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            Modifier fillMaxWidth = modifier2.then(ModifierBuilder.fillMaxWidthModifier);
            // This 16 is reused for the horizontal padding, the text's top padding and the count's
            // bottom padding.
            float f = 16;
            Modifier paddedModifier = ColorSchemeProvider.paddingAxes(fillMaxWidth, f, 0.0f, 2);
            HorizontalAlignment alignment = AlignmentValues.columnAlignment;
            ColumnMeasure rememberColumnMeasure = ColumnMeasurePolicy.rememberColumnMeasure(Arrangements.emptyStateArrangement, alignment, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap currentCompositionContext = composer.currentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeMenus.menus.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeKeys.nodeFactory;
            // Opens the outer column node. The node is created on first insertion and reused on
            // recomposition. It must be closed by a matching composer.end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            // The node is set up in this order: measure policy, composition locals, key hash,
            // update, then modifier. The footer repeats the same sequence.
            RuntimeHelpers.set(rememberColumnMeasure, setMeasurePolicy, composer);
            ComposeKey setLocalMap = ComposeKeys.setLocalMap;
            RuntimeHelpers.set(currentCompositionContext, setLocalMap, composer);
            Integer boxedKeyHash = compoundKeyHash;
            ComposeKey composeKey = ComposeKeys.setKeyHash;
            RuntimeHelpers.setKeyHash(composer, boxedKeyHash, composeKey);
            NodeParameterSetter nodeUpdate = ComposeKeys.nodeUpdate;
            RuntimeHelpers.applyUpdate(composer, nodeUpdate);
            ComposeKey setModifier = ComposeKeys.setModifier;
            RuntimeHelpers.set(materializeModifier, setModifier, composer);
            String stringResource = UiHelpers.resourceString(R.string.alerts_empty_description, composer);
            TextStyle descriptionStyle = ComposeUtils.getAppTextStyle(composer).body;
            ModifierCompanion companion = Modifier.Companion;
            TextComposables.Text(stringResource, ColorSchemeProvider.paddingSides(companion, 0.0f, f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, descriptionStyle,
                    composer, 48, 0, 130044);
            Modifier footerModifier = ColorSchemeProvider.paddingSides(companion, 0.0f, 0.0f, 0.0f, 40, 7);
            ColumnMeasure footerMeasure = ColumnMeasurePolicy.rememberColumnMeasure(Arrangements.footerArrangement, alignment, composer, 48);
            int footerKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap footerLocalMap = composer.currentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            // Opens the nested footer column inside the outer node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.set(footerMeasure, setMeasurePolicy, composer);
            RuntimeHelpers.set(footerLocalMap, setLocalMap, composer);
            NodeUpdates.updateKeyHash(footerKeyHash, composer, composeKey, composer, nodeUpdate);
            RuntimeHelpers.set(footerMaterialized, setModifier, composer);
            // The count i is passed both as the plural quantity and as the format argument.
            String pluralStringResource = UiHelpers.quantityString(R.plurals.alerts_remaining_count, i, new Object[]{i}, composer);
            TextStyle countStyle = ComposeUtils.getAppTextStyle(composer).body;
            TextComposables.Text(pluralStringResource, ColorSchemeProvider.paddingSides(companion, 0.0f, 0.0f, 0.0f, f, 7), 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, countStyle,
                    composer, 48, 0, 130044);
            // i3 >> 9 & 14 moves function0's slot (bits 10 and 11) into the first parameter slot
            // of Button. For example, 2048 >> 9 is 4, meaning "changed".
            ButtonKt.Button(function0, ModifierBuilder.fillMaxWidth(companion, 1.0f), false, CornerShapes.rounded(ComposeUtils.getAppDimensions(composer).cornerRadius),
                    ButtonColors.copyColors(ButtonDefaults.buttonColors(composer), ComposeUtils.getAppColors(composer).getPalette().getAccent(), 0L, 14), null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1287608594, true, new AlertContentLambda(str, 1), composer, 0), composer, i3 >> 9 & 14 | 805306416, 484);
            // The first end closes the footer node and the second closes the outer column. They
            // match the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can invalidate this group, so no restart block is needed. The
        // block is given the original i2, not the computed i3.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AlertsComposeLambda(modifier2, i, str, function0, i2, 0);
        }
    }

    /**
     * Same pattern as AlertsSection, but with a single parameter. The body is skipped only when
     * bit 0 is clear and the modifier slot reports "unchanged" (i2 & 3 == 2).
     */
    public static final void PermissionDeniedContent(Modifier modifier2, ComposerImpl composer, int i) {
        composer.startRestartGroup(1982497538);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(modifier2) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            // Context is read here so the button action can be built from it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Modifier fillMaxWidth = modifier2.then(ModifierBuilder.fillMaxWidthModifier);
            // 24 is used both as the column padding and as the spacer height above the button.
            float f = 24;
            Modifier paddedModifier = ColorSchemeProvider.padding(fillMaxWidth, f);
            HorizontalAlignment alignment = AlignmentValues.columnAlignment;
            ColumnMeasure rememberColumnMeasure = ColumnMeasurePolicy.rememberColumnMeasure(Arrangements.permissionArrangement, alignment, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap currentCompositionContext = composer.currentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeMenus.menus.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeKeys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.set(rememberColumnMeasure, ComposeKeys.setMeasurePolicy, composer);
            RuntimeHelpers.set(currentCompositionContext, ComposeKeys.setLocalMap, composer);
            RuntimeHelpers.setKeyHash(composer, compoundKeyHash, ComposeKeys.setKeyHash);
            RuntimeHelpers.applyUpdate(composer, ComposeKeys.nodeUpdate);
            RuntimeHelpers.set(materializeModifier, ComposeKeys.setModifier, composer);
            String title = UiHelpers.resourceString(R.string.alerts_permission_denied_title, composer);
            TextStyle titleStyle = ComposeUtils.getAppTextStyle(composer).title;
            TextComposables.Text(title, null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
            ModifierCompanion companion = Modifier.Companion;
            ColorSchemeProvider.Spacer(ModifierBuilder.height(companion, 8), composer);
            String message = UiHelpers.resourceString(R.string.alerts_permission_denied_message, composer);
            TextStyle messageStyle = ComposeUtils.getAppTextStyle(composer).body;
            TextComposables.Text(message, null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 130046);
            ColorSchemeProvider.Spacer(ModifierBuilder.height(companion, f), composer);
            // The action is rebuilt only on first composition (the Empty sentinel) or when the
            // Context instance changes. Otherwise the remembered one is reused.
            boolean changed = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContextAction(context, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.Button((Function0) rememberedValue, ModifierBuilder.fillMaxWidth(companion, 1.0f), false, CornerShapes.rounded(ComposeUtils.getAppDimensions(composer).cornerRadius),
                    ButtonColors.copyColors(ButtonDefaults.buttonColors(composer), ComposeUtils.getAppColors(composer).getPalette().getAccent(), 0L, 14), null, null, null,
                    AlertsComposables.emptyAlertsLambda, composer, 805306416, 484);
            // Closes the single column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts with the caller's original mask i.
            endRestartGroup.block = new RoutedLambda(modifier2, i, 5, (byte) 0);
        }
    }
}
