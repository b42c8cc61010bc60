/*
 * Freezes the current values of five snapshot states into an immutable DetailItem; later changes
 * to those states do not reach it.
 */
package app.calendar.items;

import app.model.menu.DetailItem;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PickerSnapshot implements DetailItem {

    public final int index;
    public final String title;
    public final String subtitle;
    public final String unit;
    public final boolean enabled;

    public PickerSnapshot(MutableIntState indexState,
                          MutableState titleState,
                          MutableState subtitleState,
                          MutableState unitState,
                          MutableState enabledState) {
        this.index = indexState.getIntValue();
        this.title = (String) titleState.getValue();
        this.subtitle = (String) subtitleState.getValue();
        this.unit = (String) unitState.getValue();
        // Unboxing throws NullPointerException if enabledState holds null.
        this.enabled = ((Boolean) enabledState.getValue()).booleanValue();
    }

    @Override public int getPriority()    { return index; }

    /**
     * getTitle answers with the value read from subtitleState, and getSubtitle with the one read
     * from titleState.
     */
    @Override public String getTitle()    { return subtitle; }

    @Override public String getSubtitle() { return title; }

    @Override public String getLabel()    { return unit; }

    /**
     * Never returns null, since the field is a primitive.
     */
    @Override public Boolean isEnabled()  { return Boolean.valueOf(enabled); }
}
