/*
 * Wraps one value of a DetailItem in a new snapshot state each time invoke runs, chosen by kind: 0
 * priority, 1 subtitle, 2 title, 3 label, anything else enabled.
 */
package app.calendar.items;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.model.menu.DetailItem;

import kotlin.jvm.functions.Function0;

public final class SnapshotValueSupplier implements Function0 {

    // Selects which value of the source is wrapped.
    public final int kind;
    public final DetailItem source;

    public SnapshotValueSupplier(DetailItem source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 1:
                // Structural equality means that writing an equal value later does not count as a
                // change.
                return SnapshotStateKt.mutableStateOf(source.getSubtitle(), SnapshotStateKt.structuralEqualityPolicy());

            case 0:
                return SnapshotIntStateKt.mutableIntStateOf(source.getPriority());

            case 2:
                return SnapshotStateKt.mutableStateOf(source.getTitle(), SnapshotStateKt.structuralEqualityPolicy());

            case 3:
                return SnapshotStateKt.mutableStateOf(source.getLabel(), SnapshotStateKt.structuralEqualityPolicy());

            default:
                Boolean e = source.isEnabled();
                // A null isEnabled result is stored as false, so the state never holds null.
                return SnapshotStateKt.mutableStateOf(e != null ? e.booleanValue() : false, SnapshotStateKt.structuralEqualityPolicy());

        }
    }
}
