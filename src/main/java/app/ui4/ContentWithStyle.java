/*
 * Restart lambda that re-invokes ComposeBridge.sliderTrack with the arguments captured at
 * construction, taking the Composer and an Integer that is only type-checked.
 */
package app.ui4;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import app.compose.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ContentWithStyle implements Function2 {
	public final SliderDefaults styler;
	public final SliderState onValueChange;
	public final Modifier modifier;
	public final boolean enabled;
	public final SliderColors colors;
	public final Function2 label;
	public final Function3 thumb;
	/**
	 * startValue and endValue are passed after thumb, as the seventh and eighth sliderTrack
	 * arguments.
	 */
	public final float startValue;
	public final float endValue;
	public final int changed;
	public final int defaults;

	public ContentWithStyle(SliderDefaults contentStyler, SliderState floatCallback, Modifier modifier2, boolean z, SliderColors contentColors, Function2 function2, Function3 function3, float f, float f2, int changed, int defaults) {
		this.styler = contentStyler;
		this.onValueChange = floatCallback;
		this.modifier = modifier2;
		this.enabled = z;
		this.colors = contentColors;
		this.label = function2;
		this.thumb = function3;
		this.startValue = f;
		this.endValue = f2;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Bit 0 of changed is forced on before updateChangedFlags. The whole result is passed
		// rather than being masked to bit 0, so the per-parameter slots of the captured call reach
		// sliderTrack.
		int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		// defaults goes through updateChangedFlags without the forced bit and becomes the last
		// sliderTrack argument.
		int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
		ComposeBridge.sliderTrack(this.onValueChange, this.modifier, this.enabled, this.colors, this.label, this.thumb, this.startValue, this.endValue, composer, flags, defaultFlags);
		return Unit.INSTANCE;
	}
}
