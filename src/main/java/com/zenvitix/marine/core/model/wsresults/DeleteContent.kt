/*
 * Holds the error flag, code and optional message of a delete result read from JSON by Jackson,
 * and moves them through an Android Parcel in one fixed order: flag, then code, then message.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import org.codehaus.jackson.annotate.JsonProperty

data
class DeleteContent(
    @param:JsonProperty("err")
    val error: Boolean,
    @param:JsonProperty("code")
    val code: Int,
    @param:JsonProperty("message")
    val message: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (error) 1 else 0)
        out.writeInt(code)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteContent> = object : Parcelable.Creator<DeleteContent> {
            override fun createFromParcel(parcel: Parcel): DeleteContent {
                // Reads follow the exact order writeToParcel used; swapping two reads would put
                // the code into the flag.
                return DeleteContent(parcel.readInt() != 0, parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DeleteContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
