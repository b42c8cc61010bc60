package app.layout

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Stores the marker id that a map script returns into [markerId]; a result that is not a number is ignored. */
class MarkerIdCallback(@Suppress("UNUSED_PARAMETER") webView: WebView, private val markerId: MutableState<Int>) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value?.trim('"')?.toIntOrNull()?.let { markerId.value = it }
    }
}
