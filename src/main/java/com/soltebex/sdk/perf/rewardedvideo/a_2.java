package com.soltebex.sdk.perf.rewardedvideo;

/**
 * Small holder of one owner object and the kind of job it is handed to (R8-merged class; the name
 * is the decompiler's). The application uses kind 14 to hand itself to its component manager.
 */
public final class a_2 {
    public final int a;

    public final Object b;

    public a_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }
}
