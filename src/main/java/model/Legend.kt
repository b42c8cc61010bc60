package model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A legend of the interactive map's content (model.content.InteractiveMapContent's lists), as its parcel carries it:
 * nothing reads a field of it, so it carries none.
 */
class Legend() : Parcelable, Serializable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Legend> {
            override fun createFromParcel(parcel: Parcel) = Legend(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Legend>(size)
        }
    }
}
