/*
 * A WebView ValueCallback that casts each delivered value to String and does nothing else.
 */
package app.layout;

import android.webkit.ValueCallback;

public final class NoOpStringCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
