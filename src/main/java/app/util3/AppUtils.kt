package app.util3

import app.compose.invokeComposable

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

    /** The nebulosity of [entry] as a row: its icon, centred. */
    @JvmStatic
    fun NebulosityRow(modifier: androidx.compose.ui.Modifier, entry: weather.legend.WeatherNebulosity, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-755830146)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(entry)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                androidx.compose.foundation.layout.Row(modifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
                    app.compose.generated.ItemRenderers.NebulosityItem(androidx.compose.ui.Modifier, entry, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.PairLambda(modifier, entry, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

    /**
     * A loading indicator: the material circular progress indicator in [modifier] (bit 0 of [default] set: the plain
     * Modifier). app.ui3.RoutedLambda variant 7 restarts it with its default mask.
     */
    @JvmStatic
    fun Indicator(default: Int, changed: Int, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer) {
        composer.startRestartGroup(-238215734)
        var dirty = changed
        if ((default and 1) != 0) {
            dirty = dirty or 6
        } else if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        val given = if ((default and 1) != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { androidx.compose.material3.CircularProgressIndicator(given) }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.RoutedLambda(given, default, 0, 7) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
