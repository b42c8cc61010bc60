// Stand-in for the IAB Open Measurement SDK's friendly obstruction purposes as the IMA SDK bundles them
// (omid.ObstructionPurpose, the name its caller app.ui.DispatchRunnable imports; served by no registry).
package omid;

public enum ObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
