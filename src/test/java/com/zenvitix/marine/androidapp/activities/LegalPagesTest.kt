/*
 * Builds each legal activity with Robolectric and compares the URL its WebView last loaded with
 * the website base string plus that page's path string. The private find helper walks the view
 * tree depth-first from the window's decor view and returns the first view of the asked type. This
 * is how the test reaches both the WebView and the Compose root. The terms-of-sale test also uses
 * Compose semantics to press the one clickable node, then checks that the activity finishes.
 */
package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The terms, privacy and terms-of-sale screens show their page from the app's website under their title. */
@RunWith(RobolectricTestRunner::class)
class LegalPagesTest {

    @Test
    fun termsAndPrivacyPagesLoadTheirWebsitePages() {
        val terms = Robolectric.buildActivity(CguActivity::class.java).setup().get()
        assertEquals(
            terms.getString(R.string.website_url) + terms.getString(R.string.cgu_url_path),
            shadowOf(webView(terms)).lastLoadedUrl
        )
        assertTrue(AppStarter.visibleTexts(terms).contains(terms.getString(R.string.cgu_activity_title)))

        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertEquals(
            privacy.getString(R.string.website_url) + privacy.getString(R.string.privacy_policy_url_path),
            shadowOf(webView(privacy)).lastLoadedUrl
        )
    }

    @Test
    fun termsOfSalePageLoadsUnderItsTitleAndItsBackArrowClosesIt() {
        val sale = Robolectric.buildActivity(TermsOfSaleActivity::class.java).setup().get()
        assertEquals(
            sale.getString(R.string.website_url) + sale.getString(R.string.terms_of_sale_url_path),
            shadowOf(webView(sale)).lastLoadedUrl
        )
        assertTrue(AppStarter.visibleTexts(sale).contains(sale.getString(R.string.settings_terms_of_sale)))

        val compose = find(sale.window.decorView, ViewRootForTest::class.java)!!
        // With mergingEnabled = false every node is listed unmerged; single() fails the test if
        // zero or several nodes have OnClick, so it relies on the back arrow being the only
        // clickable element.
        compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Idling the main looper runs whatever the click queued before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sale.isFinishing)
    }

    private fun webView(activity: Activity): WebView = find(activity.window.decorView, WebView::class.java)!!

    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
