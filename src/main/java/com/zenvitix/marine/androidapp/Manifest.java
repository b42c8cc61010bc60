package com.zenvitix.marine.androidapp;

/**
 * Convenience class for accessing Manifest constants.
 */
public final class Manifest {

    /**
     * The name is prefixed with the app package, as GCM requires for C2D_MESSAGE.
     */
    public static final class permission {

        /** Permission name for Google Cloud Messaging library. */
        public final static java.lang.String C2D_MESSAGE = "com.zenvitix.marine.androidapp.permission.C2D_MESSAGE";
    }

}
