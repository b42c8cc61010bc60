/*
 * Wraps a FavoriListContent under the key "contenu", giving bytes from the Jackson helper and a
 * Parcel form that is the content's own, with no envelope data added.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.zenvitix.marine.core.helpers.ParserJacksonHelper

import org.codehaus.jackson.annotate.JsonProperty

data
class FavoriListEnvelope(
    @param:JsonProperty("contenu")
    val content: FavoriListContent
) : GenericEnvelope() {
    override fun getSerializedContent(): ByteArray =
        ParserJacksonHelper.serializeObject(content)

    override fun writeToParcel(out: Parcel, flags: Int) {
        content.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriListEnvelope> = object : Parcelable.Creator<FavoriListEnvelope> {
            override fun createFromParcel(parcel: Parcel): FavoriListEnvelope {
                // Because writeToParcel adds nothing around the content, reading needs only the
                // content's creator; adding an envelope field would require changing both sides
                // together.
                return FavoriListEnvelope(FavoriListContent.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FavoriListEnvelope?> {
                return arrayOfNulls(size)
            }
        }
    }
}
