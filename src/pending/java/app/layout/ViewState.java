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

    /**
     * isBusy, isReady and isPaused start false, and isEnabled starts true. selection, marker,
     * detail, dialog and overlay start null.
     */
    public ViewState(MapLocation mapLocation, MapContextInfo mapContextInfo) {
        Boolean valueOf = Boolean.FALSE;
        this.isBusy = androidx.compose.runtime.d_2.k(valueOf);
        this.isReady = androidx.compose.runtime.d_2.k(valueOf);
        this.selection = androidx.compose.runtime.d_2.k(null);
        this.location = androidx.compose.runtime.d_2.k(mapLocation);
        this.marker = androidx.compose.runtime.d_2.k(null);
        this.detail = androidx.compose.runtime.d_2.k(null);
        // A null context is replaced by one built from mapLocation, so contextInfo never starts
        // out null.
        if (mapContextInfo == null) {
            mapContextInfo = new MapContextInfo(mapLocation, null, null, null, null);
        }
        this.contextInfo = androidx.compose.runtime.d_2.k(mapContextInfo);
        this.pendingResult = androidx.compose.runtime.d_2.k(InitialResult.INSTANCE);
        this.isPaused = androidx.compose.runtime.d_2.k(valueOf);
        this.dialog = androidx.compose.runtime.d_2.k(null);
        this.isEnabled = androidx.compose.runtime.d_2.k(Boolean.TRUE);
        this.overlay = androidx.compose.runtime.d_2.k(null);
    }
}
