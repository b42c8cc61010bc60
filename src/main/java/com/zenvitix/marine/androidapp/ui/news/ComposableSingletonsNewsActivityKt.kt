/*
 * Holds fixed composable lambdas for the news screen's top app bar, built once and reused instead
 * of being recreated on each recomposition. lambda_1 draws a back arrow. lambda_2 lays out a small
 * white 12 sp credit text with 5 dp end padding, then the provider logo at 24 dp high, then a 16
 * dp trailing gap, all vertically centred in the bar's row.
 */
package com.zenvitix.marine.androidapp.ui.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R

/**
 * The lambdas capture no state, so a single instance of each, stored here, serves every call site.
 */
internal object ComposableSingletonsNewsActivityKt {
    // Navigation icon of the top app bar
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
    }

    // Actions of the top app bar: news provider credit
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.news_with),
            Modifier.padding(end = 5.dp).align(Alignment.CenterVertically),
            Color.White,
            fontSize = 12.sp
        )
        Image(
            painterResource(R.drawable.ic_news_figaro_text),
            "",
            Modifier.height(24.dp).align(Alignment.CenterVertically)
        )
        Spacer(Modifier.width(16.dp))
    }
}
