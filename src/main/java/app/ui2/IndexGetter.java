/*
 * Takes one numeric index, converts it to an int and calls get on the list. The call throws for an
 * index outside 0 to size - 1; otherwise invoke returns null.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Looks up the item at the given index; the lookup result is not used.
public final class IndexGetter implements Function1 {
    public final List items;
    /**
     * All fifteen branches run the same steps, so variant never changes the outcome.
     */
    public final int variant;

    /**
     * items keeps the reference it is given, so invoke sees later changes to that list.
     */
    public IndexGetter(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Any Number is accepted, and intValue narrows it: a Long 4294967297 becomes index
                // 1, and a Double 2.9 becomes 2.
                int intValue = ((Number) obj).intValue();
                // For an empty list, every index throws IndexOutOfBoundsException; a non-Number
                // argument fails earlier with ClassCastException.
                this.items.get(intValue);
                // Callers always receive null.
                return null;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 8: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 9: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 10: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 11: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 12: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            case 13: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
            // Variants outside 0 to 13 land here, with the same behavior.
            default: {
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            }
        }
    }
}
