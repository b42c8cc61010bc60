package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.utils.getPrivacyPolicyUrl

/**
 * Privacy policy: the page at getPrivacyPolicyUrl under the "Privacy policy" top bar; the back
 * arrow closes it.
 */
class PrivacyPolicyActivity : ComponentActivity() {

    // Set by ActivityInjector (its own kind for this screen) from the activity component's graph.
    @JvmField
    var injected = false
    lateinit var analyticsTracker: analytics.ScreenTracker

    fun generatedComponent(): Any = dagger.hilt.android.internal.managers.ActivityComponentManager(this).generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = getPrivacyPolicyUrl(this)
        setContent {
            WebPage(
                title = stringResource(R.string.privacy_policy_activity_title),
                url = url,
                onBack = { finish() }
            )
        }
    }
}
