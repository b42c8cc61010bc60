package app.flow

import app.account.DeleteAccountResult
import app.account.LoginAndSyncResult
import app.account.LoginResult
import app.account.ResetPasswordResult
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.flow.first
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
    fun logInStoresTheAccountOnlyWithTheRightPassword() = runBlocking {
        val mail = "marin.fictif@example.com"
        assertEquals(LoginAndSyncResult.LoginAndSyncFailure("Wrong e-mail or password"), wiring.interactor.loginAndSync(mail, "wrong-pass-1"))
        assertEquals("", wiring.userStore.data.first().id)
        assertEquals(LoginAndSyncResult.LoginAndSyncSuccess, wiring.interactor.loginAndSync(mail, "Sample-pass-1"))
        assertEquals("u1" to mail, wiring.userStore.data.first().let { it.id to it.mail })
    }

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

    @Test
    fun anAccountIsDeletedOnlyWithItsPassword() = runBlocking {
        val id = wiring.userRepository.service.registerUser("mousse.fictif@example.com", "Sample-pass-2")!!.content.user!!.id
        assertEquals(DeleteAccountResult.DeleteFailure("Wrong password"), wiring.interactor.deleteAccount(id, "wrong-pass-2"))
        assertEquals(DeleteAccountResult.DeleteSuccess, wiring.interactor.deleteAccount(id, "Sample-pass-2"))
        assertEquals(LoginResult.LoginFailure(null), wiring.interactor.login(id))
    }
}
