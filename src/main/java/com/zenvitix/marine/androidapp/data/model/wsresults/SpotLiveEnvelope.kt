/*
 * Top-level live-spot result whose "contenu" field Jackson maps to a SpotLiveContent; parcelling
 * passes through that content, then SpotLivePrevis, with no bytes added at either level.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SpotLiveEnvelope(@JsonProperty("contenu") val content : SpotLiveContent) : GenericEnvelope() {

    companion object CREATOR : Parcelable.Creator<SpotLiveEnvelope> {
        override fun createFromParcel(parcel: Parcel): SpotLiveEnvelope {
            return SpotLiveEnvelope(SpotLiveContent.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SpotLiveEnvelope?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the content is written, matching what createFromParcel reads back.
        content.writeToParcel(dest, flags)
    }
}
