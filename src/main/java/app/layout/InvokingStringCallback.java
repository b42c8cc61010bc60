/*
 * Adapts a WebView ValueCallback so that any delivered value triggers onResult.invoke(); the value
 * itself is cast to String and then ignored.
 */
package app.layout;

import android.webkit.ValueCallback;

import app.lambdas.SwitchLambda;

public final class InvokingStringCallback implements ValueCallback {
    public final SwitchLambda onResult;

    public InvokingStringCallback(SwitchLambda switchLambda) {
        this.onResult = switchLambda;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        this.onResult.invoke();
    }
}
