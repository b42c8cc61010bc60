/*
 * Wraps the favorites content under the "contenu" key as a GenericEnvelope. It returns the content
 * as Jackson-serialized bytes and parcels it by delegating entirely to FavoriteListContent.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.helpers.ParserJacksonHelper

/**
 * Objet qui encapsule la réponse de la liste des favoris.
 */
data class FavoriteListEnvelope(
    @JsonProperty("contenu")
    val content: FavoriteListContent
) : GenericEnvelope() {

    /**
     * Contenu sérialisé par Jackson.
     */
    override fun getSerializedContent(): ByteArray = ParserJacksonHelper.serializeObject(content)

    /**
     * Nothing belonging to the envelope itself is written, so the parcel holds only the content's
     * layout. createFromParcel reads that layout back through FavoriteListContent.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        content.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteListEnvelope> = object : Parcelable.Creator<FavoriteListEnvelope> {
            override fun createFromParcel(parcel: Parcel) = FavoriteListEnvelope(
                content = FavoriteListContent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<FavoriteListEnvelope>(size)
        }
    }
}
