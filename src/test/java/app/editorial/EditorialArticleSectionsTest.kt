/*
 * Serves one fixed article JSON from a local JDK HttpServer and reads it through McmApiFactory's
 * api. It then builds an EditorialArticle2 from the network article and checks each section's
 * class and fields. The server lives only for that one request, and the cache directory is a new
 * temporary one. No Robolectric runner is used, so this runs as a plain JVM test.
 */
package app.editorial

import com.sun.net.httpserver.HttpServer
import com.zenvitix.marine.androidapp.data.network.mappers.SectionContent
import com.zenvitix.marine.data.network.McmApiFactory
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * An article's paragraph, pictogram, weather, media and articles sections, read through McmApiFactory's api,
 * become the sections EditorialArticle2 shows, in the server's order.
 */
class EditorialArticleSectionsTest {

    /**
     * Section types 1, 3, 4, 5 and 10 are each expected to map to a distinct section class, in
     * this order. The weather header has no colour and the pictogram section has no header, which
     * the null checks below rely on.
     */
    private val json = """{"contenu": {"id": 310, "last_update": "2026-12-15T09:00:00Z", "picture": "a.jpg",
        "author": {"name": "Camille", "picture": "c.jpg"}, "rubric": {"id": 1, "name": "Régates"}, "title": "T",
        "sections": [
          {"type": 1, "header": {"title": "Intro", "color": {"default": "#112233", "dark": "#000000"}}, "paragraphs": ["p1", "p2"]},
          {"type": 3, "pictograms": [{"name": "Vent", "color": {"default": "#ff0000"}, "text": "fort", "url": "w.png"}]},
          {"type": 4, "header": {"title": "Météo"}, "weather": {"weather_link": "https://x/spot/101"}},
          {"type": 5, "medias": [{"type": "video", "url": "v.mp4"}], "footer": {"html": "<p>©</p>"}},
          {"type": 10, "articles": [{"id": 302, "last_update": "2026-12-16T18:30:00Z", "rubric": {"id": 2, "name": "Météo"}, "title": "Tempête"}]}
        ]}}"""

    @Test
    fun serverSectionsBecomeTheArticleScreensSections() = runBlocking {
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the base url.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/editorial/articles/310") { exchange ->
            val body = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            // The body length is sent first, and closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val cache = Files.createTempDirectory("mcm-cache").toFile()
        // The server is stopped in finally, so a failing call does not leave the port bound.
        val network = try {
            McmApiFactory("http://127.0.0.1:${server.address.port}/", "test", cache).api.getEditorialArticles(310).body()!!.article!!
        } finally { server.stop(0) }
        val sections = EditorialArticle2(network.id, network.lastUpdate, network.pictureUrl, network.rubric,
            network.sections, null, network.author).sections

        assertEquals(listOf(HeaderSection::class.java, PictogramSection::class.java, WeatherSection::class.java,
            SectionContent::class.java, ArticlesSection::class.java), sections.map { it.javaClass })
        val paragraph = sections[0] as HeaderSection<*>
        // The header colour keeps its default and dark values as separate fields.
        assertEquals(listOf("Intro", "#112233", "#000000"), paragraph.headerContent.run { listOf(title, color!!.color, color!!.colorDark) })
        assertEquals(listOf("p1", "p2"), paragraph.items)
        val pictograms = sections[1] as PictogramSection
        assertNull(pictograms.header)
        assertEquals(listOf("Vent", "#ff0000", "fort", "w.png"), pictograms.pictograms.single().run { listOf(heading, colorContent.color, body, footer) })
        val weather = sections[2] as WeatherSection
        assertEquals(listOf("Météo", null, "https://x/spot/101"), listOf(weather.header!!.title, weather.header!!.color, weather.weather.link))
        val media = sections[3] as SectionContent
        // The media section has a null header, and its footer keeps the raw HTML.
        assertEquals(listOf(null, "<p>©</p>", "video", "v.mp4"), listOf(media.header, media.footer!!.html) + media.mediaContents!!.single().run { listOf(type, url) })
        val article = (sections[4] as ArticlesSection).articles.single()
        assertEquals(listOf(302, "Tempête", RubricItem(2, "Météo")), listOf(article.id, article.title, article.rubric))
    }
}
