/*
 * Turns EntityType ordinals into case numbers 1 to 14 for switch statements, one for each listed
 * type, and 0 for any constant not listed.
 */
package app.state;

import com.zenvitix.marine.data.database.model.EntityType;

public abstract class EntityTypeFullSwitch {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from EntityType.values(), so every ordinal has a slot, and Java fills
        // a new int array with zeros, which is why unlisted types read 0.
        int[] mapping = new int[EntityType.values().length];
        try {
            mapping[EntityType.DIVING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.FISHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.ANCHORAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.COVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.BEACH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.BOARDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.HARBOUR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.MARINA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // BUOY is 9 here but 1 in EntityTypeCoastalSwitch, so a case number only means
            // something together with the table it came from.
            mapping[EntityType.BUOY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.COASTAL_ZONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.OFFSHORE_AREA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.OPEN_SEA_AREA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.PRIVATE_SPOT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EntityType.SEMAPHORE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

    public EntityTypeFullSwitch() {
    }
}
