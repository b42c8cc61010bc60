/*
 * Contract for the home enums: title string id, drawable id, premium flag.
 */
package com.zenvitix.marine.androidapp.data.model.home

interface HomeItem {
    val titleId : Int
    val drawableId : Int
    val isPremium : Boolean
}
