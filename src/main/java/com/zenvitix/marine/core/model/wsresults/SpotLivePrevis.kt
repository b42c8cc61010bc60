/*
 * Wraps a list of live Forecast entries and flattens it into an Android Parcel. writeToParcel
 * writes the count and then each entry, and CREATOR reads the same count and entries back in that
 * order to rebuild the object.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.model.live.Forecast
import java.util.ArrayList

data class SpotLivePrevis(
    @JsonProperty("live")
    val live: List<Forecast>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read back; for an empty list
        // only the zero is written.
        dest.writeInt(live.size)
        live.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<SpotLivePrevis> {
            override fun createFromParcel(source: Parcel): SpotLivePrevis {
                val size = source.readInt()
                val list = ArrayList<Forecast?>(size)
                for (i in 0 until size) {
                    list.add(source.readParcelable<Forecast>(SpotLivePrevis::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return SpotLivePrevis(list as List<Forecast>)
            }

            override fun newArray(size: Int): Array<SpotLivePrevis?> {
                return arrayOfNulls(size)
            }
        }
    }

}
