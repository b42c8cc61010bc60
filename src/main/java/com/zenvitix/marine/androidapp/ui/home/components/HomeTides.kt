/*
 * Renders the home screen's tides section: a HomeSection titled with the tides string and holding
 * one tappable HomeTideItem. Tapping the item opens SearchActivity with a tide search-type extra.
 * The preview shows the section inside the app theme.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.ActivityCompat
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_4

@Composable
@Preview(showBackground = true)
fun HomeTidesPreview() {
    MeteoMarineTheme {
        HomeTides()
    }
}

@Composable
fun HomeTides(modifier: Modifier = Modifier) {
    // The context is captured during composition because LocalContext cannot be read inside the
    // non-composable click lambda, which needs it later to build and start the Intent.
    val context = LocalContext.current

    HomeSection(
        modifier,
        R.string.tides,
        null
    ) {
        HomeTideItem(
            modifier = Modifier.clickable {
                // Each tap builds a fresh Intent and Bundle, so no extras carry over from earlier
                // taps.
                val intent = Intent(context, SearchActivity::class.java)
                val bundle = Bundle()
                // SearchActivity reads this extra as a SearchMenuType (6, the older pages' tide code, is TIDE's ordinal).
                bundle.putSerializable("from_where", app.ui.SearchMenuType.TIDE)
                intent.putExtras(bundle)
                ActivityCompat.startActivity(context, intent, null)
            },
            labelId = R.string.consulter_les_marees,
            labelBackgroundColor = color_bleu_4,
            iconId = R.drawable.home_tide_icon,
            backgroundId = R.drawable.home_tide_bg
        )
    }
}
