/*
 * Wraps a LoginContent found under the JSON key "contenu" and turns it into bytes through
 * ParserJacksonHelper. Parceling is handed entirely to LoginContent, so the envelope adds no bytes
 * of its own and its parcel form is LoginContent's.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.helpers.ParserJacksonHelper

data class RegisterEnvelope(
    @param:JsonProperty("contenu") val content: LoginContent
) : GenericEnvelope() {
    /**
     * Reads only what LoginContent wrote. `!!` throws if LoginContent.CREATOR returns null.
     */
    constructor(parcel: Parcel) : this(
        LoginContent.CREATOR.createFromParcel(parcel)!!
    )

    override fun getSerializedContent(): ByteArray {
        return ParserJacksonHelper.serializeObject<LoginContent?>(content)
    }

    /**
     * No null marker is written, because content is declared non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterEnvelope?> =
            object : Parcelable.Creator<RegisterEnvelope?> {
                override fun createFromParcel(parcel: Parcel): RegisterEnvelope? {
                    return RegisterEnvelope(parcel)
                }

                override fun newArray(size: Int): Array<RegisterEnvelope?> {
                    return arrayOfNulls<RegisterEnvelope?>(size)
                }
            }
    }
}
