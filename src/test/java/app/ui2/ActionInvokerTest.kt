package app.ui2

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Socket

/** The HTTP/2 frame reader of a client connection, run as ActionInvoker's connection-and-reader variant. */
class ActionInvokerTest {

    /** A peer that sends its (empty) SETTINGS preface and then ends the stream: the reads end, and the connection goes away with NO_ERROR. */
    @Test
    fun aPeerThatSendsItsSettingsAndEndsClosesTheConnectionWithoutError() {
        val fromPeer = Buffer().write(byteArrayOf(0, 0, 0, 4, 0, 0, 0, 0, 0))
        val toPeer = Buffer()
        val connection = Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(Socket(), "peer", fromPeer, toPeer).build()

        assertEquals(Unit, ActionInvoker(connection, Http2Reader(fromPeer, true)).invoke())

        // The frames written to the peer: 3-byte length, type, flags, 4-byte stream id, payload. A GOAWAY (type 7)
        // holds the last stream id and then the error code.
        val errorCodes = mutableListOf<Int>()
        while (!toPeer.exhausted()) {
            val length = (toPeer.readByte().toInt() and 0xff shl 16) or (toPeer.readShort().toInt() and 0xffff)
            val type = toPeer.readByte().toInt()
            toPeer.skip(5)
            if (type == 7) { toPeer.readInt(); errorCodes += toPeer.readInt(); toPeer.skip(length - 8L) } else toPeer.skip(length.toLong())
        }
        assertTrue(errorCodes.toString(), errorCodes == listOf(0))
    }
}
