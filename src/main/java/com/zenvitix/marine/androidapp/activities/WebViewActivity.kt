package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.LambdaDispatcher
import com.zenvitix.marine.androidapp.ui.components.MCCenterAlignedTopAppBar
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * Shows the page whose address its callers pass under the "url" extra (LambdaDispatcher kind 0: a top bar with a back
 * arrow that closes it over the page, app.ui.AlertContentLambda kind 0).
 */
class WebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url").orEmpty()
        setContent {
            MeteoMarineTheme { LambdaDispatcher(0, this, url).invoke(currentComposer, 0) }
        }
    }
}

/**
 * The screen of the web-page activities: theme, top bar with a back arrow, and a web view filling
 * the rest that loads [url] once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebPage(title: String?, url: String, onBack: () -> Unit) {
    MeteoMarineTheme {
        Scaffold(
            topBar = {
                MCCenterAlignedTopAppBar(
                    title = title,
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
                        }
                    }
                )
            }
        ) { padding ->
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = WebViewClient()
                        settings.javaScriptEnabled = true
                        loadUrl(url)
                    }
                },
                modifier = Modifier.padding(padding).fillMaxSize()
            )
        }
    }
}
