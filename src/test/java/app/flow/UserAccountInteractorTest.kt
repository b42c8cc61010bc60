package app.flow

import app.account.LoginResult
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UserAccountInteractor's login against the web-service stand-in (its reset mail: AccountProfileRouteTest's recovery route). */
@RunWith(RobolectricTestRunner::class)
class UserAccountInteractorTest {
    companion object {
        private lateinit var standIn: StandInProcess

        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess() }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private val wiring by lazy { AccountWiring(RuntimeEnvironment.getApplication(), standIn.url) }

    @Test
    fun anUnknownAccountFailsWithoutMessage() = runBlocking {
        assertEquals("u1", (wiring.interactor.login("u1") as LoginResult.LoginSuccess).profile.id)
        assertEquals(LoginResult.LoginFailure(null), wiring.interactor.login("nobody"))
    }
}
