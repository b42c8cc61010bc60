/*
 * Composes small icons from one Boolean MutableState, with kind choosing the step. Kind 0 shows an
 * icon button whose content is a kind 1 instance over the same state. Kind 1 shows an open eye
 * when the state is true and a crossed-out eye when it is false. Any other kind shows the filled
 * ExpandLess icon when true and a down chevron when false. Three of these vectors are built from
 * path data on first use and kept in static fields, so later compositions and instances reuse
 * them. Each step skips its body when the low two changed bits are 2 and the composer is skipping.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SearchStateLambda;

import arrows.ArrowIcons;
import app.compose.ComposeBridge;
import app.compose.VectorBridge;


import kotlin.Unit;

import androidx.compose.ui.graphics.SolidColor;

import app.ui5.UiHelpers;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandLessKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.VectorKt;

import visibility.VisibilityIcon;

public final class IconsComposable implements Function2 {
    /**
     * Takes 0, 1 or any other value (the arrow step); kind 0 creates its kind 1 child itself.
     */
    public final int kind;
    /**
     * Kinds 1 and 2 read this as a Boolean, so it must hold a non-null Boolean or unboxing throws.
     * Kind 0 only hands it to the click lambda and to its child.
     */
    public final MutableState isPasswordVisible;

    public IconsComposable(MutableState mutableState, int kind) {
        this.kind = kind;
        this.isPasswordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.isPasswordVisible;
        boolean forced = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                // The body runs unless the low two bits of flags are 2 and the composer allows
                // skipping. For example, flags 6 (6 & 3 = 2) with a skipping composer skips, and
                // flags 0 always composes.
                if (((changed & 3) != 2 ? true : forced || !composer.getSkipping())) {
                    // Created once, on the first composition when nothing is stored yet, then
                    // reused. With no key, the stored SearchStateLambda keeps the state object
                    // captured that first time.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SearchStateLambda(state, 22);
                        composer.updateRememberedValue(remembered);
                    }
                    // The kind 1 child is wrapped by rememberComposableLambda under a fixed key,
                    // so recomposition updates the same lambda instead of making a new one.
                    ComposeBridge.iconButton((Function0) remembered, null, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(970914509, true, new IconsComposable(state, 1), composer, 0), composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    ImageVector icon;
                    // The state is read during composition, so a change to it recomposes this icon
                    // and swaps the vector.
                    if ((Boolean) state.getValue()) {
                        // Static cache that stays null only until the first true-state composition
                        // builds the open eye.
                        icon = VisibilityIcon.cached;
                        if (icon == null) {
                            ImageVector.Builder builder = VectorBridge.builder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = VectorKt.getDefaultFillType();
                            SolidColor fill = VectorBridge.solidColor(0xFF000000L);
                            PathBuilder path = new PathBuilder();
                            // Outer outline on the 24 by 24 viewport. From (12, 4.5) a curve runs
                            // to the left tip (1, 12). Relative curves of (11, 7.5) reach (12,
                            // 19.5), (11, -7.5) reach the right tip (23, 12), and (-11, -7.5)
                            // return to (12, 4.5).
                            path.moveTo(12.0F, 4.5F);
                            path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.close();
                            // Second subpath, a ring of radius 5 around (12, 12), stepping from
                            // (12, 17) to (7, 12), (12, 7), (17, 12) and back.
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.close();
                            // Third subpath, the same shape with radius 3, going from (12, 9)
                            // through (9, 12), (12, 15) and (15, 12).
                            path.moveTo(12.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.close();
                            // Adds the three subpaths to the builder as a single path sharing one
                            // fill.
                            VectorBridge.addPath(builder, path.getNodes(), fill, 1.0F, 2, 1.0F);
                            icon = builder.build();
                            VisibilityIcon.cached = icon;
                        }
                    } else {
                        // Crossed-eye vector, cached in UiHelpers.cachedState once the first
                        // false-state composition builds it.
                        icon = UiHelpers.cachedState;
                        if (icon == null) {
                            ImageVector.Builder builder = VectorBridge.builder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = VectorKt.getDefaultFillType();
                            SolidColor fill = VectorBridge.solidColor(0xFF000000L);
                            PathBuilder path = new PathBuilder();
                            // First subpath, from (12, 7). It passes (17, 12) and (19.56, 16.75)
                            // to the right tip near (23, 12), runs back over the top to about (12,
                            // 4.5), and returns through (10.17, 7.36) to (12, 7).
                            path.moveTo(12.0F, 7.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                            path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                            path.lineToRelative(2.92F, 2.92F);
                            path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                            path.lineToRelative(2.16F, 2.16F);
                            path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                            path.close();
                            // The slash. From (2, 4.27) the relative lines reach (4.74, 7.01), and
                            // the lower outline follows. The straight lines to (19.73, 22), (21,
                            // 20.73) and (3.27, 3) then close a diagonal band 1.27 wide along each
                            // axis.
                            path.moveTo(2.0F, 4.27F);
                            path.lineToRelative(2.28F, 2.28F);
                            path.lineToRelative(0.46F, 0.46F);
                            path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                            path.lineToRelative(0.42F, 0.42F);
                            path.lineTo(19.73F, 22.0F);
                            path.lineTo(21.0F, 20.73F);
                            path.lineTo(3.27F, 3.0F);
                            path.lineTo(2.0F, 4.27F);
                            path.close();
                            // Piece around the pupil starting at (7.53, 9.8); its 1.55 steps run
                            // in the same diagonal direction as the slash.
                            path.moveTo(7.53F, 9.8F);
                            path.lineToRelative(1.55F, 1.55F);
                            path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                            path.lineToRelative(1.55F, 1.55F);
                            path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                            path.close();
                            // Small piece from (11.84, 9.02) whose first line steps (3.15, 3.15)
                            // to (14.99, 12.17).
                            path.moveTo(11.84F, 9.02F);
                            path.lineToRelative(3.15F, 3.15F);
                            path.lineToRelative(0.02F, -0.16F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.lineToRelative(-0.17F, 0.01F);
                            path.close();
                            VectorBridge.addPath(builder, path.getNodes(), fill, 1.0F, 2, 1.0F);
                            icon = builder.build();
                            UiHelpers.cachedState = icon;
                        }
                    }
                    // Both branches end in this same icon call, so only the vector changes with
                    // the state.
                    VectorBridge.icon(icon, "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) arg;
                int changed = (Integer) flags;
                if (((changed & 3) != 2 ? true : forced || !composer.getSkipping())) {
                    ImageVector icon;
                    if ((Boolean) state.getValue()) {
                        // When true, the icon comes from the Material filled icons rather than a
                        // locally built vector.
                        icon = ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE);
                    } else {
                        // Down chevron, built from explicit PathNode objects rather than a
                        // PathBuilder and cached in ArrowIcons.keyboardArrowDown.
                        icon = ArrowIcons.keyboardArrowDown;
                        if (icon == null) {
                            ImageVector.Builder builder = VectorBridge.builder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = VectorKt.getDefaultFillType();
                            SolidColor fill = VectorBridge.solidColor(0xFF000000L);
                            // 32 is only the starting capacity; eight nodes are added.
                            ArrayList<PathNode> list = new ArrayList<>(32);
                            // Chevron trace: (7.41, 8.59) to the tip (12, 13.17), up by (4.59,
                            // -4.58) to (16.59, 8.59), then to (18, 10). From there it goes down
                            // by (-6, 6) to (12, 16), up by (-6, -6) to (6, 10), and by (1.41,
                            // -1.41) back to the start.
                            list.add(new MoveTo(7.41F, 8.59F));
                            list.add(new LineTo(12.0F, 13.17F));
                            list.add(new RelativeLineTo(4.59F, -4.58F));
                            list.add(new LineTo(18.0F, 10.0F));
                            list.add(new RelativeLineTo(-6.0F, 6.0F));
                            list.add(new RelativeLineTo(-6.0F, -6.0F));
                            list.add(new RelativeLineTo(1.41F, -1.41F));
                            list.add(PathNode.Close.INSTANCE);
                            VectorBridge.addPath(builder, list, fill, 1.0F, 2, 1.0F);
                            icon = builder.build();
                            ArrowIcons.keyboardArrowDown = icon;
                        }
                    }
                    VectorBridge.icon(icon, "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
