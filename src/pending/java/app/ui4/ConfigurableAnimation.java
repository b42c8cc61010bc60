/*
 * An IndicationFactory value that builds a RippleNode from its bounded flag, radius and colour,
 * and compares by those three. create passes the DataSource, bounded and radius directly, while
 * the colour reaches the node through a kind 1 ColorSupplier built over this object.
 */
package app.ui4;

import app.ui.theme.BlendUtils;
import hashing.BooleanHashCombiner;
import interaction.IndicationFactory;
import nodes.ModifierNode;
import source.DataSource;
import units.DpMath;

public final class ConfigurableAnimation implements IndicationFactory {

    public final boolean bounded;
    public final float radius;
    public final long color;

    public ConfigurableAnimation(boolean z, float f, long j) {
        this.bounded = z;
        this.radius = f;
        this.color = j;
    }

    @Override
    public final ModifierNode create(DataSource dataSource) {
        ColorSupplier colorSupplier = new ColorSupplier(this, 1);
        return new RippleNode(dataSource, this.bounded, this.radius, colorSupplier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurableAnimation)) {
            return false;
        }
        ConfigurableAnimation configurableAnimation = (ConfigurableAnimation) obj;
        // Radius and colour are compared through DpMath.equal and BlendUtils.colorEquals rather
        // than with ==.
        return this.bounded == configurableAnimation.bounded && DpMath.equal(this.radius, configurableAnimation.radius) && BlendUtils.colorEquals(this.color, configurableAnimation.color);
    }

    @Override
    public final int hashCode() {
        // The bounded hash times 31 and the constant 961 feed BooleanHashCombiner.combine along
        // with the radius, and the colour's Long hash is added to that result.
        int hash = BooleanHashCombiner.combine(this.radius, Boolean.hashCode(this.bounded) * 31, 961);
        int seed = BlendUtils.hashSeed;
        return Long.hashCode(this.color) + hash;
    }
}
