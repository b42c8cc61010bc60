/*
 * Builds, once during class initialization, a table from each ValueType ordinal to a case number
 * from 1 to 44, which a switch over ValueType can index by ordinal. The array length follows
 * ValueType.values().length, so any constant past ordinal 43 keeps 0, the value that falls to a
 * switch's default. Entries are filled one by one, each in its own guard, and the finished array
 * is published through the single static field.
 */
package app.compose.generated;

import model.ValueType;

import types.ValueTypeCompanion;

// Every entry reads ValueType.Companion so that the enum class is initialized first.
public abstract class EnumSwitchMappings {
    /**
     * Indexed by ValueType ordinal; the value is a case number, and 0 means the constant has no
     * case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // ValueType needs at least 44 constants, because the highest index written is 43 and the
        // handlers below do not catch an ArrayIndexOutOfBoundsException, which would fail class
        // initialization.
        int[] iArr = new int[ValueType.values().length];
        try {
            // The local is never read. If the Companion field is missing at run time, the
            // NoSuchFieldError skips only this slot, leaving it 0, and the next entry still runs.
            ValueTypeCompanion companion = ValueType.Companion;
            // Case numbers start at 1, which keeps 0 free to mark unmapped ordinals.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // Numbers follow the order of the entries, not of the ordinals: ordinal 14 gets 2, 15
            // gets 3 and 16 gets 4, and then ordinal 1 gets 5.
            iArr[14] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[15] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[16] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[3] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[4] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // Ordinal 12 gets 9, while its neighbour 13 is not numbered until 30.
            iArr[12] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[20] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[21] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // The order jumps across the enum: ordinal 41 gets 12, then 37 gets 13 and 24 gets 14,
            // so nearby case numbers can belong to distant constants.
            iArr[41] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[37] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[24] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[29] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[32] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[25] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[38] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[30] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[33] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[26] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[31] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[34] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[27] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[28] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[5] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[6] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // Ordinals 9 and 8 take 28 and 29 in that order, so even neighbouring ordinals can be
            // numbered in reverse.
            iArr[9] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[8] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[13] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[18] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[10] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[11] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[35] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[36] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[39] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[42] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[22] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[23] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // Ordinal 17 takes 40, though its neighbours 16 and 18 took 4 and 31.
            iArr[17] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[43] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[40] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            iArr[19] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueTypeCompanion companion = ValueType.Companion;
            // Last entry: ordinal 7 gets 44. Across all 44 entries, each ordinal from 0 to 43
            // appears once and each number from 1 to 44 once, so a ValueType with exactly 44
            // constants has no 0 slot.
            iArr[7] = 44;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after every entry has been tried, so the field never holds a partly built
        // table.
        $EnumSwitchMapping$0 = iArr;
    }
}
