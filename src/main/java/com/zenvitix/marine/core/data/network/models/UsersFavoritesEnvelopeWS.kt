/*
 * Wraps a favorites content object as a GenericEnvelope. It serializes only the content through
 * the Jackson helper and parcels only the content, so rebuilding the envelope just rebuilds its
 * content.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.core.helpers.ParserJacksonHelper
import com.zenvitix.marine.core.model.wsresults.GenericEnvelope

data class UsersFavoritesEnvelopeWS(
    @SerializedName("contenu")
    val content: UsersFavoritesContentWS
) : GenericEnvelope() {

    /**
     * Returns the bytes of the content alone, not of the envelope.
     */
    override fun getSerializedContent(): ByteArray {
        return ParserJacksonHelper.serializeObject(content)
    }

    /**
     * Writing nothing but the content keeps this parcel layout identical to
     * UsersFavoritesContentWS's, which lets createFromParcel delegate straight to that creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UsersFavoritesEnvelopeWS> {
        override fun createFromParcel(parcel: Parcel): UsersFavoritesEnvelopeWS {
            return UsersFavoritesEnvelopeWS(UsersFavoritesContentWS.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UsersFavoritesEnvelopeWS?> {
            return arrayOfNulls(size)
        }
    }
}
