/*
 * Wraps one SpotLivePrevis found under the JSON key "previs". Parceling is handed straight to the
 * SpotLivePrevis, so this class adds no bytes of its own and its parcel form is the previs's.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SpotLiveContent(
    @param:JsonProperty("previs") val previs: SpotLivePrevis
) : Parcelable {
    /**
     * `!!` throws NullPointerException if SpotLivePrevis.CREATOR yields null.
     */
    constructor(parcel: Parcel) : this(
        SpotLivePrevis.CREATOR.createFromParcel(parcel) !!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        previs.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotLiveContent?> =
            object : Parcelable.Creator<SpotLiveContent?> {
                override fun createFromParcel(parcel: Parcel): SpotLiveContent? {
                    return SpotLiveContent(parcel)
                }

                override fun newArray(size: Int): Array<SpotLiveContent?> {
                    return arrayOfNulls<SpotLiveContent?>(size)
                }
            }
    }
}
