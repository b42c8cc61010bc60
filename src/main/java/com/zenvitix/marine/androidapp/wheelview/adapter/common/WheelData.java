package com.zenvitix.marine.androidapp.wheelview.adapter.common;

/**
 * One row of a wheel: an image resource id and a name.
 */
public class WheelData {
    private int id;
    private String name;

    public WheelData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
