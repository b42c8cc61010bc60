package com.amazon.aps.shared.util;

/**
 * Stand-in for the Amazon Publisher Services SDK's asynchronous helper (not served by Maven Central): only the
 * listener type that app.adapter.CallbackAdapter implements.
 */
public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    public interface ApsExecutionListener {
        void onExecutionCompleted(ApsResult result, Object value);
    }
}
