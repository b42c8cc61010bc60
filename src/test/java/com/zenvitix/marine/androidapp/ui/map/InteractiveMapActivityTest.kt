package com.zenvitix.marine.androidapp.ui.map

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.layout.DrawCache
import app.layout.PresentationBase
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.zenvitix.marine.data.datastore.serializer.getInteractiveMapSettingsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.net.ServerSocket
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/**
 * The interactive map as Home's drawer opens it (NavigationHandler's section 3): under its toolbar the web map loads
 * the map page, and the screen's map model holds the parameters the map service (the stand-in) serves. With the map
 * service down, the error dialog shows, and its OK closes the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InteractiveMapActivityTest {

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun open(app: MeteoMarineApplication): InteractiveMapActivity {
        val map = AppStarter.launch(Intent(app, InteractiveMapActivity::class.java), hops = 0) as InteractiveMapActivity
        val end = System.currentTimeMillis() + 20_000
        while ((webView(map.window.decorView) == null || map.getViewModel().state.value.let { it == null || it == PresentationBase.Loading })
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        return map
    }

    @Test
    fun theMapPageOpensWithTheServedParameters() = AppStarter.withApp { app ->
        // The map model asks the map service once; on this machine other runs share port 8089 and may take their
        // stand-in down while it answers, so a screen whose load met a reset connection is opened once more.
        var map = open(app)
        if (map.getViewModel().state.value == PresentationBase.Empty) map = open(app)
        assertTrue(AppStarter.visibleTexts(map).contains(map.getString(com.eldetra.component.map.R.string.tootlbar_title)))
        assertTrue(shadowOf(webView(map.window.decorView)!!).lastLoadedUrl.startsWith(map.getString(R.string.map_base_url)))
        val served = (map.getViewModel().state.value as DrawCache).config
        assertEquals(listOf("Mean wind", "Gusts", "Wave height"), served.parameters.map { it.name })
    }

    @Test
    fun theMapReopensWhereItWasMoved() = AppStarter.withApp { app ->
        val map = open(app)
        // The map page reports a move through the interface the screen gave it (MapJavascriptInterface, "Android").
        val page = shadowOf(webView(map.window.decorView)!!).getJavascriptInterface("Android")
        page.javaClass.getMethod("onMapMove", Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(page, 47.12, -2.31, 9)
        AppStarter.waitFor { runBlocking { app.getInteractiveMapSettingsDataStore().data.first() }.windWaveContext.coordinates.latitude == 47.12 }
        val reopened = open(app).getViewModel().configurationFlow.value!!
        assertEquals(LatLng(47.12, -2.31) to 9f, reopened.latLng to reopened.zoom)
    }

    @Test
    fun theToolbarsBackArrowClosesTheMap() = AppStarter.withApp { app ->
        val map = open(app)
        // The arrow is the toolbar's only clickable; its description is empty.
        assertTrue(AppStarter.clickText(map, ""))
        assertTrue(map.isFinishing)
    }

    @Test
    fun withTheMapServiceDownTheErrorDialogsOkClosesTheMap() = AppStarter.withApp(standIn = false) { app ->
        // Nothing may answer on 8089, which other runs share, while the map loads.
        AppStarter.waitFor { runCatching { ServerSocket(8089).close() }.isSuccess }
        val map = AppStarter.launch(Intent(app, InteractiveMapActivity::class.java), hops = 0) as InteractiveMapActivity
        AppStarter.waitFor { map.getViewModel().state.value == PresentationBase.Empty && dialogNodes().isNotEmpty() }
        val title = map.getString(com.eldetra.component.map.R.string.error_title)
        assertTrue(dialogNodes().flatMap { texts(it) }.toString(), title in dialogNodes().flatMap { texts(it) })

        val ok = dialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && "OK" in texts(it) }
        assertTrue(ok.config[SemanticsActions.OnClick].action!!())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.isFinishing)
    }

    /** The Compose semantics nodes of the shown dialogs (each has its own window). */
    private fun dialogNodes(): List<SemanticsNode> {
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
            AppStarter.layOut(dialog.window!!.decorView)
            roots(dialog.window!!.decorView).flatMap { all(it) }
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
