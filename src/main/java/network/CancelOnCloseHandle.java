/*
 * An okio AsyncTimeout that cancels the wrapped OkHttp call when the timeout fires.
 */
package network;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class CancelOnCloseHandle extends AsyncTimeout {
   public final Call call;

   public CancelOnCloseHandle(Call call) {
      this.call = call;
   }

   @Override
   protected final void timedOut() {
      this.call.cancel();
   }
}
