package com.zenvitix.marine.androidapp.ui.understand

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.menu.UnderstandContent

class UnderstandActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Back just finishes the activity and sets no result.
            UnderstandContent(onBack = { finish() })
        }
    }
}
