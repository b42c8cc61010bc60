/*
 * Maps Proxy.Type ordinals to switch case numbers: DIRECT to 1, HTTP to 2, and any other type
 * stays 0.
 */
package network;

import java.net.Proxy;

public abstract class ProxyKind {
   public static final int[] $EnumSwitchMapping$0;

   // Switch table indexed by Proxy.Type ordinal
   static {
      int[] mapping = new int[Proxy.Type.values().length];
      // Catching NoSuchFieldError leaves a slot at 0 if the constant is absent at runtime.
      try {
         mapping[Proxy.Type.DIRECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Proxy.Type.HTTP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
