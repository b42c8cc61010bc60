/*
 * Holds a login response mapped from JSON by Jackson property names and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so both must change together.
 * Subscriptions and error detail are each preceded by an int flag, 1 for present and 0 for null,
 * and are then written and read by their own Parcelable code at the same parcel position.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Parsed representation of a login response.
 *
 * `id`, `client_version` and `num_client` default to 0 when the response
 * does not carry them.
 */
data class LoginContent(
    @JsonProperty("err")
    val error: Boolean,

    @JsonProperty("code")
    val code: Int,

    @JsonProperty("message")
    val message: String?,

    @JsonProperty("id")
    val id: Int = 0,

    @JsonProperty("email")
    val email: String?,

    @JsonProperty("client_version")
    val clientVersion: Int = 0,

    @JsonProperty("num_client")
    val numClient: Int = 0,

    @JsonProperty("subscriptions")
    val subscriptions: LoginSubscriptions?,

    @JsonProperty("error_detail")
    val errorDetail: LoginErrorDetail?
) : Parcelable {

    /**
     * Rebuilds an instance from a parcel; error was stored as an int, so any nonzero value reads
     * back as true.
     */
    constructor(parcel: Parcel) : this(
        error = parcel.readInt() != 0,
        code = parcel.readInt(),
        message = parcel.readString(),
        id = parcel.readInt(),
        email = parcel.readString(),
        clientVersion = parcel.readInt(),
        numClient = parcel.readInt(),
        subscriptions = if (parcel.readInt() == 0) null else LoginSubscriptions(parcel),
        errorDetail = if (parcel.readInt() == 0) null else LoginErrorDetail(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (error) 1 else 0)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeInt(id)
        parcel.writeString(email)
        parcel.writeInt(clientVersion)
        parcel.writeInt(numClient)
        // For example, null subscriptions writes only 0, and the constructor then reads the next
        // int as the errorDetail flag.
        subscriptions?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        errorDetail?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to recreate instances; newArray returns
     * an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LoginContent> {
        override fun createFromParcel(parcel: Parcel): LoginContent = LoginContent(parcel)
        override fun newArray(size: Int): Array<LoginContent?> = arrayOfNulls(size)
    }
}
