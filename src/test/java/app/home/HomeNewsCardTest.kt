/*
 * Runs Home in French and taps cards that may sit below the first screen. tapCard scrolls every
 * shown Compose list until the label appears or 20 seconds pass, clears the record of started
 * activities, clicks, and returns the started activity's class name or the intent's data. The
 * first test checks the news card and two service cards against their targets. The second
 * registers two launchable packages with Robolectric's package manager before launching Home, and
 * expects each "open" card to start that package's Main activity.
 */
package app.home

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.HomeActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Locale
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration

/**
 * In French, Home lists the news and Bloc Marine: its categories hold the news card (further down the list), whose tap
 * opens the news list, and the Bloc Marine cards, which open the app's store page and the collection's page; with the
 * weather app and Bloc Marine installed, their cards open the apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class, qualifiers = "fr")
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNewsCardTest {

    @Test
    fun inFrenchHomeShowsTheNewsAndBlocMarineCardsWhichOpenTheirPages() = AppStarter.withApp(locale = Locale.FRANCE) { app ->
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity
        // The collection card's expected address is read from the same resources, so the link is
        // compared without being repeated here.
        val expected = linkedMapOf(R.string.news_nautisme to NewsActivity::class.java.name,
            R.string.home_services_item_bloc_marine_app_download to "market://details?id=com.eldetra.blocmarine.androidapp",
            R.string.home_services_item_bloc_marine_collection to home.getString(R.string.home_services_item_bloc_marine_collection_link))
        // Cards are tapped in map order, and scrolling only ever goes down, so each search starts
        // from wherever the previous one left the list.
        assertEquals(expected, expected.keys.associateWith { tapCard(home, it) })
    }

    @Test
    fun theInstalledAppsCardsOpenThem() = AppStarter.withApp(locale = Locale.FRANCE) { app ->
        val apps = listOf("com.eldetra.androidapp", "com.eldetra.blocmarine.androidapp")
        for (pkg in apps) {
            // Installing the package alone gives it no launchable activity.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
            val main = ComponentName(pkg, "$pkg.Main")
            // The component, together with a MAIN/LAUNCHER filter, lets a launcher query for the
            // package resolve to "$pkg.Main".
            shadowOf(app.packageManager).addActivityIfNotPresent(main)
            shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val home = AppStarter.launch(waitMillis = 30_000) as HomeActivity
        val cards = listOf(R.string.home_services_item_mc_app_open, R.string.home_services_item_bloc_marine_app_open)
        // The expected values are the component class names built above.
        assertEquals(apps.map { "$it.Main" }, cards.map { tapCard(home, it) })
    }

    /** Scrolls Home's list down to the card [label] and taps it: the started screen's class, else its address. */
    private fun tapCard(home: HomeActivity, label: Int): String? {
        val card = home.getString(label)
        val end = System.currentTimeMillis() + 20_000
        // The loop stops once the label is visible or the deadline passes. On a timeout the click
        // is still tried, and it returns null if the label is not found.
        while (card !in AppStarter.visibleTexts(home) && System.currentTimeMillis() < end) {
            scrollDown(requireNotNull(home.findViewById<View>(R.id.container_home)))
            // idleFor advances the main looper's clock by 200 ms so that scrolling and
            // recomposition run; the sleep also gives background work real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // The record of started activities belongs to the application's shadow, so it is cleared
        // there before the click.
        shadowOf(home.application).clearNextStartedActivities()
        if (!AppStarter.clickText(home, card)) return null
        // This is the fully qualified class name; an intent with no component yields its data
        // string instead.
        return shadowOf(home.application).nextStartedActivity?.let { it.component?.className ?: it.dataString }
    }

    /** Scrolls the shown Compose lists down by a screen. */
    private fun scrollDown(view: View) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        // Compose host views expose their semantics tree through ViewRootForTest. Starting at the
        // unmerged root reaches every scrollable node, and the view's children are still walked
        // afterwards.
        if (view is ViewRootForTest) scrollDown(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) scrollDown(view.getChildAt(i))
    }

    private fun scrollDown(node: SemanticsNode) {
        // Only nodes offering ScrollBy are scrolled, by 400 pixels downwards on each pass; nested
        // lists each scroll on their own.
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
        node.children.forEach { scrollDown(it) }
    }
}
