package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.models.VideosMedia
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.app.Activity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The videos screen lists the served video categories with their videos; a chosen video goes through the subscription
 * check (LaunchContract 2), then opens the player (LaunchContract 7) with that video and the check's subscription flag;
 * the unpaid preview's end opens the paywall; the player's close button closes the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityTest {

    @Test
    fun aChosenVideoIsCheckedThenPlayedAndThePreviewsEndOpensThePaywall() = AppStarter.withApp { app ->
        val videos = AppStarter.launch(Intent(app, VideosActivity::class.java), hops = 0)
        val title = "Lire une carte des vents"
        val expected = listOf("Bulletins", "Port Quillon : la météo du 16 décembre", "Conseils", title)
        AppStarter.waitFor { AppStarter.visibleTexts(videos).containsAll(expected) }
        assertTrue(AppStarter.visibleTexts(videos).toString(), AppStarter.visibleTexts(videos).containsAll(expected))
        assertTrue(AppStarter.clickText(videos, title))
        // The tap starts the subscription check (the purchase screen, video-list placement), not the player.
        val check = startedFor(videos)
        assertEquals(PurchaseActivity::class.java.name, check.component?.className)
        assertEquals(PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST, check.getSerializableExtra("EXTRA_PLACEMENT"))
        // The check runs for the unpaid user (the stand-ins' answer) and its result goes back to the videos.
        val purchase = AppStarter.launch(check, hops = 0)
        AppStarter.waitFor { purchase.isFinishing }
        shadowOf(videos).receiveResult(check, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)
        val started = startedFor(videos)
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        assertFalse(started.getBooleanExtra("has_user_subscribed", true))
        val player = AppStarter.launch(started, hops = 0) as VideoPlayerActivity
        assertEquals(title, (player.video as VideosMedia).title)
        // The unpaid preview's end (the player's code -2) opens the paywall for the player's placement.
        shadowOf(videos).receiveResult(started, -2, null)
        val paywall = startedFor(videos)
        assertEquals(PurchaseActivity::class.java.name, paywall.component?.className)
        assertEquals(PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER, paywall.getSerializableExtra("EXTRA_PLACEMENT"))
    }

    @Test
    fun thePlayersCloseButtonClosesIt() = AppStarter.withApp { app ->
        val media = VideosMedia(611, 2, "Lire une carte des vents", "", "https://videos.example.com/611.mp4")
        val player = AppStarter.launch(Intent(app, VideoPlayerActivity::class.java).putExtra("video", media)
            .putExtra("has_user_subscribed", true), hops = 0)
        // The close button (top end) is the screen's first Compose clickable; it has no label.
        AppStarter.visibleTexts(player)
        fun firstClick(node: SemanticsNode): (() -> Boolean)? = node.config.getOrNull(SemanticsActions.OnClick)?.action
            ?: node.children.firstNotNullOfOrNull { firstClick(it) }
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        assertTrue(firstClick(roots(player.window.decorView).first().semanticsOwner.unmergedRootSemanticsNode)!!())
        assertTrue(player.isFinishing)
    }

    /** The next screen [screen] started for its result (its launches run in a Compose effect, after the tap's frame). */
    private fun startedFor(screen: Activity): Intent {
        var next: Intent? = null
        AppStarter.waitFor { next = shadowOf(screen).nextStartedActivityForResult?.intent; next != null }
        return next!!
    }
}
