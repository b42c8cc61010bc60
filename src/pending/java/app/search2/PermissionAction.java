package app.search2;

import activity.ActivityLauncher;

import app.navigation.Screen;
import app.navigation.ScreenRequest;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionAction implements Function0 {
    public final int index;
    public final ActivityLauncher permissionRequester;

    /**
     * Launcher comes first, then the index that picks the branch.
     */
    public PermissionAction(ActivityLauncher permissionRequester, int i) {
        this.index = i;
        this.permissionRequester = permissionRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 asks for fine location; any other value opens the subscribe screen through the
        // same launcher.
        switch (this.index) {
            case 0:
                this.permissionRequester.launch("android.permission.ACCESS_FINE_LOCATION");
                break;
            default:
                ScreenRequest request = new ScreenRequest(Screen.SUBSCRIBE_MY_ACCOUNT);
                this.permissionRequester.launch(request);
                break;
        }
        return Unit.INSTANCE;
    }
}
