/*
 * Wraps the account calls on serviceHolder.service and turns each nullable server response into a
 * sealed result for the caller. Five methods share one shape: a null response is a failure with no
 * message, a connected response carrying a user is success, and anything else is a failure with
 * the server's message text. Deletion and password reset judge success by the message's error flag
 * instead, and the boat calls only check for a null response. Password login, password change and
 * profile patch also push the returned user into subscriptionRepository.appDataUpdater, and
 * deletion clears the stored user, so these calls change session state beyond their return value.
 */
package app.flow

import app.account.BoatResult
import app.account.BoatUpdateResult
import app.account.ChangePasswordResult
import app.account.CreateAccountResult
import app.account.DeleteAccountResult
import app.account.LoginAndSyncResult
import app.account.LoginResult
import app.account.ResetPasswordResult
import app.continuation.ServiceHolder
import app.editorial.IntPairHolder
import app.result.AccountError
import app.result.AccountResult
import app.result.AccountSuccess
import app.coroutines.SuspendTask
import app.signup.AccountInformation
import app.subscription.SubscriptionRepository
import user.profile.UserAccount
import user.profile.UserProfile
import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.network.models.users.account.User
import com.zenvitix.marine.data.network.models.users.account.UserBoat
import io.fenteno.ext.Fenteno
import v2.BooleanHashCombiner

