/*
 * Wraps a LoginContent under the JSON key "contenu" and parcels it by handing off entirely to
 * LoginContent's own write and CREATOR. It adds no flag or header, so the parcel layout is exactly
 * LoginContent's.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class RegisterEnvelope(@JsonProperty("contenu") val content: LoginContent): GenericEnvelope() {
    companion object CREATOR : Parcelable.Creator<RegisterEnvelope> {
        override fun createFromParcel(parcel: Parcel): RegisterEnvelope {
            return RegisterEnvelope(LoginContent.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RegisterEnvelope?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because content is non-null, and createFromParcel reads without
        // one.
        content.writeToParcel(parcel, flags)
    }
}
