/*
 * Wraps subscription content under the "contenu" key as a GenericEnvelope. It exposes the content
 * as Jackson-serialized bytes and parcels it purely through SubscriptionContent.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.helpers.ParserJacksonHelper

/**
 * Objet qui encapsule la réponse de la liste des abonnements.
 */
class SubscriptionEnvelope(
    @JsonProperty("contenu")
    val content: SubscriptionContent
) : GenericEnvelope() {

    /**
     * Contenu sérialisé par Jackson.
     */
    override fun getSerializedContent(): ByteArray = ParserJacksonHelper.serializeObject(content)

    /**
     * Only the content's fields go into the parcel. createFromParcel rebuilds the envelope by
     * reading that same layout through SubscriptionContent.CREATOR, so no extra envelope data may
     * be written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        content.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionEnvelope> = object : Parcelable.Creator<SubscriptionEnvelope> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionEnvelope(
                content = SubscriptionContent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionEnvelope>(size)
        }
    }
}
