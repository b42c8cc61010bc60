/*
 * Wraps a SpotLiveContent found under the JSON key "contenu" and turns it into bytes through
 * ParserJacksonHelper. Parcel reads and writes pass down through SpotLiveContent to
 * SpotLivePrevis, and no layer adds bytes of its own. So the envelope's whole parcel form is
 * whatever SpotLivePrevis writes.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.helpers.ParserJacksonHelper

data class SpotLiveEnvelope(
    @param:JsonProperty("contenu") val content: SpotLiveContent
) : GenericEnvelope() {
    /**
     * Private, so from outside only CREATOR can rebuild an instance from a parcel.
     */
    private constructor(parcel: Parcel) : this(
        SpotLiveContent.CREATOR.createFromParcel(parcel) !!
    )

    /**
     * Passes only the content, not the envelope.
     */
    override fun getSerializedContent(): ByteArray {
        return ParserJacksonHelper.serializeObject<SpotLiveContent>(content)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.writeToParcel(parcel, flags)
    }

    companion object {
        //region Parcelable management
        @JvmField
        val CREATOR: Parcelable.Creator<SpotLiveEnvelope?> =
            object : Parcelable.Creator<SpotLiveEnvelope?> {
                override fun createFromParcel(parcel: Parcel): SpotLiveEnvelope? {
                    return SpotLiveEnvelope(parcel)
                }

                override fun newArray(size: Int): Array<SpotLiveEnvelope?> {
                    return arrayOfNulls<SpotLiveEnvelope?>(size)
                }
            }
        //endregion
    }
}
