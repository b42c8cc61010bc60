/*
 * Holds the "live" list of Forecast items and parcels it as a count followed by each item, read
 * back in that order.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.androidapp.data.model.live.Forecast
import java.util.ArrayList

data class SpotLivePrevis(@JsonProperty("live") val live : List<Forecast>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SpotLivePrevis> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SpotLivePrevis {
            // The count comes first; for example a size of 3 means three readParcelable calls
            // follow, and 0 yields an empty list.
            val size = parcel.readInt()
            val live = ArrayList<Forecast?>(size)
            for (i in 0 until size) {
                // The class loader lets each Forecast be rebuilt from its parcelled class name.
                live.add(parcel.readParcelable(SpotLivePrevis::class.java.classLoader))
            }
            return SpotLivePrevis(live as List<Forecast>)
        }

        override fun newArray(size: Int): Array<SpotLivePrevis?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(live.size)
        live.forEach { dest.writeParcelable(it,flags) }
    }

}
