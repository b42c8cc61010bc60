package model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A weather parameter of the interactive map's content (model.content.InteractiveMapContent's lists), as its parcel carries it:
 * nothing reads a field of it, so it carries none.
 */
class Parameter() : Parcelable, Serializable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Parameter> {
            override fun createFromParcel(parcel: Parcel) = Parameter(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Parameter>(size)
        }
    }
}
