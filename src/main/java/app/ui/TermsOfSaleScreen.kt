package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.WebPage
import com.zenvitix.marine.androidapp.utils.getTermsOfSalesUrl

/**
 * The terms-of-sale screen of TermsOfSaleActivity: the page at getTermsOfSalesUrl under the
 * "Terms of sale" top bar; the back arrow finishes the hosting activity ([context]).
 */
@Composable
fun TermsOfSaleComposable(context: Context) {
    WebPage(
        title = stringResource(R.string.settings_terms_of_sale),
        url = getTermsOfSalesUrl(context),
        onBack = { (context as? Activity)?.finish() }
    )
}
