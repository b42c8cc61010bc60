// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK calls and no file holds (the AppNexus SDK is served by no
// registry): only the members its callers use.
package adview;

/** An ad's icon, told when the ad's impression trackers have all fired. */
public interface IconComponent {
    void notifyTracked();
}
