/*
 * Builds the home screen's services section as a HomeSection with up to three tappable tiles, in
 * the order they are called here. The briefing tile always appears and opens WebViewActivity
 * inside the app with a URL built from two string resources. The other two tiles appear only when
 * their flags are true: one sends a view intent to a fixed Play Store address and the other passes
 * a link resource to openWebPage.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_4
import com.zenvitix.marine.androidapp.ui.theme.color_premium_on_surface
import com.zenvitix.marine.androidapp.ui.theme.color_premium_surface
import com.zenvitix.marine.androidapp.utils.openWebPage

@Composable
fun HomeServices(
    modifier: Modifier = Modifier,
    showBlocMarineAppItem: Boolean,
    showBlocMarineCollectionItem: Boolean
) {
    HomeSection(
        modifier = modifier,
        titleId = R.string.home_services_title,
        iconId = null,
    ) {
        // Read once in composable scope, because LocalContext.current cannot be read inside the
        // click lambdas; all three tiles share this context.
        val context = LocalContext.current
        HomeServiceItem(
            modifier = Modifier.clickable {
                val intent = Intent(context, WebViewActivity::class.java)
                // The base site string and the briefing path from the core module are joined with
                // no separator, so one of the two resources must supply the slash; the result is
                // passed under the key "url".
                intent.putExtra("url", "${context.getString(R.string.website_url)}${context.getString(com.zenvitix.marine.core.R.string.website_briefing_path)}")
                context.startActivity(intent)
            },
            labelId = R.string.home_services_item_briefing,
            labelColor = color_premium_on_surface,
            labelBackgroundColor = color_premium_surface,
            iconId = R.drawable.ic_briefing,
            backgroundId = R.drawable.home_briefing_bg
        )

        if (showBlocMarineAppItem) {
            HomeServiceItem(
                modifier = Modifier.clickable {
                    // ACTION_VIEW leaves the choice of app to the system; startActivity throws
                    // ActivityNotFoundException if no installed app can handle the URI.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eldetra.blocmarine.androidapp"))
                    context.startActivity(intent)
                },
                labelId = R.string.home_services_item_bloc_marine_app,
                labelColor = Color.White,
                labelBackgroundColor = color_bleu_4.copy(alpha = 0.7f),
                backgroundId = R.drawable.img_bloc_marine_app
            )
        }

        if (showBlocMarineCollectionItem) {
            HomeServiceItem(
                modifier = Modifier.clickable {
                    // Unlike the briefing tile, this link goes through openWebPage instead of the
                    // in-app WebViewActivity.
                    openWebPage(context, context.getString(R.string.home_services_item_bloc_marine_collection_link))
                },
                labelId = R.string.home_services_item_bloc_marine_collection,
                labelColor = Color.White,
                labelBackgroundColor = color_bleu_4.copy(alpha = 0.7f),
                backgroundId = R.drawable.img_bloc_marine_collection
            )
        }
    }
}
