package app.maps

import android.content.Context
import android.content.Intent
import app.bulletin.video.ParameterPreset
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity

/**
 * The interactive map intent of the home's map categories (ActionHandler kind 21): the wind and rain
 * categories pre-select their parameter preset (ParameterPreset: wind 4, rain 1001).
 */
object MapScreenIntents {
    @JvmStatic
    fun createMapIntent(context: Context, lng: LatLng?, categories: List<CategoryItemMaps>, fromBulletinLive: Boolean): Intent =
        InteractiveMapActivity.createMapIntent(context, lng, categories.flatMap {
            when (it) {
                CategoryItemMaps.WIND -> ParameterPreset.WIND.parameters
                CategoryItemMaps.RAIN -> ParameterPreset.RAIN.parameters
                else -> emptyList()
            }
        }, fromBulletinLive)
}
