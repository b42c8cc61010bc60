/*
 * Singleton holding six shared SpringSpec presets. The spatial ones use damping ratio 0.9, which
 * allows slight overshoot, and the effects ones use 1.0, which gives none.
 */
package app.ui4;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class DefaultSpringSpecs implements ChipState {

    public static final DefaultSpringSpecs INSTANCE = new DefaultSpringSpecs();

    /**
     * Stiffness sets the speed: the fast spatial spec uses 1400, double the default 700, and the
     * slow one uses 300.
     */
    public static final SpringSpec SPATIAL_DEFAULT = AnimationSpecKt.spring(0.9F, 700.0F, null);

    public static final SpringSpec SPATIAL_FAST = AnimationSpecKt.spring(0.9F, 1400.0F, null);

    public static final SpringSpec SPATIAL_SLOW = AnimationSpecKt.spring(0.9F, 300.0F, null);

    public static final SpringSpec EFFECTS_DEFAULT = AnimationSpecKt.spring(1.0F, 1600.0F, null);

    public static final SpringSpec EFFECTS_FAST = AnimationSpecKt.spring(1.0F, 3800.0F, null);

    public static final SpringSpec EFFECTS_SLOW = AnimationSpecKt.spring(1.0F, 800.0F, null);
}
