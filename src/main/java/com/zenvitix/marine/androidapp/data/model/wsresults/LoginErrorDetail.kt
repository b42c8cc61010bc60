/*
 * Carries field-level login errors from the email and password_hash JSON keys, and parcels them as
 * two strings, email then password. Parcel's string methods pass null through, so unlike the other
 * models no presence flag is needed, and reading must follow the same order.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

@SuppressLint("ParcelCreator")
data class LoginErrorDetail(
    /* Format :                    String*/
    @JsonProperty("email") val email: String?,

    /* Format :                    String*/
    @JsonProperty("password_hash") val password: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<LoginErrorDetail> {
        override fun createFromParcel(parcel: Parcel): LoginErrorDetail {
            return LoginErrorDetail(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginErrorDetail?> {
            return arrayOfNulls(size)
        }
    }


}
