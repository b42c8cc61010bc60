package com.zenvitix.marine.androidapp.ui.splashscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.utils.getUserSplashScreenBackgroundResId

/**
 * The splash screen's content while start-up runs: the marine blue filling the screen, under the
 * subscriber's or the free backdrop (picked once, as getUserSplashScreenBackgroundResId does).
 */
@Composable
fun SplashBackdrop() {
    val context = LocalContext.current
    val backdropResId = remember { getUserSplashScreenBackgroundResId(context) }
    Box(Modifier.fillMaxSize().background(colorResource(R.color.bleu_marine))) {
        Image(
            painter = painterResource(backdropResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
