/*
 * Immutable axis-aligned rectangle with a precomputed centre; contains tests whether a point lies
 * inside it.
 */
package app.geometry;

public final class Bounds {

    public final double left;
    public final double right;
    public final double top;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    public Bounds(double left, double right, double top, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.centerX = (left + right) / 2;
        this.centerY = (top + bottom) / 2;
    }

    public final boolean contains(double x, double y) {
        // Edges are inclusive, and top must not exceed bottom or no point is contained. For
        // example, Bounds(0,10,0,5) contains (10,5) and has its centre at (5, 2.5).
        return (left <= x) && (x <= right) && (top <= y) && (y <= bottom);
    }
}
