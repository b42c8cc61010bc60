// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK holds a reference to and no file holds (the AppNexus SDK
// is served by no registry): no member is called.
package adview;

public interface Renderer {
}
