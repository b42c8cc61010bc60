/*
 * Checks that a refused connection to a free local port, passing through UserAgentInterceptor,
 * surfaces from OkHttp's execute() as an IOException.
 */
package interstitial

import com.google.firebase.FirebaseApp
import java.io.IOException
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserAgentInterceptorTest {

    @Test
    fun aRefusedConnectionReachesTheCallerAsAnIOException() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) // Crashlytics, which the interceptor reports to, needs it
        // Binding port 0 and closing the socket gives a port nothing listens on, so the connection
        // is refused.
        val port = ServerSocket(0).use { it.localPort }
        val client = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor("agent")).build()

        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url("http://127.0.0.1:$port/").build()).execute() }
    }
}
