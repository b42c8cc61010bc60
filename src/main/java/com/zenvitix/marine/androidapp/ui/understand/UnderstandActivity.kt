package com.zenvitix.marine.androidapp.ui.understand

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.menu.UnderstandContent

class UnderstandActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Back just finishes the activity and sets no result. Kind 0 is the screen body, run
            // with this composition's composer.
            UnderstandContent(this, 0).invoke(currentComposer, 0)
        }
    }
}
