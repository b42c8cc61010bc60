/*
 * Pairs a favorite with its add or remove action and a message string resource.
 */
package app.compose

import androidx.annotation.StringRes
import com.zenvitix.marine.data.database.model.Favorite

data class FavoriteEvent(val favorite: Favorite, val action: CoastalBulletinRequest, @StringRes val message: Int)
