/*
 * Composables that provide composition locals around a content lambda.
 * DecoratedContentWithDefaults resolves defaulted parameters from locals, reads a ChipState from
 * defaultProvider, remaps its changed flags and calls DecoratedContentImpl. DecoratedContentImpl
 * provides six values and composes a remembered lambda that wraps the content.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import core.Laziness;
import app.compose.generated.ForwardingLambda;
import app.ui.theme.BlendUtils;
import highlight.HighlightColors;
import highlight.HighlightLocal;
import interaction.IndicationLocal;
import app.coroutine3.ComposeScopeUpdate;
import androidx.compose.runtime.Composer;
import app.coroutine3.ComposerKt;
import androidx.compose.runtime.CompositionLocal;

public abstract class DecoratedContent {

    /**
     * Its default comes from DefaultsLambda kind 2. DecoratedContentImpl provides the given
     * ChipState through it, and DecoratedContentWithDefaults reads it.
     */
    public static final CompositionLocal defaultProvider;

    static {
        Laziness.lazy(new DefaultsLambda(1));
        DefaultsLambda defaultsLambda = new DefaultsLambda(2);
        defaultProvider = new CompositionLocal(defaultsLambda);
    }

    public static final void DecoratedContentImpl(RowScope rowScope, ChipState chipState, SliderState sliderState, TabState tabState, ComposableLambda composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(904511636);
        // Change flags: two bits per parameter
        int dirty;
        // Slot k is tested at mask 6 << 3k. A zero slot means the caller did not know, so the
        // composer compares and writes 4 << 3k for changed or 2 << 3k for same. Example: an
        // unchanged chipState adds 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(chipState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sliderState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(tabState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 16384 : 8192;
        }
        // 0x2493 picks bit 0 and the same-bit of all five slots. A result of 9362 means every
        // argument reported same and recomposition was not forced, and only then, with the
        // composer skipping, is the body skipped.
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ConfigurableAnimation animation = RippleFactory.ripple(0.0F, 7);
            long color = rowScope.color;
            // HighlightColors is rebuilt only on first composition (the empty sentinel) or when
            // the row colour changes, and pairs the colour with its 0.4-alpha variant.
            boolean colorChanged = composer.changed(color);
            Object value = composer.rememberedValue();
            if (colorChanged || value == ComposerEmpty.INSTANCE) {
                value = new HighlightColors(color, BlendUtils.withAlpha(color, 0.4F));
                composer.updateRememberedValue(value);
            }
            androidx.appcompat.widget.z_2[] values = new androidx.appcompat.widget.z_2[6];
            HighlightColors highlightColors = (HighlightColors) value;
            values[0] = LocationSummary.LOCAL.provides(rowScope);
            values[1] = DecoratedContent.defaultProvider.provides(chipState);
            values[2] = IndicationLocal.LOCAL.provides(animation);
            values[3] = SliderStateLocal.LOCAL.provides(sliderState);
            values[4] = HighlightLocal.LOCAL.provides(highlightColors);
            values[5] = TabStateLocal.LOCAL.provides(tabState);
            // The content runs inside provideValues, so everything it composes sees the six
            // provided values.
            ComposerKt.provideValues(values, ComposableLambdaKt.rememberComposableLambda(-1750539308, true, new RequestQueueManager(2, tabState, composableLambda), composer, 0), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeScopeUpdate updater = composer.endRestartGroup();
        // A non-null updater receives a block holding the original arguments and changed mask, so
        // this group can restart on its own.
        if (updater != null) {
            updater.block = new ForwardingLambda(rowScope, chipState, sliderState, tabState, composableLambda, changed, 3);
        }
    }

    public static final void DecoratedContentWithDefaults(RowScope rowScope, SliderState sliderState, TabState tabState, ComposableLambda composableLambda, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-449719819);
        // The rowScope compare is skipped when defaults bit 0 is set. Slot 1 is forced to 0x10
        // (same) because the defaults path below always reads the slider from SliderStateLocal,
        // and the tabState compare is skipped when defaults bit 2 is set.
        int dirty = ((defaults & 1) == 0 && composer.changed(rowScope) ? 4 : 2) | changed | 0x10;
        if ((changed & 0x180) == 0) {
            dirty |= (defaults & 4) == 0 && composer.changed(tabState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 2048 : 1024;
        }
        SliderState slider;
        TabState tab;
        RowScope rowScope2;
        if (((dirty & 0x493) != 1170 || !composer.getSkipping())) {
            composer.startDefaults();
            int adjusted;
            // With bit 0 set and defaults still valid, the arguments are used as given and only
            // the slots of defaulted parameters are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                rowScope2 = rowScope;
                slider = sliderState;
                adjusted = (defaults & 4) != 0 ? dirty & ~0x3f0 : dirty & ~0x70;
                tab = tabState;
            } else {
                // Fill defaulted parameters from the composition locals
                if ((defaults & 1) != 0) {
                    rowScope2 = (RowScope) composer.consume(LocationSummary.LOCAL);
                    dirty &= ~0xe;
                } else {
                    rowScope2 = rowScope;
                }
                slider = (SliderState) composer.consume(SliderStateLocal.LOCAL);
                // Clearing 0x70 drops the slider slot, and 0x3f0 also drops the tab slot at 0x380,
                // because values read from locals carry no flags from the caller.
                adjusted = dirty & ~0x70;
                if ((defaults & 4) != 0) {
                    tab = (TabState) composer.consume(TabStateLocal.LOCAL);
                    adjusted = dirty & ~0x3f0;
                } else {
                    tab = tabState;
                }
            }
            composer.endDefaults();
            ChipState chipState = (ChipState) composer.consume(defaultProvider);
            // DecoratedContentImpl has chipState at slot 1, so the later slots move up three bits.
            // rowScope keeps 0xe, tab moves from 0x380 to 0x1c00 and the lambda from 0x1c00 to
            // 0xe000, and the chip and slider slots are left at 0 for Impl to compare. Example:
            // the lambda's same-bit 0x400 becomes 0x2000.
            int shifted = adjusted << 3;
            DecoratedContentImpl(rowScope2, chipState, slider, tab, composableLambda, composer, shifted & 0xe000 | (adjusted & 0xe | shifted & 0x1c00));
        } else {
            composer.skipToGroupEnd();
            rowScope2 = rowScope;
            slider = sliderState;
            tab = tabState;
        }
        ComposeScopeUpdate updater = composer.endRestartGroup();
        if (updater != null) {
            // The block stores the resolved row scope, slider and tab along with the original
            // changed and defaults masks.
            updater.block = new MoonPhase(rowScope2, slider, tab, composableLambda, changed, defaults, 1);
        }
    }
}
