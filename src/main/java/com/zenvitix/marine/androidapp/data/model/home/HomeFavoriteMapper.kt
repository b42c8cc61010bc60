/*
 * Turns stored favorites into anonymous MapEntity objects for the home screen. The id, name and
 * type are read into locals once, at mapping time. Each favorite's EntityType becomes a MapIcon
 * whose label, circle icon and colour come from AppUtils.
 */
package com.zenvitix.marine.androidapp.data.model.home

import android.content.Context
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import map.entity.MapEntity
import map.entity.MapIcon
import app.util3.AppUtils

/**
 * Keeps the list order and yields one entity per favorite, so an empty list maps to an empty list.
 */
fun List<Favorite>.toHomeFavorite(context: Context) = map { it.toHomeFavorite(context) }
fun Favorite.toHomeFavorite(context: Context): MapEntity {
    val favoriteEntityId = entityId
    val favoriteName = name
    val favoriteType = type.toHomeFavoriteType(context)
    return object : MapEntity {
        val id: Int = this@toHomeFavorite.favoriteId
        override fun getEntityId(): Int
                = favoriteEntityId
        override fun getName(): String
                = favoriteName
        override fun getType(): MapIcon
                = favoriteType
        // underName is read from the favorite on each call rather than copied at mapping time.
        override fun getLocalisation(): String = this@toHomeFavorite.underName
    }
}
private fun EntityType.toHomeFavoriteType(context: Context): MapIcon {
    val hfId = id
    // The label is resolved once through the given context, so the icon keeps the text of the
    // locale active during mapping.
    val hfName = context.getString(AppUtils.entityTypeLabelRes(this))
    val hfIcon = AppUtils.entityTypeCircleIconRes(this)
    val hfColor = AppUtils.entityTypeColorRes(this)
    return object : MapIcon {
        val id: Int
            get() = hfId
        override fun getName(): String
                = hfName
        override fun getDrawableId(): Int
                = hfIcon
        override fun getTint(): Int
                = hfColor
    }
}
