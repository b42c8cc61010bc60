/*
 * Wraps the list of PushContent items found under the JSON key "contenu", turns that list into
 * bytes through ParserJacksonHelper, and parcels it. The parcel holds a presence flag (0 for a
 * null list, 1 otherwise), then the item count, then each item's fields back to back. The Parcel
 * constructor reads these in the same order.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.helpers.ParserJacksonHelper

data class PushEnvelope(
    @param:JsonProperty("contenu") val content: List<PushContent>? = emptyList()
) : GenericEnvelope() {

    // A null-marker int, then the item count, then each item written directly
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count written by writeToParcel, also used as the list's initial capacity.
            val size = parcel.readInt()
            val list = ArrayList<PushContent>(size)
            for (i in 0 until size) {
                // Each call consumes exactly the fields one PushContent.writeToParcel wrote, so
                // item boundaries depend on those two staying in step.
                list.add(PushContent.CREATOR.createFromParcel(parcel)!!)
            }
            list
        }
    )

    /**
     * Passes only the list, not the envelope.
     */
    override fun getSerializedContent(): ByteArray {
        return ParserJacksonHelper.serializeObject<List<PushContent>?>(content)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 flag lets a null list come back as null. An empty list writes 1, then 0, and reads
        // back as an empty list.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (pc in content) {
                pc.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushEnvelope?> = object : Parcelable.Creator<PushEnvelope?> {
            override fun createFromParcel(parcel: Parcel): PushEnvelope? {
                return PushEnvelope(parcel)
            }

            override fun newArray(size: Int): Array<PushEnvelope?> {
                return arrayOfNulls<PushEnvelope?>(size)
            }
        }
    }
}
