package pelnetro

import androidx.annotation.DrawableRes
import app.util3.AppUtils
import com.zenvitix.marine.androidapp.utils.markerDrawableId
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.models.EntityType as LegacyEntityType

/**
 * Map pin drawable of an entity type, next to AppUtils' label, circle icon and colour lookups.
 * Looked up by name in the legacy type's pin table, as AppUtils does for the others.
 */
@DrawableRes
fun AppUtils.entityTypePinIconRes(entityType: EntityType): Int =
    LegacyEntityType.valueOf(entityType.name).markerDrawableId()
