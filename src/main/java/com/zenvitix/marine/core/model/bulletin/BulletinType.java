/*
 * Three bulletin kinds, each returning its lowercase wire string from toString instead of its
 * constant name.
 */
package com.zenvitix.marine.core.model.bulletin;

public enum BulletinType {
    Simple("simple"),
    Timetable("horaire"),
    Detailed("detail");


    private String mValue;

    BulletinType(String value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
