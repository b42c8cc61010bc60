package com.zenvitix.marine.androidapp.ui.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/**
 * The login screen behind LaunchContract(0): a login the service accepts ends it with RESULT_OK (the dispatch hub's
 * task 4 collects the stored user through app.ui.EventCollector kind 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {

    @Test
    fun anAcceptedLoginEndsTheScreenWithOk() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val login = AppStarter.launch(LaunchContract(0).createIntent(app, null), hops = 0)
            waitFor { "Log in" in AppStarter.visibleTexts(login) }
            typeInto(login, "marin.fictif@example.com", "Sample-pass-1")
            assertTrue(AppStarter.visibleTexts(login).toString(), AppStarter.clickText(login, "Log in"))
            waitFor { login.isFinishing }
            assertTrue(AppStarter.visibleTexts(login).toString(), login.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        } finally {
            service?.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    /** Types [texts] into the screen's text fields, in their order on the screen. */
    private fun typeInto(activity: Activity, vararg texts: String) {
        val fields = ArrayList<SemanticsNode>()
        fun collect(view: View) {
            if (view is ViewRootForTest) collectFields(view.semanticsOwner.unmergedRootSemanticsNode, fields)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        texts.forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectFields(node: SemanticsNode, into: MutableList<SemanticsNode>) {
        if (node.config.getOrNull(SemanticsActions.SetText) != null) into.add(node)
        node.children.forEach { collectFields(it, into) }
    }
}
