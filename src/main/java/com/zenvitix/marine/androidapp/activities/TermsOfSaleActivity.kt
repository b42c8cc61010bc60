/*
 * Hosts the terms-of-sale screen: it turns on edge-to-edge drawing and sets TermsOfSaleComposable
 * as the content, passing it the composition's current context.
 */
package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.LocalContext
import app.ui.TermsOfSaleComposable

class TermsOfSaleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            TermsOfSaleComposable(context = LocalContext.current)
        }
    }
}
