package app.flow

import app.account.LoginResult
import app.account.ResetPasswordResult
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account calls of UserAccountInteractor against the web-service stand-in. */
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

    @Test
    fun aResetMailGoesOnlyToAKnownAddress() = runBlocking {
        assertEquals(ResetPasswordResult.ResetPasswordSuccess, wiring.interactor.sendPasswordResetEmail("marin.fictif@example.com"))
        assertEquals(ResetPasswordResult.ResetPasswordFailure("Unknown e-mail"), wiring.interactor.sendPasswordResetEmail("nobody@example.com"))
    }
}
