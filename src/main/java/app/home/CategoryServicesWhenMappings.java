/*
 * Precomputes a table from each CategoryItemServices ordinal to a case number from 1 to 5, for
 * switch statements over that enum. Each store sits in its own try block. A constant missing at
 * run time raises NoSuchFieldError, which is swallowed, and its slot stays 0, which matches no
 * case.
 */
package app.home;

import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices;

public abstract class CategoryServicesWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every current ordinal is a valid index.
        int[] mapping = new int[CategoryItemServices.values().length];
        try {
            mapping[CategoryItemServices.MC_APP_DOWNLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryItemServices.MC_APP_OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryItemServices.BLOC_MARINE_APP_DOWNLOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryItemServices.BLOC_MARINE_APP_OPEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryItemServices.BLOC_MARINE_COLLECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