class UserAccountInteractor(
    private val serviceHolder: ServiceHolder,
    private val subscriptionRepository: SubscriptionRepository,
) {

    /**
     * Authenticate a user with a nickname.
     * Returns [LoginResult.LoginSuccess] with the user profile or
     * [LoginResult.LoginFailure] with the server's error message.
     */
    suspend fun login(nickname: String): LoginResult {
        val response = serviceHolder.service.getUser(nickname)
        val user = response?.user
        // The null check comes first so the later branches can read response.message safely; a
        // connected response without a user, or a user without connected, falls through to the
        // server's message.
        return when {
            response == null ->
                LoginResult.LoginFailure(null)
            response.connected && user != null ->
                LoginResult.LoginSuccess(UserProfile(user))
            else ->
                LoginResult.LoginFailure(response.message.message)
        }
    }

    /**
     * Authenticate with email + password.
     */
    suspend fun loginAndSync(email: String, password: String): LoginAndSyncResult {
        val response = serviceHolder.service.loginUser(email, password)
            ?: return LoginAndSyncResult.LoginAndSyncFailure(null)
        val user = response.user
        return when {
            response.connected && user != null -> {
                // Stores the returned user through the app data updater before reporting success,
                // so once a caller sees LoginAndSyncSuccess the stored app data already holds this
                // user.
                subscriptionRepository.appDataUpdater.updateData(SuspendTask(6, null, user) as suspend (UserData) -> UserData)
                // Reports the login to Fenteno with the user's id as a string; it runs only on the
                // success branch, so failed attempts are not reported.
                Fenteno.userLogin(response.user?.id.toString())
                LoginAndSyncResult.LoginAndSyncSuccess
            }
            else ->
                LoginAndSyncResult.LoginAndSyncFailure(response.message.message)
        }
    }

    /** The login form's login (login.LoginScreen): [loginAndSync] as the form's state, a refusal with the server's text. */
    suspend fun performLoginSuspend(email: String, password: String): login.LoginState =
        when (val result = loginAndSync(email, password)) {
            // Success carries no data, so the form only learns that it is logged in; the failure's
            // message is null when the server gave no response at all.
            LoginAndSyncResult.LoginAndSyncSuccess -> login.LoggedIn
            is LoginAndSyncResult.LoginAndSyncFailure -> login.ErrorState(result.message)
        }

    /**
     * Create a new account.
     * On success returns [CreateAccountResult.CreateAccountSuccess] with the user profile.
     */
    suspend fun createAccount(accountInfo: AccountInformation): CreateAccountResult {
        val brandIds = accountInfo.preferences.brandIds
        // Arguments are positional and must follow the User constructor's parameter order; the
        // fourth is the value BooleanHashCombiner.combine derives from first and last name, and
        // the last two are the literal true and a flag that is true only when at least one brand
        // id was chosen, so an empty brandIds list sends false.
        val request = User(
            accountInfo.identity.id,
            accountInfo.identity.firstName,
            accountInfo.identity.lastName,
            BooleanHashCombiner.combine(accountInfo.identity.firstName, accountInfo.identity.lastName),
            accountInfo.identity.email,
            accountInfo.identity.newsletter,
            accountInfo.profile.address,
            accountInfo.profile.zipCode,
            accountInfo.profile.city,
            accountInfo.profile.phone,
            accountInfo.profile.countryId,
            accountInfo.profile.birthDate,
            brandIds,
            accountInfo.preferences.partnerIds,
            accountInfo.password,
            accountInfo.profile.nickname,
            true,
            brandIds.isNotEmpty(),
        )
        // Account creation goes through the same updateUser call that patchUser uses; unlike
        // login, success here leaves the app data updater untouched and only hands the profile
        // back.
        val response = serviceHolder.service.updateUser(request)
        val user = response?.user
        return when {
            response == null ->
                CreateAccountResult.CreateAccountFailure(null)
            response.connected && user != null ->
                CreateAccountResult.CreateAccountSuccess(UserProfile(user))
            else ->
                CreateAccountResult.CreateAccountFailure(response.message.message)
        }
    }

    /**
     * Change the password of the given account.
     */
    suspend fun changePassword(currentEmail: String, newPassword: String): ChangePasswordResult {
        // The password change is sent through createUserAccount with the current email and the new
        // password; a null response is a failure without a message.
        val response = serviceHolder.service.createUserAccount(currentEmail, newPassword)
            ?: return ChangePasswordResult.ChangePasswordFailure(null)
        val user = response.user
        return when {
            response.connected && user != null -> {
                // As after loginAndSync, the user the server returns replaces the stored user
                // data, but no Fenteno login is reported here.
                subscriptionRepository.appDataUpdater.updateData(SuspendTask(6, null, user) as suspend (UserData) -> UserData)
                ChangePasswordResult.ChangePasswordSuccess
            }
            else ->
                ChangePasswordResult.ChangePasswordFailure(response.message.message)
        }
    }

    suspend fun deleteAccount(email: String, password: String): DeleteAccountResult {
        val response = serviceHolder.service.deleteAccount(email, password)
            ?: return DeleteAccountResult.DeleteFailure(null)
        // Here the message itself may be absent, and a missing message counts as failure; success
        // is judged only by its error flag, not by connected or a user.
        val message = response.message ?: return DeleteAccountResult.DeleteFailure(null)
        return if (!message.error) {
            // Clears the locally held user only after the server reports no error, so a refused
            // deletion keeps the session as it was.
            subscriptionRepository.clearUser()
            DeleteAccountResult.DeleteSuccess
        } else {
            DeleteAccountResult.DeleteFailure(message.message)
        }
    }

    /**
     * Send a password reset e-mail.
     */
    suspend fun sendPasswordResetEmail(email: String): ResetPasswordResult {
        val response = serviceHolder.service.resetPassword(email)
            ?: return ResetPasswordResult.ResetPasswordFailure(null)
        val message = response.message
        // Success depends only on message.error being false; the response's connected flag and
        // user are never read.
        return if (!message.error) {
            ResetPasswordResult.ResetPasswordSuccess
        } else {
            ResetPasswordResult.ResetPasswordFailure(message.message)
        }
    }

    suspend fun getBoat(email: String): BoatResult {
        // A null response maps to BoatNotFound; otherwise the four userBoat fields go into
        // IntPairHolder in the order boatType, boatSize, sailingLocation, sailingType.
        val response = serviceHolder.service.getUserBoat(email)
            ?: return BoatResult.BoatNotFound()
        return BoatResult.BoatLoaded(
            IntPairHolder(
                response.userBoat.boatType,
                response.userBoat.boatSize,
                response.userBoat.sailingLocation,
                response.userBoat.sailingType,
            )
        )
    }

    suspend fun updateBoat(email: String, boatPair: IntPairHolder): BoatUpdateResult {
        // The outgoing UserBoat takes first.type, first.subType, second.category and second.type
        // from the holder, in that order.
        val response = serviceHolder.service.updateUserBoat(
            email,
            UserBoat(
                boatPair.first.type,
                boatPair.first.subType,
                boatPair.second.category,
                boatPair.second.type,
            )
        ) ?: return BoatUpdateResult.BoatUpdateFailed()
        // The returned holder is built from the server's userBoat rather than from boatPair, so
        // the caller sees the values the server reports back.
        return BoatUpdateResult.BoatUpdated(
            IntPairHolder(
                response.userBoat.boatType,
                response.userBoat.boatSize,
                response.userBoat.sailingLocation,
                response.userBoat.sailingType,
            )
        )
    }

    /**
     * Send the edited profile fields over the account's server user (PATCH v40/users/{id}). On success the
     * session keeps the user the server returned, as after a password change.
     */
    suspend fun patchUser(account: UserAccount): AccountResult {
        // Starts from the server user held in the account and overwrites only the listed edited
        // fields; every other property keeps its value from account.user.
        val request = account.user.copy(
            civilityId = account.civilityId,
            firstName = account.firstName,
            pseudo = account.pseudo,
            showPseudo = account.showPseudo,
            email = account.email,
            mainAddressAddress = account.mainAddressAddress,
            mainAddressAdditionalAddress = account.mainAddressAdditionalAddress,
            mainAddressPostalCode = account.mainAddressPostalCode,
            mainAddressCity = account.mainAddressCity,
            mainAddressCountryId = account.mainAddressCountryId,
            mainAddressPhone = account.mainAddressPhone,
            listOptIn = account.listOptIn,
            listOptInPartner = account.listOptInPartner,
        )
        // A null response yields AccountError with no message; a refusal that still has a response
        // carries the server's text instead.
        val response = serviceHolder.service.updateUser(request)
            ?: return AccountError(null)
        val user = response.user
        return if (response.connected && user != null) {
            subscriptionRepository.appDataUpdater.updateData(SuspendTask(6, null, user) as suspend (UserData) -> UserData)
            AccountSuccess(UserProfile(user))
        } else {
            AccountError(response.message.message)
        }
    }
}
