package app.util3

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.utils.labelStringId
import com.zenvitix.marine.androidapp.utils.roundedDrawableId
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.models.EntityType as LegacyEntityType

/**
 * Label, circle icon and colour resources of an entity type. The database model's EntityType has
 * the same constant names as the one the label and icon tables know, so those are looked up by name.
 */
object AppUtils {
    @JvmStatic
    @StringRes
    fun entityTypeLabelRes(entityType: EntityType): Int =
        LegacyEntityType.valueOf(entityType.name).labelStringId()

    /**
     * 0 for types without a circle icon, as roundedDrawableId gives.
     */
    @JvmStatic
    @DrawableRes
    fun entityTypeCircleIconRes(entityType: EntityType): Int =
        LegacyEntityType.valueOf(entityType.name).roundedDrawableId()

    /**
     * The spot types have their own colour; every other type takes the navy blue.
     */
    @JvmStatic
    @ColorRes
    fun entityTypeColorRes(entityType: EntityType): Int = when (entityType) {
        EntityType.DIVING -> R.color.diving
        EntityType.FISHING -> R.color.fishing
        EntityType.ANCHORAGE -> R.color.anchorage
        EntityType.COVE -> R.color.cove
        EntityType.BEACH -> R.color.beach
        EntityType.BOARDING -> R.color.boarding
        EntityType.HARBOUR -> R.color.harbor
        EntityType.MARINA -> R.color.marina
        EntityType.BUOY -> R.color.buoy
        else -> R.color.bleu_marine
    }
}
