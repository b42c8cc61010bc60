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

/**
 * The interactive map as Home's drawer opens it (NavigationHandler's section 3): under its toolbar the web map loads
 * the map page, and the screen's map model holds the parameters the map service (the stand-in) serves.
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
}
