/*
 * Defers rendering of one WeatherItemBase with a modifier: case 0 shows the wind speed label and
 * every other caseIndex the preview renderer. Both paths use the mask captured at construction,
 * with the force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import app.weather.WeatherUtils;
import weather.legend.WeatherItemBase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ElementInvoker implements Function2 {
    public final Modifier content;

    /**
     * Passed unchanged to either target composable.
     */
    public final WeatherItemBase element;
    /**
     * The caller's change mask; invoke ORs in 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int changedFlags;

    public ElementInvoker(Modifier content, WeatherItemBase element, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.element = element;
        this.changedFlags = changedFlags;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                // v2 is only unboxed, which throws if it is null or not an Integer; its value
                // plays no part in the mask.
                Composer composerArg = (Composer) v;
                ((Integer) v2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                WeatherUtils.showWindSpeedLabel(this.content, this.element, composerArg, $changed);
                break;
            default:
                Composer composerArg_1 = (Composer) v;
                ((Integer) v2).intValue();
                Modifier modifier = this.content;
                WeatherItemBase element = this.element;
                Composer $composer = composerArg_1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderPreview(modifier, element, $composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
