package app.ui.contextmenu;

import androidx.compose.ui.Modifier;
import app.common.UiHelper;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.home.sections.HomeSectionsLayoutKt;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.SliderState;
import weather.Wave;
import weather.Wind;
import weather.UnitDisplayConfiguration;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda with generic slots plus enabled and flags. kind picks the render call, and
 * each branch casts the slots to its own types. A slot holding a mismatched type fails with
 * ClassCastException at invoke.
 */
public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object label;
    public final boolean enabled;
    public final Object state;
    public final Object content;
    public final Object onClick;
    public final int flags;

    /**
     * Generic constructor with an explicit kind. The objects passed must match the casts of that
     * kind's branch.
     */
    public DeferredComposable(Modifier modifier, Object label, boolean enabled, Object state, ComposableLambda content, Function onClick, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch ignores changedArg and forwards the stored flags with bit 0 set through
        // updateFlags.
        switch (this.kind) {
            // Kind 0 is a context menu item: String label, colors in state, icon in content,
            // Function0 in onClick.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String label = (String) this.label;
                boolean enabled = this.enabled;
                ContextMenuColors composeMenuColors = (ContextMenuColors) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Function3 icon = (Function3) this.content;
                Function0 onClick = (Function0) this.onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContextMenuItemRenderer.render(label, enabled, composeMenuColors, modifier, icon, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Kind 1: wind in label, wave in state, count in content, unit configuration in
            // onClick.
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.modifier;
                Wind wind = (Wind) this.label;
                Wave wave = (Wave) this.state;
                Integer count = (Integer) this.content;
                UnitDisplayConfiguration unitDisplayConfiguration = (UnitDisplayConfiguration) this.onClick;
                boolean enabled = this.enabled;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UiHelper.SplitRow(modifier, wind, wave, count, unitDisplayConfiguration, enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Kind 2: forecast model in label, series in state, the two strokes in content and
            // onClick.
            // Kept as a comment: it restarts a newer material3's private checkbox body (CheckboxImpl: enabled,
            // ToggleableState, modifier, CheckboxColors, checkmark and outline Strokes); 1.3.1 has no composable
            // that takes the strokes.
            case 2: {
                /*
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ForecastModel forecastModel = (ForecastModel) this.label;
                Modifier modifier = (Modifier) this.modifier;
                ForecastSeries forecastSeries = (ForecastSeries) this.state;
                StrokeStyle stroke = (StrokeStyle) this.content;
                StrokeStyle secondStroke = (StrokeStyle) this.onClick;
                boolean enabled = this.enabled;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardSurface.render(enabled, forecastModel, modifier, forecastSeries, stroke, secondStroke, composer, updatedFlags);
                */
                return Unit.INSTANCE;
            }
            // Kind 3: font resolver in label, theme in state, Function2 content, Function0
            // onClick.
            // Kept as a comment: it restarts a private material3 composable (modifier, onClick, enabled, the
            // interaction source that FontResolver stands for, a material3 class, content) that no composable of
            // material3 1.3.1 or of the tree takes; ThemeState's role is not shown.
            case 3: {
                /*
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.modifier;
                Function0 onClick = (Function0) this.onClick;
                boolean enabled = this.enabled;
                FontResolver fontResolver = (FontResolver) this.label;
                ThemeState themeState = (ThemeState) this.state;
                Function2 content = (Function2) this.content;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonSurface.render(modifier, onClick, enabled, fontResolver, themeState, content, composer, updatedFlags);
                */
                return Unit.INSTANCE;
            }
            // Kind 4: layout params in label, data source in state, two ComposableBlocks in
            // content and onClick. No dedicated constructor sets this kind.
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.modifier;
                SliderState orientedLayoutParams = (SliderState) this.label;
                boolean enabled = this.enabled;
                MutableInteractionSource dataSource = (MutableInteractionSource) this.state;
                ComposableLambda content = (ComposableLambda) this.content;
                ComposableLambda trailingContent = (ComposableLambda) this.onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // material3's private SliderImpl (modifier, state, enabled, interaction source, thumb, track): the public
                // Slider(state, ...) runs it with the same arguments (colors only shape the default thumb and track);
                // the changed bits, in SliderImpl's order, keep only the forced bit.
                SliderKt.Slider(orientedLayoutParams, modifier, enabled, null, dataSource, (Function3) content, (Function3) trailingContent, composer, updatedFlags & 1, 8);
                return Unit.INSTANCE;
            }
            // Kind 5: the leading block sits in state and the map holder in content, swapped
            // relative to kind 6.
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupPositionProvider menuItem = (PopupPositionProvider) this.label;
                TooltipState mapStateHolder = (TooltipState) this.content;
                Modifier modifier = (Modifier) this.modifier;
                boolean enabled = this.enabled;
                ComposableLambda trailingContent = (ComposableLambda) this.onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // material3's tooltip box (position provider, tooltip, state, modifier, focusable, anchor content), with
                // the user input it handles by default.
                TooltipKt.TooltipBox(menuItem, (Function3) this.state, mapStateHolder, modifier, enabled, true, (Function2) trailingContent, composer, updatedFlags & 1, 0);
                return Unit.INSTANCE;
            }
            // Kind 6: the modifier slot holds a CoroutineScope, not a Modifier.
            // Kept as a comment: it restarts material3's private TooltipPopup (position provider, tooltip state, scope,
            // focusable, a MutableState, content); no public composable takes these.
            case 6: {
                /*
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MenuItem2 menuItem = (MenuItem2) this.label;
                MapStateHolder mapStateHolder = (MapStateHolder) this.state;
                CoroutineScope coroutineScope = (CoroutineScope) this.modifier;
                boolean enabled = this.enabled;
                MutableValue mutableValue = (MutableValue) this.content;
                ComposableLambda trailingContent = (ComposableLambda) this.onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuScreenKt.show(menuItem, mapStateHolder, coroutineScope, enabled, mutableValue, trailingContent, composer, updatedFlags);
                */
                return Unit.INSTANCE;
            }
            // Every kind outside 0-6 renders home sections. Here state and onClick must both be
            // Function1 and label a List.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.modifier;
                List list = (List) this.label;
                boolean enabled = this.enabled;
                Function1 onSelect = (Function1) this.state;
                ComposableLambda content = (ComposableLambda) this.content;
                Function1 onClick = (Function1) this.onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeSectionsLayoutKt.renderSections(modifier, list, enabled, onSelect, (Function3) content, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 3. The font resolver goes in label and the theme in state.
     */
    // Kept as a comment with kind 3's case (a private material3 composable).
    /*
    public DeferredComposable(Modifier modifier, Function0 onClick, boolean enabled, FontResolver fontResolver, ThemeState themeState, Function2 content, int flags) {
        this.kind = 3;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = fontResolver;
        this.state = themeState;
        this.content = content;
        this.flags = flags;
    }
    */

    /**
     * Fixes kind 2. The second stroke is stored in the onClick slot.
     */
    // Kept as a comment with kind 2's case (a newer material3's private checkbox body).
    /*
    public DeferredComposable(boolean enabled, ForecastModel forecastModel, Modifier modifier, ForecastSeries forecastSeries, StrokeStyle stroke, StrokeStyle secondStroke, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.label = forecastModel;
        this.modifier = modifier;
        this.state = forecastSeries;
        this.content = stroke;
        this.onClick = secondStroke;
        this.flags = flags;
    }
    */

    /**
     * Fixes kind 5. The leading block goes in state and the map holder in content.
     */
    public DeferredComposable(PopupPositionProvider menuItem, ComposableLambda leadingContent, TooltipState mapStateHolder, Modifier modifier, boolean enabled, ComposableLambda trailingContent, int flags) {
        this.kind = 5;
        this.label = menuItem;
        this.state = leadingContent;
        this.content = mapStateHolder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = trailingContent;
        this.flags = flags;
    }

    /**
     * Fixes kind 1. The unit configuration is stored in the onClick slot.
     */
    public DeferredComposable(Modifier modifier, Wind wind, Wave wave, Integer count, UnitDisplayConfiguration unitDisplayConfiguration, boolean enabled, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.label = wind;
        this.state = wave;
        this.content = count;
        this.onClick = unitDisplayConfiguration;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes kind 0 for a context menu item. The colors go in state and the icon in content.
     */
    public DeferredComposable(String label, boolean enabled, ContextMenuColors composeMenuColors, Modifier modifier, Function3 icon, Function0 onClick, int flags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.state = composeMenuColors;
        this.modifier = modifier;
        this.content = icon;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Fixes kind 6. The coroutine scope is stored in the modifier slot.
     */
    // Kept as a comment with kind 6's case (material3's private TooltipPopup).
    /*
    public DeferredComposable(MenuItem2 menuItem, MapStateHolder mapStateHolder, CoroutineScope coroutineScope, boolean enabled, MutableValue mutableValue, ComposableLambda trailingContent, int flags) {
        this.kind = 6;
        this.label = menuItem;
        this.state = mapStateHolder;
        this.modifier = coroutineScope;
        this.enabled = enabled;
        this.content = mutableValue;
        this.onClick = trailingContent;
        this.flags = flags;
    }
    */
}
