/*
 * Checks RemoteTileLoaderManager's downloads against local servers. Each test sets up the shared
 * TilesProvider with a main-looper handler, then builds a memory cache and a file cache in a temp
 * directory. Tiles are queued and the test polls from the test thread, because the caches are
 * filled by the loader thread. The first test records the request paths of a wind tile and a
 * water-area tile and checks both caches. The second cuts a download short and checks that nothing
 * is cached. Each finally block pairs stopLogToUnqueue with the start and shuts its server.
 */
package com.zenvitix.marine.androidapp.util.tiles

import android.os.Handler
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/**
 * The map's weather tiles as the tile provider downloads them: each tile's address on the image server (forecast
 * layers) or the water-area server follows TileConfiguration's scheme, and the image lands in the file and memory caches.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteTileLoaderTest {
    @Test
    fun tilesAreFetchedAtTheirConfiguredAddressAndCached() {
        val png = javaClass.getResourceAsStream("/tiles/tile.png")!!.readBytes() // a 16x16 PNG of over 100 bytes
        // The server's handler runs on its own threads, so the recorded paths go into a
        // synchronized list.
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 takes a free ephemeral port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            asked += ex.requestURI.path
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            TilesProvider.getInstance().init(Handler(Looper.getMainLooper()), null) // the map screen's handler
            TilesProvider.getInstance().startLogToUnqueue()
            val memory = TilesCache()
            val files = InFileTilesCache(memory, Files.createTempDirectory("tiles").toString() + "/", -1, -1)
            val base = "http://127.0.0.1:${server.address.port}/"
            // The forecast tile is expected under images/ and the water-area tile under areas/.
            val loader = RemoteTileLoaderManager(files, base + "images/", base + "areas/")
            val wind = TileConfiguration.TileType.WIND_MEAN
            val windIndex = Tile.getIndex(wind, 0, 0, 4, 1, 12, 0)
            val area = TileConfiguration.TileType.WATER_AREA
            val areaIndex = Tile.getIndex(area, 0, 1, 2, 0, 6, 77)
            loader.queueTileRequest(Tile(wind, windIndex, 0, 0, 4, 1, 12, 0))
            loader.queueTileRequest(Tile(area, areaIndex, 0, 1, 2, 0, 6, 77))
            val end = System.currentTimeMillis() + 10_000
            // the file is written before the memory cache is filled, by the loader thread: wait for both
            var windFile = files.getTileFile(windIndex)
            // Stops once both tiles are in memory and the wind tile's file exists, or after 10 s.
            while (!(memory.hasTile(windIndex) && memory.hasTile(areaIndex) && windFile != null) && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                windFile = files.getTileFile(windIndex)
            }

            // Compared as a set, so the test does not check how many times each path was asked
            // for.
            assertEquals(setOf("/images/sd/vent_1_12/02/000/000/031/000/000/035.png",
                "/areas/cartes_plans_d_eau/vent/0/77/06_vent_2_3.png"), asked.toSet())
            assertTrue(memory.hasTile(windIndex) && memory.hasTile(areaIndex))
            assertNotNull(windFile)
            // A tile just downloaded into the file cache is not yet expired.
            assertTrue(!files.isTileExpired(areaIndex))
        } finally {
            TilesProvider.getInstance().stopLogToUnqueue()
            server.stop(0)
        }
    }

    @Test
    fun aTileCutOffMidDownloadIsNotCached() {
        val png = javaClass.getResourceAsStream("/tiles/tile.png")!!.readBytes()
        val server = ServerSocket(0, 0, InetAddress.getLoopbackAddress())
        // Serves exactly one connection: it reads the request once and ignores its content.
        val served = thread { server.accept().use { s -> // the connection drops after half of the tile's bytes
            s.getInputStream().read(ByteArray(4096))
            // The header declares a chunk the size of the whole PNG, in hex, but only half the
            // bytes follow before use closes the socket, so the client sees a truncated body.
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n%x\r\n".format(png.size).toByteArray() + png.copyOf(png.size / 2))
        } }
        try {
            TilesProvider.getInstance().init(Handler(Looper.getMainLooper()), null)
            TilesProvider.getInstance().startLogToUnqueue()
            val memory = TilesCache()
            val files = InFileTilesCache(memory, Files.createTempDirectory("tiles").toString() + "/", -1, -1)
            val base = "http://127.0.0.1:${server.localPort}/"
            val wind = TileConfiguration.TileType.WIND_MEAN
            val index = Tile.getIndex(wind, 0, 0, 4, 1, 12, 0)
            RemoteTileLoaderManager(files, base, base).queueTileRequest(Tile(wind, index, 0, 0, 4, 1, 12, 0))
            // Returns once the cut-off response has been sent, or after 10 s.
            served.join(10_000)
            val end = System.currentTimeMillis() + 2_000
            // Waits up to 2 s in case the loader writes something late; it exits early as soon as
            // either cache holds the tile, and the asserts then fail.
            while (files.getTileFile(index) == null && !memory.hasTile(index) && System.currentTimeMillis() < end) Thread.sleep(20)
            assertNull(files.getTileFile(index))
            assertTrue(!memory.hasTile(index))
        } finally {
            TilesProvider.getInstance().stopLogToUnqueue()
            server.close()
        }
    }
}
