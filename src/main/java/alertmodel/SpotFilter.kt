/*
 * Builds a not-yet-saved alert from an AlertSpot. The location fields are copied from the spot,
 * and its entity type is resolved once into an id and icon and colour resources. The id,
 * threshold, icon and threshold text are null, and the alert is not suspended.
 */
package alertmodel

import alerts.model.AlertFilter
import app.chips.EntityTypeInfo
import app.util3.AppUtils
import com.eldetra.component.alerts.data.model.AlertSpot
import com.zenvitix.marine.data.database.model.EntityType

/** A new alert on [spot], as the alert editor starts it: no id and no threshold yet. */
class SpotFilter(spot: AlertSpot) : AlertFilter {
    override val id: Long? = null
    /**
     * The spot's id is converted with toLong to fit the alert's location id.
     */
    override val locationId: Long = spot.id.toLong()
    override val name: String = spot.name
    override val underName: String = spot.subName
    /**
     * The label comes from the spot's entityName. The id, icon and colour come from the EntityType
     * found by spot.type.
     */
    override val entityType: EntityTypeInfo = EntityTypeInfo().also { typeInfo ->
        val type = EntityType.get(spot.type)
        typeInfo.id = type.id
        typeInfo.labelRes = spot.entityName
        typeInfo.iconRes = AppUtils.entityTypeCircleIconRes(type)
        typeInfo.colorRes = AppUtils.entityTypeColorRes(type)
    }
    override val threshold: Int? = null
    override val suspended: Boolean = false
    override val icon: String? = null
    override val thresholdText: String? = null
}
