package network;

import timeout.TimeoutWatcher;

public final class CancelOnCloseHandle extends TimeoutWatcher {
   public final Call call;

   public CancelOnCloseHandle(Call call) {
      this.call = call;
   }

   /**
    * Cancels the wrapped call when the watcher reports a timeout.
    */
   @Override
   public final void onTimedOut() {
      this.call.cancel();
   }
}
