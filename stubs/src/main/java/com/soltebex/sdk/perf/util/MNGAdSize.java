/* Stand-in for the BlueStack (MNG "perf") ad engine: the size (dp) of an appsfire ad view; a width of -1 takes the full
 * width. Only the sizes the tree asks for. */
package com.soltebex.sdk.perf.util;

public final class MNGAdSize {
    private final int width;
    private final int height;

    public MNGAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static MNGAdSize getSolteBexHeight50Banner(int width) {
        return new MNGAdSize(width, 50);
    }

    public static MNGAdSize getSolteBexHeight90Banner(int width) {
        return new MNGAdSize(width, 90);
    }

    public static MNGAdSize getSolteBexSizeHeight250Rectangle() {
        return new MNGAdSize(300, 250);
    }
}
