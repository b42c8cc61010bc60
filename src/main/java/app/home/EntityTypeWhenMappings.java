/*
 * Builds a lookup from each EntityType ordinal to a case number from 1 to 14, in the order the
 * constants appear here, so a switch over the enum can branch on small dense integers. Each store
 * is wrapped on its own. A constant absent at run time raises NoSuchFieldError, which is
 * swallowed, so the other slots are still filled and the missing one stays 0.
 */
package app.home;

import com.zenvitix.marine.data.database.model.EntityType;

public abstract class EntityTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal is in range. For example, if HARBOUR had
        // ordinal 4, mapping[4] would become 5.
        int[] mapping = new int[EntityType.values().length];
        try {
            mapping[EntityType.COASTAL_ZONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.SEMAPHORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.BUOY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.ANCHORAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.HARBOUR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.MARINA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.COVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.BEACH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.BOARDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.DIVING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.FISHING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.PRIVATE_SPOT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.OFFSHORE_AREA.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.OPEN_SEA_AREA.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is filled, inside the class's single static initializer.
        $EnumSwitchMapping$0 = mapping;
    }
}
