package model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An overlay of the interactive map's content (model.content.InteractiveMapContent's lists), as its parcel carries it:
 * nothing reads a field of it, so it carries none.
 */
class Overlay() : Parcelable, Serializable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Overlay> {
            override fun createFromParcel(parcel: Parcel) = Overlay(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Overlay>(size)
        }
    }
}
