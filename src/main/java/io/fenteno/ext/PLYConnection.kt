/*
 * Holds a serializable, parcelable connection: key vendor_id fills id, and missing fields default
 * to null, false or an empty action list.
 */
package io.fenteno.ext

import android.os.Parcelable

import io.fenteno.views.presentation.models.Action

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PLYConnection(
    @SerialName("vendor_id") val id: String? = null,
    val default: Boolean = false,
    val actions: List<Action> = listOf()
): Parcelable
