/*
 * Carries the email and password_hash fields of a login error as a Parcelable; both strings may be
 * null and are read back in the order written, email first.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LoginErrorDetail(
    @JsonProperty("email")
    val email: String?,

    @JsonProperty("password_hash")
    val password: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        email = parcel.readString(),
        password = parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginErrorDetail> {
        override fun createFromParcel(parcel: Parcel): LoginErrorDetail = LoginErrorDetail(parcel)
        override fun newArray(size: Int): Array<LoginErrorDetail?> = arrayOfNulls(size)
    }
}
