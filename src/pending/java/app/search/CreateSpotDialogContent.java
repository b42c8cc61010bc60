package app.search;

import com.zenvitix.marine.androidapp.R;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.coroutine.Alignment;
import app.coroutine.HorizontalAlignment;

import androidx.compose.runtime.Composer;
import app.coroutine3.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import app.dispatch.ClickableHelper;
import app.dispatch.HashCombiner;

import app.ui.DelegatingAction;

import app.ui.theme.ColorConverter;
import app.ui.theme.ShapeValue;

import app.ui4.AlertDialog2;
import app.ui4.ButtonKt;

import app.ui5.UiHelpers;

import app.weather.WeatherUtils;

import arrangement.HorizontalArrangement;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Arrangements;
import layout.BoxDefaults;
import layout.ColumnMeasure;
import layout.ColumnMeasurePolicy;
import layout.LayoutHelpers;
import layout.ModifierBuilder;
import layout.RowMeasure;
import layout.RowMeasurePolicy;

import measure.MeasurePolicy;

import node.ComposeKeys;
import node.ComposeMenus;
import node.ComposeNodeFactory;

import kotlin.Unit;

import textstyle.TextAlignment;

/**
 * mode 0 lays out the create-spot dialog body; mode 1 draws CloseAndShareBar with the same two
 * callbacks.
 */
public final class CreateSpotDialogContent implements Function2 {
    public final int mode;
    public final Function0 onExit;
    public final Function0 onDismiss;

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
                // Skips the whole body when nothing has changed, jumping to the group end.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    long white = WeatherUtils.getColorResource(R.color.blanc_1, composer);
                    ShapeValue shape = ColorConverter.defaultShape;
                    ModifierCompanion modifier2 = Modifier.Companion;
                    Modifier background = ClickableHelper.background(modifier2, white, shape);
                    // The same 20 is the box padding and the gap above the buttons.
                    float outerSpacing = 20;
                    Modifier padded = LayoutHelpers.padding(background, outerSpacing);
                    MeasurePolicy boxMeasurePolicy = BoxDefaults.boxMeasurePolicy(Alignment.TopStart, false);
                    // The key hash, locals and materialized modifier are read before startNode, so
                    // they belong to this position, not the child.
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeMenus.root.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeKeys.constructor;
                    composer.startNode();
                    // A new node is created only while inserting; on recomposition the node
                    // already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy and locals are set before the key hash, attach and modifier;
                    // all three nodes keep this order.
                    ComposerKt.set(boxMeasurePolicy, ComposeKeys.setMeasurePolicy, composer);
                    ComposerKt.set(currentCompositionLocalScope, ComposeKeys.setLocals, composer);
                    // The hash is written only when it differs from the node's current value.
                    ComposerKt.setIfChanged(composer, Integer.valueOf(compoundKeyHash), ComposeKeys.setCompositeKeyHash);
                    ComposerKt.runNodeUpdate(composer, ComposeKeys.attach);
                    ComposerKt.set(materialize, ComposeKeys.setModifier, composer);
                    HorizontalAlignment horizontal2 = Alignment.CenterHorizontally;
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.Top, horizontal2, composer, 48);
                    int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(columnMeasurePolicy, ComposeKeys.setMeasurePolicy, composer);
                    ComposerKt.set(currentCompositionLocalScope2, ComposeKeys.setLocals, composer);
                    HashCombiner.setKeyHashAndUpdate(compoundKeyHash2, composer, ComposeKeys.setCompositeKeyHash, composer, ComposeKeys.attach);
                    ComposerKt.set(materialize2, ComposeKeys.setModifier, composer);
                    // Title at 18, body at 14 and exit link at 15, all centred but the exit link.
                    AlertDialog2.Text(UiHelpers.resourceString(R.string.create_spot_dialog_title, composer), null, WeatherUtils.getColorResource(R.color.gris_typo, composer), UiHelpers.spOf(18), null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 261098);
                    float mediumSpacing = 15;
                    LayoutHelpers.spacer(ModifierBuilder.height(modifier2, mediumSpacing), composer);
                    AlertDialog2.Text(UiHelpers.resourceString(R.string.create_spot_dialog_content, composer), null, WeatherUtils.getColorResource(R.color.gris_typo, composer), UiHelpers.spOf(14), null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 261098);
                    LayoutHelpers.spacer(ModifierBuilder.height(modifier2, outerSpacing), composer);
                    HorizontalArrangement horizontalArrangement = Arrangements.Start;
                    // Weight 1 lets the button row take the space left in the column.
                    Modifier weight = ModifierBuilder.weight(modifier2, 1.0f);
                    RowMeasurePolicy rowMeasurePolicy = RowMeasure.rowMeasurePolicy(horizontalArrangement, Alignment.CenterVertically, composer, 6);
                    int compoundKeyHash3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(rowMeasurePolicy, ComposeKeys.setMeasurePolicy, composer);
                    ComposerKt.set(currentCompositionLocalScope3, ComposeKeys.setLocals, composer);
                    HashCombiner.setKeyHashAndUpdate(compoundKeyHash3, composer, ComposeKeys.setCompositeKeyHash, composer, ComposeKeys.attach);
                    ComposerKt.set(materialize3, ComposeKeys.setModifier, composer);
                    Modifier buttonModifier = LayoutHelpers.paddingSymmetric(modifier2, mediumSpacing, 0.0f, 2);
                    Function0 function0 = this.onDismiss;
                    ButtonKt.Button(function0, buttonModifier, false, null, null, null, null, null, SearchScreens.LambdaTertiary, composer, 805306416, 508);
                    // Closes the row, so the spacer and exit link below sit in the column.
                    composer.endGroup(true);
                    LayoutHelpers.spacer(ModifierBuilder.height(modifier2, 10), composer);
                    Modifier exitModifier = LayoutHelpers.paddingSymmetric(modifier2, mediumSpacing, 0.0f, 2);
                    Function0 function02 = this.onExit;
                    boolean changed = composer.changed(function02);
                    Object rememberedValue = composer.rememberedValue();
                    // Rebuilt when onExit changes or the slot is still empty, so the click always
                    // calls the current onExit and stays the same object otherwise.
                    if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new DelegatingAction(12, function02);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier clickable = ClickableHelper.clickable(exitModifier, false, null, (Function0) rememberedValue, 15);
                    AlertDialog2.Text(UiHelpers.resourceString(R.string.create_spot_dialog_exit_button, composer), clickable, WeatherUtils.getColorResource(R.color.bleu_liens, composer), UiHelpers.spOf(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    // Closes the column, then the outer box; three startNode calls need three
                    // endGroup calls.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags are fixed at 7, whatever int the caller passes.
                SearchScreens.CloseAndShareBar(this.onExit, this.onDismiss, composer2, ComposerKt.updateChangedFlags(7));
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
