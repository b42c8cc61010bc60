/*
 * Weakly references an OkHttp Call while keeping a strong reference to its tag.
 */
package network;

import java.lang.ref.WeakReference;
import okhttp3.Call;

public final class ProxyReference extends WeakReference {
   public final Object tag;

   public ProxyReference(Call call, Object tag) {
      super(call);
      this.tag = tag;
   }
}
