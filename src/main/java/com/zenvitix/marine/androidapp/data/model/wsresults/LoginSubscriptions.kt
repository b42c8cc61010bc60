/*
 * Wraps the active subscriptions of a login response and parcels them as a presence flag, a count,
 * then each Subscription in turn. LoginContent writes this into its own parcel after another flag,
 * so these reads must consume exactly what was written.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

@SuppressLint("ParcelCreator")
data class LoginSubscriptions(
    /* Description :               Abonnements en cours
     * Format :                    Array*/
    @JsonProperty("active") val active: List<Subscription>? = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only 0, while an empty list writes 1 then 0, so reading gives back an empty
        // list rather than null.
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(active.size)
            active.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginSubscriptions> {
        override fun createFromParcel(parcel: Parcel): LoginSubscriptions {
            return LoginSubscriptions(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val arraySize = parcel.readInt()
                    val list = ArrayList<Subscription>(arraySize)
                    for (i in 0 until arraySize) {
                        // Subscription's creator must read exactly what it.writeToParcel wrote, or
                        // every later item and field misaligns.
                        list.add(kotlinx.parcelize.parcelableCreator<Subscription>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<LoginSubscriptions?> {
            return arrayOfNulls(size)
        }
    }


}
