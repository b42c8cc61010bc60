/* Stand-in for the BlueStack (MNG) ad engine's answer target of a configuration fetch: the handler and callback that
 * SolteBexFactory.onInitResponse hands the configuration to (the configuration server can't be had). */
package com.soltebex;

public final class AdResponseListener {
    public Object handler;
    public Object callback;
}
