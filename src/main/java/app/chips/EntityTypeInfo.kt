package app.chips

/**
 * The display of an entity type, filled in after construction (AlertsViewModel): the type id and
 * the resource ids of its label, circle icon and colour (AppUtils.entityTypeLabelRes,
 * entityTypeCircleIconRes, entityTypeColorRes). 0 until set.
 */
class EntityTypeInfo {
    var id: Int = 0
    var labelRes: Int = 0
    var iconRes: Int = 0
    var colorRes: Int = 0
}
