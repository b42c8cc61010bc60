/*
 * Wraps the active subscriptions of a login response as a Parcelable and keeps a null list
 * distinct from an empty one when parcelled.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LoginSubscriptions(
    @JsonProperty("active")
    val active: List<Subscription>? = emptyList()
) : Parcelable {

    // Reads a presence flag, then the element count, then the elements.
    constructor(parcel: Parcel) : this(
        active = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // Each element is read by Subscription.CREATOR from the same parcel, so elements come
            // back in the order they were written.
            MutableList(size) { Subscription.CREATOR.createFromParcel(parcel) }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = active
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader rebuilds
        // null and empty differently.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginSubscriptions> {
        override fun createFromParcel(parcel: Parcel) = LoginSubscriptions(parcel)
        override fun newArray(size: Int): Array<LoginSubscriptions?> = arrayOfNulls(size)
    }
}
