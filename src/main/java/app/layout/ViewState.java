/*
 * Holds the map screen's observable UI state as Compose MutableState fields. Each field uses
 * structural equality, so writing a value equal to the current one is not treated as a change. The
 * constructor seeds location from mapLocation. Flags start false except isEnabled, pendingResult
 * starts at InitialResult, and the other fields start null. The MutableState instances are final,
 * so callers such as StateSetterAction and the methods below only replace the values inside them.
 */
package app.layout;

import app.events.InitialResult;

import app.map.settings.MapContextInfo;
import app.map.settings.MapLocation;

import androidx.compose.runtime.MutableState;

public final class ViewState {
    public final MutableState isBusy;
    public final MutableState isReady;
    public final MutableState selection;
    public final MutableState location;
    public final MutableState marker;
    public final MutableState detail;
    public final MutableState contextInfo;
    public final MutableState pendingResult;
    public final MutableState isPaused;
    public final MutableState dialog;
    public final MutableState isEnabled;
    public final MutableState overlay;

    public ViewState(MapLocation mapLocation, MapContextInfo mapContextInfo) {
        // Shared initial value for isBusy, isReady and isPaused.
        Boolean valueOf = Boolean.FALSE;
        this.isBusy = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(valueOf, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isReady = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(valueOf, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.selection = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.location = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(mapLocation, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.marker = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.detail = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // A null context info is replaced by one built around the same mapLocation, with its other
        // four components null, so contextInfo never starts as null.
        if (mapContextInfo == null) {
            mapContextInfo = new MapContextInfo(mapLocation, null, null, null, null);
        }
        this.contextInfo = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(mapContextInfo, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.pendingResult = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(InitialResult.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isPaused = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(valueOf, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.dialog = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.overlay = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Keeps the event that the map's geolocation effect reports (ActiveEvent or InactiveEvent) as the pending result. */
    public final void onLayerToggled(Object event) {
        // Overwrites any earlier pending result, and nothing checks the event's type.
        this.pendingResult.setValue(event);
    }

    /** Closes the legend dialog. */
    public final void dismissLegend() {
        this.dialog.setValue(null);
    }
}
