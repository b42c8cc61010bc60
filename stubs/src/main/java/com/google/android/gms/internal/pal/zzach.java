// Stand-in for the programmatic access library (pal)'s internal com.google.android.gms.internal.pal.zzach (the SDK is served by no registry): only the member that
// app.lambdas.CommonUtils calls, the size of a protobuf field tag.
package com.google.android.gms.internal.pal;

public final class zzach {
    private zzach() {}

    /** The size in bytes of the varint tag of field [fieldNumber] (wire type 0). */
    public static int zzA(int fieldNumber) {
        int tag = fieldNumber << 3;
        if ((tag & (~0 << 7)) == 0) return 1;
        if ((tag & (~0 << 14)) == 0) return 2;
        if ((tag & (~0 << 21)) == 0) return 3;
        if ((tag & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
