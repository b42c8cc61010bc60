/*
 * Three constants with ordinals 0 to 2, and no fields or methods.
 */
package adview;

public enum OpenTarget {
    RETURN_URL,
    OPEN_SDK_BROWSER,
    OPEN_DEVICE_BROWSER
}
