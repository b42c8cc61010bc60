package app.calendar.items;

import app.model.menu.DetailItem;

import app.coroutine3.f2_2;
import app.coroutine3.w0_2;

public final class PickerSnapshot implements DetailItem {

    public final int index;
    public final String title;
    public final String subtitle;
    public final String unit;
    public final boolean enabled;

    /**
     * All five states are read once here; later changes to them do not reach this snapshot.
     */
    public PickerSnapshot(f2_2 indexState,
                          w0_2 titleState,
                          w0_2 subtitleState,
                          w0_2 unitState,
                          w0_2 enabledState) {
        this.index = indexState.h();
        this.title = (String) titleState.getValue();
        this.subtitle = (String) subtitleState.getValue();
        this.unit = (String) unitState.getValue();
        // enabledState must hold a non-null Boolean, since unboxing null throws
        // NullPointerException.
        this.enabled = ((Boolean) enabledState.getValue()).booleanValue();
    }

    @Override public int getPriority()    { return index; }

    @Override public String getTitle()    { return subtitle; }

    @Override public String getSubtitle() { return title; }

    @Override public String getLabel()    { return unit; }

    @Override public Boolean isEnabled()  { return Boolean.valueOf(enabled); }
}
