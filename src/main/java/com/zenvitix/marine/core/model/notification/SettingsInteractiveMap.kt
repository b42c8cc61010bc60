/*
 * Holds two flags read from the JSON keys "enabled" and "debugMode", and carries them across a
 * Parcel as two ints.
 */
package com.zenvitix.marine.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SettingsInteractiveMap(
    @JsonProperty("enabled")
    val isEnable: Boolean,

    @JsonProperty("debugMode")
    val isDebuggable: Boolean,

    ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Each Boolean is written as 1 or 0 in a fixed order. createFromParcel reads the ints back
        // in that same order and treats any nonzero value as true.
        dest.writeInt(if (isEnable) 1 else 0)
        dest.writeInt(if (isDebuggable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsInteractiveMap> = object : Parcelable.Creator<SettingsInteractiveMap> {
            override fun createFromParcel(parcel: Parcel) = SettingsInteractiveMap(parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<SettingsInteractiveMap>(size)
        }
    }
}
