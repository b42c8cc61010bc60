package com.zenvitix.marine.core.data.network

import com.zenvitix.marine.core.data.network.models.FavoritesResponseWS
import com.zenvitix.marine.core.data.network.models.NotificationListResponseWS
import com.zenvitix.marine.core.data.network.models.UsersFavoritesEnvelopeWS
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the web service as the core repositories call it (favorites and push
 * notifications), answering with the core network models. Same paths as the app's
 * com.zenvitix.marine.data.network.McmApi; a null token leaves the query parameter out.
 */
interface McmApi {

    @GET("push_notifications")
    suspend fun getNotifications(@Query("token") token: String?): Response<NotificationListResponseWS>

    @GET("users/{userId}/favorites")
    suspend fun getFavorites(@Path("userId") userId: String): Response<FavoritesResponseWS>

    @POST("users/{userId}/favorites")
    suspend fun addFavorite(
        @Query("id") entityId: Int,
        @Path("userId") userId: String,
        @Query("type") type: Int
    ): Response<UsersFavoritesEnvelopeWS>

    @DELETE("users/{userId}/favorites")
    suspend fun deleteFavorite(
        @Query("id") entityId: Int,
        @Path("userId") userId: String,
        @Query("type") type: Int
    ): Response<UsersFavoritesEnvelopeWS>
}
