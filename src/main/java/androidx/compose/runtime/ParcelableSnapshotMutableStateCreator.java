/*
 * Rebuilds ParcelableSnapshotMutableState objects from a Parcel for Android's Parcelable
 * machinery. Both createFromParcel overloads delegate to readState, which reads the value before
 * the policy code, so the data must be written in that order.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSnapshotMutableStateCreator implements Parcelable.ClassLoaderCreator<ParcelableSnapshotMutableState<Object>> {
    // Reads the stored value followed by an int code selecting the mutation policy.
    public static ParcelableSnapshotMutableState readState(Parcel parcel, ClassLoader classLoader) {
        SnapshotMutationPolicy policy;
        // A null loader, as the one-argument overload passes, falls back to this class's own
        // loader.
        Object readValue = parcel.readValue(classLoader == null ? ParcelableSnapshotMutableStateCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        // 0 selects never-equal, 1 structural and 2 referential equality.
        if (readInt == 0) {
            policy = SnapshotStateKt.neverEqualPolicy();
        } else if (readInt == 1) {
            policy = SnapshotStateKt.structuralEqualityPolicy();
        } else if (readInt == 2) {
            policy = SnapshotStateKt.referentialEqualityPolicy();
        } else {
            // Any other code, such as 3, fails instead of choosing a default.
            throw new IllegalStateException("Unsupported MutableState policy " + readInt + " was restored");
        }
        return new ParcelableSnapshotMutableState(readValue, policy);
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableSnapshotMutableState<Object> createFromParcel(Parcel parcel) {
        return readState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableSnapshotMutableState<Object>[] newArray(int size) {
        return new ParcelableSnapshotMutableState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final ParcelableSnapshotMutableState<Object> createFromParcel(Parcel source, ClassLoader loader) {
        return readState(source, loader);
    }
}
