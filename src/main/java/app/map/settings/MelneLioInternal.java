/*
 * Immutable holder for four map callbacks: map ready, model change, map move and picker value
 * change. equals, hashCode and toString each go over all four fields in declaration order, so two
 * holders are equal only when every callback equals its counterpart under that callback's own
 * equals.
 */
package app.map.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.layout.StateUpdater;

public final class MelneLioInternal {
    public final Function0 onMapReady;
    public final Function3 onMapModelChange;
    public final Function2 onMapMove;
    public final StateUpdater onPickerValueChange;

    /**
     * All four callbacks must be non-null, because equals and hashCode call methods on each field
     * without any check.
     */
    public MelneLioInternal(Function0 onMapReady, Function3 onMapModelChange, Function2 onMapMove, StateUpdater onPickerValueChange) {
        this.onMapReady = onMapReady;
        this.onMapModelChange = onMapModelChange;
        this.onMapMove = onMapMove;
        this.onPickerValueChange = onPickerValueChange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MelneLioInternal)) {
            return false;
        }
        MelneLioInternal melneLioInternal = (MelneLioInternal) obj;
        return this.onMapReady.equals(melneLioInternal.onMapReady) &&
                this.onMapModelChange.equals(melneLioInternal.onMapModelChange) &&
                this.onMapMove.equals(melneLioInternal.onMapMove) &&
                this.onPickerValueChange.equals(melneLioInternal.onPickerValueChange);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in declaration order: ((ready * 31 + model) * 31 + move) *
        // 31 + picker.
        return (((((this.onMapReady.hashCode() * 31) + this.onMapModelChange.hashCode()) * 31) + this.onMapMove.hashCode()) * 31) + this.onPickerValueChange.hashCode();
    }

    @Override
    public String toString() {
        return "MelneLioInternal(onMapReady=" + this.onMapReady + ", onMapModelChange=" + this.onMapModelChange + ", onMapMove=" + this.onMapMove + ", onPickerValueChange=" + this.onPickerValueChange + ")";
    }
}
