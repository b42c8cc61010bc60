package com.zenvitix.marine.androidapp.data.model.bulletin;

/**
 * Define the different bulletin types supported by webservices
 *
 */
public enum BulletinType {

    /**
     * Correspond to Simple bulletin type
     */
    Simple("simple"),

    /**
     * Correspond to Timetable bulletin type
     */
    Timetable("horaire"),

    /**
     * Correspond to Detailed bulletin type
     */
    Detailed("detail");

    private String mValue;

    /**
     * Create a BulletinType
     * @param iValue tag name of the bulletin type in webservice json
     */
    BulletinType(String iValue) {
        mValue = iValue;
    }

    /**
     * Returns the webservice tag, not the constant name: Timetable gives "horaire". Use name() for
     * the Java identifier.
     */
    @Override
    public String toString() {
        return mValue;
    }
}
