package com.eldetra.component.map.utils

import android.webkit.ValueCallback
import android.webkit.WebView
import com.eldetra.component.map.data.map.MapCommand

/** Execute an javascript command */
internal fun WebView.evaluateJavascript(command: MapCommand, resultCallback: ValueCallback<String>) = evaluateJavascript(command.toJavascript(), resultCallback)
