/*
 * Holds one push alert entry that Jackson fills from snake_case JSON keys, and carries it between
 * Android components as a Parcel. writeToParcel writes the thirteen properties in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order. The two sequences must
 * therefore change together. Booleans travel as ints: 1 for true, 0 for false.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class PushContent(
    @JsonProperty("service_id") val serviceId: Int,
    @JsonProperty("service_name") val serviceName: String,
    @JsonProperty("subscription_id") val subscriptionId: Int,
    @JsonProperty("alert_setting_id") val alertSettingId: Int,
    @JsonProperty("threshold_id") val thresholdId: Int,
    @JsonProperty("option_sending_nothing_to_report") val isOptionSendingNothingToReport: Boolean,
    @JsonProperty("option_only_day_hour_monitoring") val isOptionOnlyDayHourMonitoring: Boolean,
    @JsonProperty("option_only_buisness_days_monitoring") val isOptionOnlyBusinessDaysMonitoring: Boolean,
    @JsonProperty("hour") val hour: Int,
    @JsonProperty("location_id") val locationId: Int,
    @JsonProperty("location_type") val locationType: Int,
    @JsonProperty("location_name") val locationName: String,
    @JsonProperty("time_zone_name") val timeZoneName: String,
): Parcelable {
    /**
     * Android needs a static CREATOR field to rebuild Parcelables, and naming the companion
     * CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<PushContent> {
        override fun createFromParcel(parcel: Parcel): PushContent {
            // Reads are positional, so one read out of step shifts every later field. The !! on
            // readString holds because writeToParcel only writes non-null String properties.
            return PushContent(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PushContent?> {
            // The slots start as null and are filled by the caller that reads the array.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 says the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the argument order in createFromParcel.
        parcel.writeInt(serviceId)
        parcel.writeString(serviceName)
        parcel.writeInt(subscriptionId)
        parcel.writeInt(alertSettingId)
        parcel.writeInt(thresholdId)
        // The read side treats any nonzero int as true, so 1 becomes true and 0 becomes false.
        parcel.writeInt(if (isOptionSendingNothingToReport) 1 else 0)
        parcel.writeInt(if (isOptionOnlyDayHourMonitoring) 1 else 0)
        parcel.writeInt(if (isOptionOnlyBusinessDaysMonitoring) 1 else 0)
        parcel.writeInt(hour)
        parcel.writeInt(locationId)
        parcel.writeInt(locationType)
        parcel.writeString(locationName)
        parcel.writeString(timeZoneName)
    }
}
