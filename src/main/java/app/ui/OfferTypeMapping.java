/*
 * Builds a table from OfferType ordinals to switch case numbers 1 to 18, once when the class
 * loads. Each entry is written in its own try block, so a NoSuchFieldError leaves that slot at 0
 * while the rest still fill in.
 */
package app.ui;

import app.units.OfferType;

// Maps OfferType ordinals to the case numbers of switches over them.
public abstract class OfferTypeMapping {
    /**
     * Indexed by ordinal; a value of 0 means no case, and every ordinal from 0 to 17 receives a
     * distinct case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count; with fewer than 18 constants, writing index 17
        // throws and class initialization fails, since only NoSuchFieldError is caught.
        int[] mapping = new int[OfferType.values().length];
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            // Case numbers follow the order of the writes, not ordinal order, e.g. ordinal 3 gets
            // case 6, after ordinals 4, 5 and 6 got cases 3 to 5.
            mapping[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            // Ordinals 14 and 13 are swapped here: 14 gets case 13 and 13 gets case 14.
            mapping[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[15] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[16] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            mapping[17] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            OfferType type = OfferType.CURRENT_OFFER;
            // Ordinal 1 is written last and so gets case 18.
            mapping[1] = 18;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
