/*
 * Models the subscriptions result: an error flag, a code, an optional message and an optional list
 * of active Subscription entries. writeToParcel and the CREATOR share a fixed layout of error,
 * code, message, a presence marker, then the count and the items. Both must be edited together.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Objet qui contient le détail de la réponse de la liste des abonnements.
 */
data class SubscriptionContent(
    @JsonProperty("err")
    val error: Boolean,

    @JsonProperty("code")
    val code: Int,

    @JsonProperty("message")
    val message: String?,

    @JsonProperty("active")
    val active: List<Subscription>? = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (error) 1 else 0)
        dest.writeInt(code)
        dest.writeString(message)
        // A 0 marker records a null list, while a 1 marker comes before the size and the items.
        // This keeps null and empty distinct: null is written as just 0, and an empty list as 1
        // followed by 0.
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(active.size)
            active.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionContent> = object : Parcelable.Creator<SubscriptionContent> {
            override fun createFromParcel(parcel: Parcel): SubscriptionContent {
                val error = parcel.readInt() != 0
                val code = parcel.readInt()
                val message = parcel.readString()
                // Reading the marker first restores null when it is 0. Otherwise the count decides
                // how many Subscription records follow; for example, marker 1 and count 2 rebuild
                // a two-item list.
                val active = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<Subscription>(count).apply {
                        repeat(count) { add(Subscription.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return SubscriptionContent(
                    error = error,
                    code = code,
                    message = message,
                    active = active
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionContent>(size)
        }
    }
}
