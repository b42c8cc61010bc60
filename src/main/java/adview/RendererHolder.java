/*
 * A mutable holder for one Renderer reference, which is null until assigned.
 */
package adview;

public final class RendererHolder {
    public Renderer renderer;

}
