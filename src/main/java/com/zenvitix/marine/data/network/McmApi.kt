package com.zenvitix.marine.data.network

import com.zenvitix.marine.data.network.models.DeleteUserQuery
import com.zenvitix.marine.data.network.models.DeleteUserResponse
import com.zenvitix.marine.data.network.models.FavoritesResponse
import com.zenvitix.marine.data.network.models.LocationObservationResponse
import com.zenvitix.marine.data.network.models.LocationsSpotResponse
import com.zenvitix.marine.data.network.models.NotificationListResponse
import com.zenvitix.marine.data.network.models.SettingsResponse
import com.zenvitix.marine.data.network.models.UserFavoritesResponse
import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleResponse
import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListResponse
import com.zenvitix.marine.data.network.models.users.UserConnexionResponse
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the app's web service. Paths are relative to the base URL built by
 * URLUtils.getBaseUrl (which ends with "/v30/"); every call returns the Response so callers can
 * check the status and read a null body.
 */
interface McmApi {

    @GET("push_notifications")
    suspend fun getNotifications(@Query("token") token: String): Response<NotificationListResponse>

    @GET("users/{userId}/favorites")
    suspend fun getFavorites(@Path("userId") userId: String): Response<FavoritesResponse>

    @POST("users/{userId}/favorites")
    suspend fun addFavorite(
        @Path("userId") userId: String,
        @Query("id") entityId: Int,
        @Query("type") type: Int
    ): Response<UserFavoritesResponse>

    @DELETE("users/{userId}/favorites")
    suspend fun deleteFavorite(
        @Path("userId") userId: String,
        @Query("id") entityId: Int,
        @Query("type") type: Int
    ): Response<UserFavoritesResponse>

    /** The mail and password go in a form body, so that no address or log of the request holds the password. */
    @FormUrlEncoded
    @POST("users/login")
    suspend fun getUserConnection(
        @Field("password") password: String,
        @Field("mail") email: String
    ): Response<UserConnexionResponse>

    @HTTP(method = "DELETE", path = "users/{userId}", hasBody = true)
    suspend fun deleteUser(@Path("userId") userId: String, @Body body: DeleteUserQuery): Response<DeleteUserResponse>

    @GET("users/{userId}/subscriptions")
    suspend fun getUserSubscriptions(@Path("userId") userId: String): Response<SubscriptionsResponse>

    @GET("editorial/articles/{id}")
    suspend fun getEditorialArticles(@Path("id") articleId: Int): Response<EditorialArticleResponse>

    /** The range is sent as the caller formats it ("first-last"). */
    @GET("editorial/articles/list")
    suspend fun getEditorialArticlesList(@Query("range") range: String): Response<EditorialArticleListResponse>

    @GET("settings")
    suspend fun getSettings(
        @Query("app_version") appVersion: String,
        @Query("os_version") osVersion: String
    ): Response<SettingsResponse>

    /** types: comma-separated entity type ids. */
    @GET("observations_points.php")
    suspend fun getObservationMarkers(
        @Query("br_lat") latSW: Double,
        @Query("tl_lng") lonSW: Double,
        @Query("tl_lat") latNE: Double,
        @Query("br_lng") lonNE: Double,
        @Query("id_type") types: String
    ): Response<LocationObservationResponse>

    @GET("carte-spots.php")
    suspend fun getSpotMarkers(
        @Query("br_lat") latSW: Double,
        @Query("tl_lng") lonSW: Double,
        @Query("tl_lat") latNE: Double,
        @Query("br_lng") lonNE: Double
    ): Response<LocationsSpotResponse>
}
