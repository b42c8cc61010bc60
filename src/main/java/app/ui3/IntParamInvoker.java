/*
 * Defers rendering of one VisibilityItemBase with a modifier: case 0 shows the visibility value
 * and any other caseIndex the ad banner renderer. Neither path reads v2; both use the mask
 * captured at construction with the force bit set.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.generated.ItemRenderers;
import app.weather.WeatherUtils;
import weather.legend.VisibilityItemBase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IntParamInvoker implements Function2 {
    /**
     * Passed unchanged to either target; the field name aside, it holds the visibility item.
     */
    public final VisibilityItemBase value;

    public final Modifier content;
    /**
     * The caller's change mask, stored so it can be reused when Compose runs the lambda.
     */
    public final int changedFlags;

    public IntParamInvoker(Modifier content, VisibilityItemBase value, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(final Object v, final Object v2) {
        switch (this.caseIndex) {
            case 0:
                Composer composerArg = (Composer) v;
                Modifier modifier = this.content;
                Composer $composer = composerArg;
                // Example: a stored mask of 6 becomes 6 | 1 = 7 before updateChangedFlags adjusts
                // it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                WeatherUtils.showVisibility(modifier, this.value, $composer, flags);
                break;
            default:
                Composer composerArg_1 = (Composer) v;
                Modifier item = this.content;
                VisibilityItemBase weatherItem = this.value;
                Composer $composer_1 = composerArg_1;
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                ItemRenderers.renderAdBanner(item, weatherItem, $composer_1, flags_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
