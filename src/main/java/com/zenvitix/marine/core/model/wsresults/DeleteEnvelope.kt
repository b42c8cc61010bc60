/*
 * Wraps a DeleteContent under the JSON key "contenu" and exposes it both as bytes from the Jackson
 * helper and as a Parcel. The envelope writes nothing of its own to the parcel, so its parcel form
 * is exactly that of the content.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.zenvitix.marine.core.helpers.ParserJacksonHelper

import org.codehaus.jackson.annotate.JsonProperty

data
class DeleteEnvelope(
    @param:JsonProperty("contenu")
    val content: DeleteContent
) : GenericEnvelope() {
    override fun getSerializedContent(): ByteArray =
        ParserJacksonHelper.serializeObject(content)

    override fun writeToParcel(out: Parcel, flags: Int) {
        content.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteEnvelope> = object : Parcelable.Creator<DeleteEnvelope> {
            override fun createFromParcel(parcel: Parcel): DeleteEnvelope {
                // Reading hands the whole parcel to DeleteContent's creator, which matches the
                // delegated write above.
                return DeleteEnvelope(DeleteContent.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DeleteEnvelope?> {
                return arrayOfNulls(size)
            }
        }
    }
}
