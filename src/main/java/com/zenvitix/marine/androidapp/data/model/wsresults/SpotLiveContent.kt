/*
 * Holds the "previs" object of a live-spot result as mapped by Jackson, and makes it parcelable by
 * delegating both directions to SpotLivePrevis.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SpotLiveContent(@JsonProperty("previs") val previs : SpotLivePrevis) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SpotLiveContent> {
        override fun createFromParcel(parcel: Parcel): SpotLiveContent {
            // No header of its own is written, so reading hands the parcel straight to
            // SpotLivePrevis at the same position.
            return SpotLiveContent(SpotLivePrevis.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SpotLiveContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previs.writeToParcel(dest, flags)
    }
}
