/*
 * Drives the news details and slideshow screens inside AppStarter.withApp. Articles are built from
 * JSON with Jackson, and each screen is launched with AppStarter.launch and read through
 * AppStarter.visibleTexts. A screen opened by a click is not started on its own: the test takes
 * the intent from shadowOf(app).nextStartedActivity, checks its class or extras, and launches it
 * by hand. Only the related-article test loads a served list, through coreDataManagerOnOwnStandIn,
 * and it stops that service in finally.
 */
package com.zenvitix.marine.androidapp.news.detail

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.coreDataManagerOnOwnStandIn
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.news.NewsActivity
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.core.model.news.Article
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older news list (news.NewsActivity, the served `actualite` page) opens a tapped article, whose related article
 * opens in turn. An article of that list (read as the list reads it) opened as the list opens it: the details screen
 * shows its title, category and author; its picture opens the full-screen slideshow, which shows the picture's caption
 * and place, and whose close button ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsDetailsActivityTest {

    /**
     * The article is parsed from JSON and passed as the selected_article_data extra, so the
     * details screen shows title, category and author with no network call.
     */
    @Test
    fun theArticlesPictureOpensTheSlideshow() = AppStarter.withApp(standIn = false) { app ->
        val article = ObjectMapper().readValue(
            """{"id":301,"title":"Tempête au large","pubDate":"2026-12-01T10:00:00+01:00","author":"A. Marin","category":"Météo",
               "header":"Le chapeau","content":"<p>Le corps</p>","thumbnail":"http://127.0.0.1:8089/img.jpg","thumbnailNature":"PHO",
               "media":[],"relatedArticles":[],"format":1}""", Article::class.java)
        val details = AppStarter.launch(Intent(app, NewsDetailsActivity::class.java).putExtra("selected_article_data", article), hops = 0)
        // Idling the main looper runs the posted work, so the bound texts are on screen before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStarter.visibleTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tempête au large", "Météo", "A. Marin")))

        // Clearing first makes sure the intent read next was started by the picture's click and
        // not by an earlier launch.
        shadowOf(app).clearNextStartedActivities()
        details.findViewById<android.view.View>(R.id.header_image_layout)!!.performClick()
        val next = shadowOf(app).nextStartedActivity!!
        // The intent is only inspected here; the slideshow runs once it is launched by hand on the
        // next line.
        assertEquals(FullSlideShowActivity::class.java.name, next.component!!.className)
        val slideshow = AppStarter.launch(next, hops = 0)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = AppStarter.visibleTexts(slideshow)
        // The article has an empty media list and only a thumbnail, and the slideshow shows its
        // title with the counter 1/1.
        assertTrue(shown.toString(), shown.containsAll(listOf("Tempête au large", "1/1")))
        slideshow.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        // isFinishing turns true once finish() is called, so the close click is enough without
        // driving the lifecycle further.
        assertTrue(slideshow.isFinishing)
    }

    @Test
    fun theOlderNewsListOpensATappedArticleAndItsRelatedArticle() = AppStarter.withApp(standIn = false) { app ->
        val service = coreDataManagerOnOwnStandIn(app)
        try {
            val list = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
            // The list fills asynchronously, so the test waits for the served title before
            // tapping.
            waitFor { "Tempête de papier sur la Baie des Brumes" in AppStarter.visibleTexts(list) }
            // The tap goes to adapter position 0, and the intent it starts must carry the Article
            // parcelable with id 302.
            list.findViewById<RecyclerView>(R.id.news_recyclerview)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val opened = shadowOf(app).nextStartedActivity!!
            assertEquals(302L, opened.getParcelableExtra<Article>("selected_article_data")!!.id)

            val details = AppStarter.launch(opened, hops = 0)
            val related = "Guide du nœud qui n'existe pas"
            // The related articles appear after launch, so the click waits until the related title
            // is visible.
            waitFor { related in AppStarter.visibleTexts(details) }
            details.findViewById<RecyclerView>(R.id.similar_news_items_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val next = shadowOf(app).nextStartedActivity!!
            // A related article opens another NewsDetailsActivity, with the related Article under
            // the same extra.
            assertEquals(NewsDetailsActivity::class.java.name, next.component!!.className)
            assertEquals(related, next.getParcelableExtra<Article>("selected_article_data")!!.title)
        } finally {
            service.stop()
        }
    }

    /** A tap on the media carousel opens the slideshow on the tapped picture; a swipe there shows the other one. */
    @Test
    fun theCarouselsTappedPictureOpensTheSlideshowThere() = AppStarter.withApp(standIn = false) { app ->
        val article = ObjectMapper().readValue(
            """{"id":304,"title":"Deux vues","thumbnail":"http://127.0.0.1:8089/t.jpg","thumbnailNature":"PHO","relatedArticles":[],"format":1,
               "media":[{"id":1,"link":"http://127.0.0.1:8089/1.jpg","caption":"Vue une","nature":"PHO"},
                        {"id":2,"link":"http://127.0.0.1:8089/2.jpg","caption":"Vue deux","nature":"PHO"}]}""", Article::class.java)
        val details = AppStarter.launch(Intent(app, NewsDetailsActivity::class.java).putExtra("selected_article_data", article), hops = 0)
        // The touch goes to pager_container, while the ViewPager inside it is moved separately.
        val carousel = details.findViewById<View>(R.id.pager_container)!!
        waitFor { "Vue une" in AppStarter.visibleTexts(details) }
        // Moving to item 1 before the tap should make the tap report position 1, the second
        // picture.
        details.findViewById<ViewPager>(R.id.mediaViewPager)!!.currentItem = 1
        AppStarter.visibleTexts(details)
        shadowOf(app).clearNextStartedActivities()
        // The tap lands at the centre of the container's measured size.
        val x = carousel.width / 2f
        val y = carousel.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart with no move between them, make the tap.
        carousel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        carousel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val next = shadowOf(app).nextStartedActivity!!
        // With -1 as the default, a missing extra fails the check instead of passing as 0.
        assertEquals(1, next.getIntExtra("media_intent_key_position", -1))

        val slideshow = AppStarter.launch(next, hops = 0)
        // The slideshow opens on the tapped picture: caption Vue deux and counter 2/2.
        assertTrue(AppStarter.visibleTexts(slideshow).containsAll(listOf("Vue deux", "2/2")))
        // Setting the pager back to 0 must change both the caption and the counter to those of the
        // first item.
        slideshow.findViewById<ViewPager>(R.id.pager)!!.currentItem = 0
        assertTrue(AppStarter.visibleTexts(slideshow).toString(), AppStarter.visibleTexts(slideshow).containsAll(listOf("Vue une", "1/2")))
    }

    /** A video article's picture opens the slideshow's video page, whose close icon ends the slideshow. */
    @Test
    fun aVideoArticlesPictureOpensTheVideoPageWhoseCloseEndsIt() = AppStarter.withApp(standIn = false) { app ->
        val article = ObjectMapper().readValue(
            """{"id":305,"title":"Le film du large","thumbnail":"http://127.0.0.1:8089/t.jpg","thumbnailNature":"VID","media":[],"relatedArticles":[],"format":1}""",
            Article::class.java)
        val details = AppStarter.launch(Intent(app, NewsDetailsActivity::class.java).putExtra("selected_article_data", article), hops = 0)
        shadowOf(app).clearNextStartedActivities()
        // A thumbnailNature of VID with an empty media list still opens the slideshow from the
        // picture's click, and the slideshow shows the title with 1/1.
        details.findViewById<View>(R.id.header_image_layout)!!.performClick()
        val slideshow = AppStarter.launch(shadowOf(app).nextStartedActivity!!, hops = 0)
        assertTrue(AppStarter.visibleTexts(slideshow).toString(), AppStarter.visibleTexts(slideshow).containsAll(listOf("Le film du large", "1/1")))
        // The video page ends through close_icon, not through the close_button used on the photo
        // page.
        slideshow.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(slideshow.isFinishing)
    }

    /** An article without a thumbnail nature, as the news list allows, opens its details. */
    @Test
    fun anArticleWithoutThumbnailNatureOpens() = AppStarter.withApp(standIn = false) { app ->
        val article = ObjectMapper().readValue(
            """{"id":306,"title":"Sans nature","thumbnail":"http://127.0.0.1:8089/t.jpg","media":[],"relatedArticles":[],"format":1}""",
            Article::class.java)
        // The JSON leaves out thumbnailNature, and launching must still show the title.
        val details = AppStarter.launch(Intent(app, NewsDetailsActivity::class.java).putExtra("selected_article_data", article), hops = 0)
        assertTrue(AppStarter.visibleTexts(details).toString(), "Sans nature" in AppStarter.visibleTexts(details))
    }

    /** A photo page beside a video page keeps the slideshow's caption and place. */
    @Test
    fun aPhotoBesideAVideoKeepsItsCaptionAndPlace() = AppStarter.withApp(standIn = false) { app ->
        val media = ObjectMapper().readValue(
            """{"id":307,"title":"Mixte","relatedArticles":[],"format":1,
               "media":[{"id":1,"link":"http://127.0.0.1:8089/1.jpg","caption":"Vue une","nature":"PHO"},
                        {"id":2,"link":"http://127.0.0.1:8089/2.mp4","caption":"Le film","nature":"VID"}]}""", Article::class.java).media
        // The slideshow is launched directly, with the media list as a parcelable array list under
        // media_intent_key and no position extra; the check expects the first item.
        val slideshow = AppStarter.launch(Intent(app, FullSlideShowActivity::class.java)
            .putParcelableArrayListExtra("media_intent_key", ArrayList(media)), hops = 0)
        // The photo's caption and the 1/2 counter must show even though the other page is a video.
        assertTrue(AppStarter.visibleTexts(slideshow).toString(), AppStarter.visibleTexts(slideshow).containsAll(listOf("Vue une", "1/2")))
    }
}
