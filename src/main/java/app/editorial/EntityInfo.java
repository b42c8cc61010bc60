/*
 * Builds an EntityTypeItem from an EntityType. It takes the type's id and three values that
 * AppUtils looks up from the type: label, circle icon and colour, in that order.
 */
package app.editorial;

import app.util3.AppUtils;

import com.zenvitix.marine.data.database.model.EntityType;

import entity.EntityTypeItem;

public final class EntityInfo implements EntityTypeItem {
  public final int entityId;
  public final int firstValue;
  public final int secondValue;
  public final int thirdValue;
  public final boolean enabled;

  public EntityInfo(EntityType entityType) {
    entityId = entityType.getId();
    firstValue = AppUtils.entityTypeLabelRes(entityType);
    secondValue = AppUtils.entityTypeCircleIconRes(entityType);
    thirdValue = AppUtils.entityTypeColorRes(entityType);
    // The single constructor always sets enabled to true.
    enabled = true;
  }
}
