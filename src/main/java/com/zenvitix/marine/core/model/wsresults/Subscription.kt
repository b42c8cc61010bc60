/*
 * Holds one subscription record mapped from JSON fields and passes it between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the eight fields in the same
 * order, so adding or moving a field means changing both.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Subscription's model
 */
data class Subscription(
    @JsonProperty("transaction_id") val transactionId: String = "",
    @JsonProperty("service_name") val serviceName: String = "",
    @JsonProperty("start_date") val startDate: Date?,
    @JsonProperty("end_date") val endDate: Date?,
    @JsonProperty("renewable") val renewable: Boolean = false,
    @JsonProperty("will_be_renewed") val willBeRenewed: Boolean = false,
    @JsonProperty("origin") val origin: String = "",
    @JsonProperty("duration") val duration: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(serviceName)
        // A null start or end date is written and read back as null through serialization.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeInt(if (renewable) 1 else 0)
        dest.writeInt(if (willBeRenewed) 1 else 0)
        dest.writeString(origin)
        dest.writeString(duration)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(source: Parcel): Subscription {
                // Arguments are read left to right in write order; duration alone may come back
                // null, while the other strings are asserted non-null.
                return Subscription(source.readString()!!, source.readString()!!, source.readSerializable() as Date?, source.readSerializable() as Date?, source.readInt() != 0, source.readInt() != 0, source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

}
