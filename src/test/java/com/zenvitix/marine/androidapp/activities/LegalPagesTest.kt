package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The terms and privacy screens show their page from the app's website under their title. */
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

    private fun webView(activity: Activity): WebView = find(activity.window.decorView)!!

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
