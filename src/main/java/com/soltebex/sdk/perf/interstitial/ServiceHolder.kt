package com.soltebex.sdk.perf.interstitial

import com.zenvitix.marine.data.network.models.users.account.DeleteUserQuery
import com.zenvitix.marine.data.network.models.users.account.DeleteUserResponse
import com.zenvitix.marine.data.network.models.users.account.User
import com.zenvitix.marine.data.network.models.users.account.UserBoat
import com.zenvitix.marine.data.network.models.users.account.UserBoatResponse
import com.zenvitix.marine.data.network.models.users.account.UserConnectionQuery
import com.zenvitix.marine.data.network.models.users.account.UserRegisterQuery
import com.zenvitix.marine.data.network.models.users.account.UserResetPasswordQuery
import com.zenvitix.marine.data.network.models.users.account.UserResetPasswordResponse
import com.zenvitix.marine.data.network.models.users.account.UserResponse
import com.zenvitix.marine.data.network.models.users.reference.UserReferenceResponse
import com.zenvitix.marine.data.network.models.AdsResponse
import com.zenvitix.marine.data.network.models.ConfigurationContent
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionsResponse
import com.zenvitix.marine.data.network.models.LocationObservationContent
import com.zenvitix.marine.data.network.models.LocationsSpotContent
import com.zenvitix.marine.data.network.models.alerts.AlertItem
import com.zenvitix.marine.data.network.models.alerts.AlertListRequestBody
import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticle
import interstitial.MarineApi

/**
 * The user calls of the web service (app.continuation.UserRepository's service): each one builds the
 * request body, calls [delegate] and returns the decoded body, or null when the reply has none
 * (an unsuccessful status gives no body).
 */
class ServiceHolder(val delegate: MarineApi) {

    suspend fun getUserInfo(userId: String): UserResponse? = delegate.getUser(userId).body()

    suspend fun updateUser(user: User?): UserResponse? =
        user?.let { delegate.updateUser(it.id, it).body() }

    suspend fun deleteUser(userId: String?, password: String?): DeleteUserResponse? =
        userId?.let { delegate.deleteUser(it, DeleteUserQuery(password.orEmpty())).body() }

    suspend fun resetPassword(email: String?): UserResetPasswordResponse? =
        delegate.resetPassword(UserResetPasswordQuery(email.orEmpty())).body()

    suspend fun getUsersReference(): UserReferenceResponse? = delegate.getUsersReference().body()

    suspend fun login(mail: String?, password: String?): UserResponse? =
        delegate.login(UserConnectionQuery(mail.orEmpty(), password.orEmpty())).body()

    suspend fun registerUser(mail: String, password: String): UserResponse? =
        delegate.registerUser(UserRegisterQuery(mail, password)).body()

    /** The user's boat. */
    suspend fun getAlertStatus(userId: String): UserBoatResponse? = delegate.getUserBoat(userId).body()

    suspend fun updateBoat(userId: String, boat: UserBoat?): UserBoatResponse? =
        boat?.let { delegate.updateUserBoat(userId, it).body() }

    /** The ads to show; no test provider is asked for. */
    suspend fun getAds(versionName: String, consentState: Int, appLaunches: Int, isSubscriber: Boolean): AdsResponse? =
        delegate.getAds(versionName, consentState, appLaunches, isSubscriber, null).body()

    suspend fun fetchConfiguration(appVersion: String, os: String): ConfigurationContent? =
        delegate.getConfiguration(appVersion, os).body()?.content

    suspend fun fetchReferenceContent(appVersion: String): ReferenceContent? =
        delegate.getReference(appVersion).body()?.content

    suspend fun getSubscriptions(userId: String): SubscriptionsResponse? = delegate.getSubscriptions(userId).body()

    /** The editorial article [articleId] (coroutine2.ArticleLoader), or null when the reply holds none. */
    suspend fun getEditorialArticle(articleId: Int): EditorialArticle? =
        delegate.getEditorialArticle(articleId).body()?.article

    /** The alerts registered for a device's push token (listId). */
    suspend fun fetchList(deviceToken: String): List<AlertItem>? =
        delegate.listAlerts(AlertListRequestBody(deviceToken)).body()?.content

    /** The spots inside the box given by its bottom and top latitudes and left and right longitudes (no tiling). */
    suspend fun getSpots(bottom: Double, left: Double, top: Double, right: Double): LocationsSpotContent? =
        delegate.getCarteSpots(bottom, right, 0, top, left).body()?.content

    /** The observation points of the given types (comma-separated ids) inside the box, as getSpots. */
    suspend fun getObservations(bottom: Double, left: Double, top: Double, right: Double, types: String): List<LocationObservationContent>? =
        delegate.getObservationPoints(bottom, right, types, 0, top, left).body()?.results
}
