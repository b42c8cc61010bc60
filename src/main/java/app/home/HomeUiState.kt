/*
 * Home list screen state. The no-argument constructor leaves every field null except spotItems,
 * which gets every CategoryItemSpot entry, as the initial state before any data arrives.
 */
package app.home

import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemSpot

data class HomeUiState(
    val userId: String?, val mapItems: List<CategoryItemSpot>?, val favorites: List<CategoryItemSpot>?,
    val spotItems: List<CategoryItemSpot>, val newsItems: List<CategoryItemNews>?, val serviceItems: List<CategoryItemServices>?,
) { constructor(): this(null,null,null,CategoryItemSpot.entries,null,null )}
