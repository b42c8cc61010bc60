/*
 * Navigation event carrying a web page entity's id and type.
 */
package app.home

import com.zenvitix.marine.data.database.model.EntityType

internal data class NavigateToWebPage(val entityId: Int, val entityType: EntityType) : NavigationEvent()
