package app.util

import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.utils.labelStringId
import com.zenvitix.marine.data.database.model.EntityType

/**
 * The label of an entity type (an Entity's type, as the toolbar subtitle shows it). The database model's EntityType
 * has the same constant names as the one whose labels EntityTypeUtils knows, so the label is looked up by name.
 */
object EntityTypeFormatter {
    @StringRes
    fun entityTypeLabelRes(entityType: EntityType): Int =
        com.zenvitix.marine.data.database.models.EntityType.valueOf(entityType.name).labelStringId()

    /** The label text of a referential entity's type (BulletinNewActivity's toolbar subtitle), in the app's language. */
    fun getLabel(entityType: com.zenvitix.marine.data.database.models.EntityType): String =
        com.zenvitix.marine.androidapp.application.MeteoMarineApplication.getInstance().getString(entityType.labelStringId())
}
