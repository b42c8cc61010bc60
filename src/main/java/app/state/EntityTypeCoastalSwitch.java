/*
 * Turns EntityType ordinals into case numbers: BUOY is 1, COASTAL_ZONE 2, SEMAPHORE 3, and every
 * other type is 0.
 */
package app.state;

import com.zenvitix.marine.data.database.model.EntityType;

public abstract class EntityTypeCoastalSwitch {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EntityType.values().length];
        try {
            mapping[EntityType.BUOY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.COASTAL_ZONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.SEMAPHORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

    public EntityTypeCoastalSwitch() {
    }
}
