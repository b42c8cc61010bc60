/*
 * Wraps the list of PushContent under the JSON key "contenu" and parcels it with a presence flag.
 * The flag is 0 for a null list, or 1 followed by the size and then each item in PushContent's own
 * layout. createFromParcel reads the same layout back, so null stays null and an empty list stays
 * empty.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class PushEnvelope(@JsonProperty("contenu") val content: List<PushContent>? = listOf()) :
    GenericEnvelope() {

    companion object CREATOR : Parcelable.Creator<PushEnvelope> {
        override fun createFromParcel(parcel: Parcel): PushEnvelope {
            val tmpList = when {
                parcel.readInt() == 0 -> null
                else -> {
                    // For example, flag 1 and size 2 lead to two PushContent reads.
                    val tmpLength = parcel.readInt()
                    val tmpArray = arrayOfNulls<PushContent?>(tmpLength)
                    for (i in 0 until tmpLength) {
                        tmpArray[i] = PushContent.CREATOR.createFromParcel(parcel)
                    }
                    // The !! holds because the loop filled every slot.
                    tmpArray.toList().map { it!! }
                }
            }
            return PushEnvelope(tmpList)
        }

        override fun newArray(size: Int): Array<PushEnvelope?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when {
            // A single 0 marks null, so an empty list still writes 1 and size 0.
            content == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(content.size)
                content.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }
}
