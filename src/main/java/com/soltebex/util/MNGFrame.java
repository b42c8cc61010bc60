package com.soltebex.util;

/**
 * Size of an ad slot in dp. A width of -1 means the full available width.
 */
public class MNGFrame {
    private final int width;
    private final int height;

    public MNGFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "MNGFrame{width=" + width + ", height=" + height + '}';
    }
}
