/*
 * Deferred composable call that holds the arguments for PhotoComposablesKt.loadCroppedImage and
 * replays them when invoked with a Composer. Fields keep the constructor's values as passed, and
 * names such as textStyle and fontFamily hold Alignment values, so go by type when changing them.
 */
package app.map.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.eldetra.component.article.utils.Ope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MapLabelContent implements Function2 {
    /**
     * Passed through updateChangedFlags as the second change-flag argument of loadCroppedImage.
     */
    public final int flags;
    public final int width;
    public final int height;
    public final Alignment textStyle;
    public final Alignment fontFamily;
    public final float fontSize;
    public final int alignment;
    public final boolean bold;
    /**
     * Composable content slot, forwarded as is.
     */
    public final ComposableLambda modifier;
    public final Ope shape;
    public final String text;
    public final Modifier colors;

    public MapLabelContent(Modifier edgeEffectCompat, String text, Alignment eventSwitchMap, Alignment compareSpotDetailPage, float fontSize, int alignment, int width, int height, boolean bold, Ope coastalBulletinRequest, ComposableLambda composableLambda, int i2, int flags) {
        this.colors = edgeEffectCompat;
        this.text = text;
        this.textStyle = eventSwitchMap;
        this.fontFamily = compareSpotDetailPage;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.width = width;
        this.height = height;
        this.bold = bold;
        this.shape = coastalBulletinRequest;
        this.modifier = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer it = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The first mask is a fixed constant and the caller's $changed is ignored. Argument order
        // follows the constructor, so the two must change together.
        PhotoComposablesKt.loadCroppedImage(this.colors, this.text, this.textStyle, this.fontFamily, this.fontSize, this.alignment, this.width, this.height, this.bold, this.shape, this.modifier, it, RecomposeScopeImplKt.updateChangedFlags(12583297), RecomposeScopeImplKt.updateChangedFlags(this.flags));
        return Unit.INSTANCE;
    }
}
