/*
 * Wraps the favorites content read from the "contenu" key so it can be turned back into bytes
 * through the Jackson helper and passed through an Android Parcel. Parceling writes and reads only
 * the wrapped content, so this class adds nothing of its own to the parcel.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.zenvitix.marine.core.helpers.ParserJacksonHelper

import org.codehaus.jackson.annotate.JsonProperty

data class UsersFavoritesEnvelope(
    @JsonProperty("contenu") val content: UsersFavoritesContent
) : GenericEnvelope(), Parcelable {

    override fun getSerializedContent(): ByteArray = ParserJacksonHelper.serializeObject(content)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.writeToParcel(parcel, flags)
    }

    /**
     * Reads back exactly what writeToParcel wrote, so the two must change together.
     */
    companion object CREATOR : Parcelable.Creator<UsersFavoritesEnvelope> {
        override fun createFromParcel(parcel: Parcel): UsersFavoritesEnvelope {
            return UsersFavoritesEnvelope(
                UsersFavoritesContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UsersFavoritesEnvelope?> {
            return arrayOfNulls(size)
        }
    }
}
