package app.work

import android.webkit.ValueCallback
import android.webkit.WebView
import map.bridge.MapScript

object WebViewScripts {
    /** Runs [script] in [webView]; its result goes to [callback]. */
    fun inject(webView: WebView, script: MapScript, callback: ValueCallback<String>) {
        webView.evaluateJavascript(script.toScript(), callback)
    }
}
