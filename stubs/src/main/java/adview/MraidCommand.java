// Stand-in for an AppNexus SDK internal that the tree's copy of the SDK switches over and no file holds (the AppNexus SDK is
// served by no registry): the MRAID commands an ad's page can call (MRAID spec).
package adview;

public enum MraidCommand {
    CLOSE,
    EXPAND,
    RESIZE,
    OPEN,
    PLAY_VIDEO,
    SET_ORIENTATION_PROPERTIES,
    SET_RESIZE_PROPERTIES,
    USE_CUSTOM_CLOSE,
    CREATE_CALENDAR_EVENT,
    STORE_PICTURE
}
