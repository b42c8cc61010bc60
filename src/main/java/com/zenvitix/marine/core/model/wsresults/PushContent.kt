/*
 * Holds one push-alert item that Jackson builds from web-service JSON through the annotated
 * constructor parameters, and that Android can pass between components as a Parcelable. A Parcel
 * stores values without field names, so writeToParcel and the Parcel constructor must handle the
 * same thirteen fields in the same order. Adding, removing or reordering a field means changing
 * both in step. CREATOR is the entry point Android uses to rebuild instances from a parcel.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class PushContent(
    @param:JsonProperty("service_id") val serviceId: Int,
    @param:JsonProperty("service_name") val serviceName: String,
    @param:JsonProperty("subscription_id") val subscriptionId: Int,
    @param:JsonProperty("alert_setting_id") val alertSettingId: Int,

    @param:JsonProperty("threshold_id") val thresholdId: Int,

    @param:JsonProperty("option_sending_nothing_to_report") val isOptionSendingNothingToReport: Boolean,

    @param:JsonProperty("option_only_day_hour_monitoring") val isOptionOnlyDayHourMonitoring: Boolean,

    @param:JsonProperty("option_only_buisness_days_monitoring") val isOptionOnlyBusinessDaysMonitoring: Boolean,

    @param:JsonProperty("hour") val hour: Int,

    // location details
    @param:JsonProperty("location_id") val locationId: Int,
    @param:JsonProperty("location_type") val locationType: Int,
    @param:JsonProperty("location_name") val locationName: String,
    // timezone
    @param:JsonProperty("time_zone_name") val timeZoneName: String
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. readInt() != 0 turns the stored
     * 1 or 0 back into a Boolean, so any nonzero int reads as true. Each `!!` throws
     * NullPointerException if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!.toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!.toString(),
        parcel.readString()!!.toString()
    )

    /**
     * Booleans are stored as ints (1 for true, 0 for false), matching the `!= 0` checks in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeString(serviceName)
        parcel.writeInt(subscriptionId)
        parcel.writeInt(alertSettingId)
        parcel.writeInt(thresholdId)
        parcel.writeInt(if (isOptionSendingNothingToReport) 1 else 0)
        parcel.writeInt(if (isOptionOnlyDayHourMonitoring) 1 else 0)
        parcel.writeInt(if (isOptionOnlyBusinessDaysMonitoring) 1 else 0)
        parcel.writeInt(hour)
        parcel.writeInt(locationId)
        parcel.writeInt(locationType)
        parcel.writeString(locationName)
        parcel.writeString(timeZoneName)
    }

    /**
     * Returning 0 tells Android the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushContent?> = object : Parcelable.Creator<PushContent?> {
            override fun createFromParcel(parcel: Parcel): PushContent? {
                return PushContent(parcel)
            }

            // Returns a null-filled array of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<PushContent?> {
                return arrayOfNulls<PushContent?>(size)
            }
        }
    }
}
