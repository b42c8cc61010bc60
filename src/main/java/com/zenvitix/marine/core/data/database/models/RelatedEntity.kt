/*
 * Parcelable details of a linked entity, embedded in Favorite rows as columns prefixed with
 * related_.
 */
package com.zenvitix.marine.core.data.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RelatedEntity(
    val continentNumber: Int,
    val countryName: String,
    val countryNumber: Int,
    val departmentNumber: Int,
    val entityId: Int,
    val name: String,
    val regionNumber: Int
) : Parcelable
