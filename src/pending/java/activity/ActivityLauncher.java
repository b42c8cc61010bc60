/*
 * Launcher that forwards launch to the LauncherHandle stored in the ListNode, read at call time,
 * and throws IllegalStateException while that handle is still null.
 */
package activity;

import result.LauncherHandle;

public final class ActivityLauncher extends result.ActivityLauncher {
    public final ListNode holder;

    public ActivityLauncher(ListNode listNode) {
        this.holder = listNode;
    }

    @Override
    public final void launch(Object obj) {
        LauncherHandle launcher;

        launcher = this.holder.launcher;

        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(obj);
    }
}
