package app.layout;

import app.events.InitialResult;

import app.map.settings.MapContextInfo;
import app.map.settings.MapLocation;

import app.coroutine3.w0_2;

public final class ViewState {
    public final w0_2 isBusy;
    public final w0_2 isReady;
    public final w0_2 selection;
    public final w0_2 location;
    public final w0_2 marker;
    public final w0_2 detail;
    public final w0_2 contextInfo;
    public final w0_2 pendingResult;
    public final w0_2 isPaused;
    public final w0_2 dialog;
    public final w0_2 isEnabled;
    public final w0_2 overlay;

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
