package com.eldetra.component.map.data.map

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.eldetra.component.map.data.model.Credentials

/**
 * A [android.webkit.WebViewClient] that copes with the authentication process
 * and sends an event when the page has finished to load.
 *
 * @property credentials contains the credentials to access the web page. If null, no authentication would be needed.
 */
internal class MapWebViewClient constructor(

    private val credentials: Credentials?,
    private val onPageFinished: () -> Unit
) : AccompanistWebViewClient() {

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        if (credentials != null) {
            // Every challenge gets the same login, whatever the host or realm.
            handler?.proceed(credentials.login, credentials.password)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Calling super first lets the Accompanist client update its web view state before the
        // listener runs.
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

}
