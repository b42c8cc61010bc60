/*
 * A brush that paints one color, stored as a long, with no shader.
 */
package app.ui.theme;

import android.graphics.Shader;

public final class SolidColor extends Brush {
    public final long color;
    public SolidColor(long j4) {
        this.color = j4;
    }

    @Override
    public final void applyTo(float alpha, long size, Paint2 paint) {
        // Paint alpha is reset to 1, and any requested alpha goes into the color instead.
        paint.setAlpha(1.0f);
        long j4 = this.color;
        if(alpha != 1.0f) {
            // The color's own alpha is multiplied by the requested alpha. An alpha of 0.8 drawn at
            // 0.5 becomes 0.4.
            j4 = BlendUtils.withAlpha(j4, BlendUtils.alpha(j4) * alpha);
        }

        paint.setColor(j4);
        // Any shader left on the paint is removed, so only the color applies.
        if(((Shader)paint.shader) != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == ((Object)object0)) {
            return true;
        }
        if(!(object0 instanceof SolidColor)) {
            return false;
        }
        long color = ((SolidColor)object0).color;
        // Equality goes through BlendUtils.sameColor rather than a direct comparison of the longs.
        return BlendUtils.sameColor(this.color, color);
    }

    @Override
    public final int hashCode() {
        int v = BlendUtils.stable;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + BlendUtils.describe(this.color) + ")";
    }
}
