package io.fenteno.ext

import android.os.Parcel
import android.os.Parcelable

/**
 * Options for building a paywall view; [onClose] runs when the user closes it. The properties travel
 * in a Bundle (the flow's modal fragment takes them as an argument); a function can't be parcelled,
 * so properties read back from a Bundle have no [onClose].
 */
data class PLYPresentationProperties(
    val onClose: (() -> Unit)? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PLYPresentationProperties> = object : Parcelable.Creator<PLYPresentationProperties> {
            override fun createFromParcel(source: Parcel): PLYPresentationProperties = PLYPresentationProperties()

            override fun newArray(size: Int): Array<PLYPresentationProperties?> = arrayOfNulls(size)
        }
    }
}
