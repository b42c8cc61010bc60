/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, which the library turns into
 * requests against the Retrofit base URL. Every path is relative and has no leading slash, so it
 * is appended to the base URL's own path, and the v30 and v40 prefixes sit side by side. Most
 * calls return Response, which hands back a non-2xx reply with its status and error body instead
 * of throwing, so callers must check isSuccessful before reading body. The two favorite calls that
 * return Unit get no Response, and an HTTP error reaches their caller as an exception. Path
 * arguments are URL-encoded before they are put into the path.
 */
package interstitial

import com.zenvitix.marine.data.network.models.AdsResponse
import com.zenvitix.marine.data.network.models.ConfigurationResponse
import com.zenvitix.marine.data.network.models.FavoriteResponse
import com.zenvitix.marine.data.network.models.LocationObservationResponse
import com.zenvitix.marine.data.network.models.LocationsSpotResponse
import com.zenvitix.marine.data.network.models.PatchTokenQuery
import com.zenvitix.marine.data.network.models.ReferenceResponse
import com.zenvitix.marine.data.network.models.VideosResponse
import com.zenvitix.marine.data.network.models.alerts.AlertActionRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertActionResponse
import com.zenvitix.marine.data.network.models.alerts.AlertListRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertListResponse
import com.zenvitix.marine.data.network.models.alerts.AlertReferenceResponse
import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleResponse
import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListResponse
import com.zenvitix.marine.data.network.models.forecasts.LegendResponse
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorResponse
import com.zenvitix.marine.data.network.models.forecasts.daily.ForecastsDailyResponse
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastsHourlyResponse
import com.zenvitix.marine.data.network.models.forecasts.live.ForecastsLiveResponse
import com.zenvitix.marine.data.network.models.locations.LocationResponse
import com.zenvitix.marine.data.network.models.locations.ephemeris.EphemerisResponse
import com.zenvitix.marine.data.network.models.locations.tides.TidesResponse
import com.zenvitix.marine.data.network.models.locations.videos.LocationsVideosResponse
import com.zenvitix.marine.data.network.models.users.SearchResponse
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
import com.zenvitix.marine.data.network.models.users.favorites.AddFavoriteRequestBody
import com.zenvitix.marine.data.network.models.users.favorites.DeleteFavoriteRequestBody
import com.zenvitix.marine.data.network.models.users.favorites.UsersFavoritesSortQuery
import com.zenvitix.marine.data.network.models.users.reference.UserReferenceResponse
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each function maps to exactly one request, and its annotations carry the method, the path and
 * where each argument goes.
 */
interface MarineApi {

    /**
     * providerTest is the only nullable argument, and a null leaves test out of the query string.
     * Retrofit sends the Boolean subscriber as the text true or false, and consent and launches as
     * decimal numbers.
     */
    @GET("v40/ads")
    suspend fun getAds(
        @Query("app_version") versionName: String,
        @Query("consent") consentState: Int,
        @Query("launches") appLaunches: Int,
        @Query("subscriber") isSubscriber: Boolean,
        @Query("test") providerTest: String?
    ): Response<AdsResponse>

    /**
     * A null hasSwell sends no has_swell parameter. The hourly bulletin legend call has no such
     * choice because its hasSwell is required.
     */
    @GET("v40/notifications/alerts/reference")
    suspend fun getAlertReference(
        @Query("has_swell") hasSwell: Boolean?
    ): Response<AlertReferenceResponse>

    /**
     * The listing criteria go in the request body, not in the query string.
     */
    @POST("v40/notifications/alerts/list")
    suspend fun listAlerts(@Body body: AlertListRequestBody)
        : Response<AlertListResponse>

    /**
     * The id fills the path segment. The same AlertActionRequestBody type is also sent by addAlert
     * and deleteAlert.
     */
    @PATCH("v40/notifications/alerts/edit/{id}")
    suspend fun editAlert(@Path("id") id: Long, @Body body: AlertActionRequestBody)
        : Response<AlertActionResponse>

    @POST("v40/notifications/alerts/add")
    suspend fun addAlert(@Body body: AlertActionRequestBody)
        : Response<AlertActionResponse>

    /**
     * Deletion here is a POST that carries a body, not an HTTP DELETE.
     */
    @POST("v40/notifications/alerts/delete/{id}")
    suspend fun deleteAlert(@Path("id") id: Long, @Body body: AlertActionRequestBody)
        : Response<AlertActionResponse>

    /**
     * Both app_version and os are required, and each is sent verbatim as a query parameter.
     */
    @GET("v40/configuration")
    suspend fun getConfiguration(
        @Query("app_version") appVersion: String,
        @Query("os") os: String
    ): Response<ConfigurationResponse>

    /**
     * count is sent verbatim as the range parameter, so the caller chooses its text format.
     */
    @GET("v30/editorial/articles/list")
    suspend fun getEditorialArticles(@Query("range") count: String)
        : Response<EditorialArticleListResponse>

    @GET("v30/editorial/articles/{id}")
    suspend fun getEditorialArticle(@Path("id") articleId: Int)
        : Response<EditorialArticleResponse>

    /**
     * A null dayParam drops the day parameter. The daily, comparator and live calls share this
     * day, id, limit and type_string shape.
     */
    @GET("v40/forecasts/hourly")
    suspend fun getHourlyForecasts(
        @Query("day") dayParam: String?,
        @Query("id") locationId: Long,
        @Query("limit") limit: Int,
        @Query("type_string") side: String
    ): Response<ForecastsHourlyResponse>

    /**
     * Unlike getAds, subscriber is an Int here, so it goes out as a decimal number and not as the
     * word true or false.
     */
    @GET("v40/forecasts/daily")
    suspend fun getDailyForecasts(
        @Query("day") dayParam: String?,
        @Query("id") locationId: Long,
        @Query("limit") limit: Int,
        @Query("subscriber") isSubscriber: Int,
        @Query("type_string") side: String
    ): Response<ForecastsDailyResponse>

    @GET("v40/forecasts/comparator")
    suspend fun getComparatorForecasts(
        @Query("day") dayParam: String?,
        @Query("id") locationId: Long,
        @Query("limit") limit: Int,
        @Query("type_string") side: String
    ): Response<ForecastsComparatorResponse>

    /**
     * userId is URL-encoded into a single segment, so a slash inside it is sent as %2F and does
     * not start a new path segment.
     */
    @GET("v40/users/{userId}/favorites")
    suspend fun getFavorites(@Path("userId") userId: String): Response<FavoriteResponse>

    @POST("v40/users/{userId}/favorites")
    suspend fun addFavorite(@Path("userId") userId: String, @Body body: AddFavoriteRequestBody): Response<FavoriteResponse>

    /**
     * The Unit return means the response body is not read, and a non-2xx reply throws instead of
     * being returned.
     */
    @PATCH("v40/users/{userId}/favorites/move")
    suspend fun moveFavorite(@Path("userId") userId: String, @Body body: UsersFavoritesSortQuery): Unit

    /**
     * Retrofit's DELETE annotation accepts no body, so the generic HTTP annotation with hasBody =
     * true is used to send DeleteFavoriteRequestBody with a DELETE.
     */
    @HTTP(method = "DELETE", path = "v40/users/{userId}/favorites", hasBody = true)
    suspend fun deleteFavorite(@Path("userId") userId: String, @Body body: DeleteFavoriteRequestBody): Unit

    /**
     * Coordinates are Strings, so the caller sets their format and precision. A null value leaves its parameter out.
     */
    @GET("v40/locations/search")
    suspend fun searchLocations(
        @Query("case") case: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("search_string") searchString: String?,
        @Query("search_types") searchTypes: String?
    ): Response<SearchResponse>

    /**
     * The coordinates are Doubles, so Retrofit sends their toString form, and 0.0001 goes out as
     * 1.0E-4. searchLocations avoids this by taking Strings. The call takes two coordinate pairs
     * plus tiling.
     */
    @GET("v30/carte-spots.php")
    suspend fun getCarteSpots(
        @Query("br_lat") brLat: Double,
        @Query("br_lng") brLng: Double,
        @Query("tiling") tiling: Int,
        @Query("tl_lat") tlLat: Double,
        @Query("tl_lng") tlLng: Double
    ): Response<LocationsSpotResponse>

    /**
     * This call takes the same two coordinate pairs and tiling as getCarteSpots, plus an id_type
     * string.
     */
    @GET("v30/observations_points.php")
    suspend fun getObservationPoints(
        @Query("br_lat") brLat: Double,
        @Query("br_lng") brLng: Double,
        @Query("id_type") idType: String,
        @Query("tiling") tiling: Int,
        @Query("tl_lat") tlLat: Double,
        @Query("tl_lng") tlLng: Double
    ): Response<LocationObservationResponse>

    /**
     * entityType and entityId fill two path segments, as in getLocation, getLocationVideos and
     * getTides. A null day drops that query parameter.
     */
    @GET("v40/locations/{entityType}/{entityId}/ephemeris")
    suspend fun getEphemeris(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: Long,
        @Query("day") day: String?,
        @Query("limit") limit: Int
    ): Response<EphemerisResponse>

    @GET("v40/locations/{entityType}/{entityId}")
    suspend fun getLocation(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: Long
    ): Response<LocationResponse>

    @GET("v40/locations/{entityType}/{entityId}/videos")
    suspend fun getLocationVideos(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: Long,
        @Query("day") day: String?
    ): Response<LocationsVideosResponse>

    /**
     * The query shape matches getHourlyForecasts, and a null day is left out of the request.
     */
    @GET("v40/forecasts/live")
    suspend fun getLiveForecasts(
        @Query("day") day: String?,
        @Query("id") id: Long,
        @Query("limit") limit: Int,
        @Query("type_string") typeString: String
    ): Response<ForecastsLiveResponse>

    /**
     * With Response<Unit>, only the status and headers are useful, because no body value is
     * produced.
     */
    @PATCH("v30/push_notifications/migrate_token")
    suspend fun migratePushToken(@Body body: PatchTokenQuery)
        : Response<Unit>

    /**
     * The reference data is requested per app_version string.
     */
    @GET("v40/reference")
    suspend fun getReference(@Query("app_version") appVersion: String)
        : Response<ReferenceResponse>

    @POST("v40/users/register")
    suspend fun registerUser(@Body body: UserRegisterQuery)
        : Response<UserResponse>

    @POST("v40/users/login")
    suspend fun login(@Body body: UserConnectionQuery)
        : Response<UserResponse>

    @GET("v40/users/{id}")
    suspend fun getUser(@Path("id") id: String)
        : Response<UserResponse>

    /**
     * The whole User object is sent as the PATCH body, and the reply is parsed as a UserResponse.
     */
    @PATCH("v40/users/{id}")
    suspend fun updateUser(@Path("id") id: String, @Body body: User)
        : Response<UserResponse>

    @GET("v40/users/{id}/boat")
    suspend fun getUserBoat(@Path("id") id: String)
        : Response<UserBoatResponse>

    @PATCH("v40/users/{id}/boat")
    suspend fun updateUserBoat(@Path("id") id: String, @Body body: UserBoat)
        : Response<UserBoatResponse>

    @GET("v40/users/{id}/subscriptions")
    suspend fun getSubscriptions(@Path("id") id: String)
        : Response<SubscriptionsResponse>

    /**
     * Two path segments identify the user and the transaction. The body is a map of string pairs,
     * and the reply body is read as a String.
     */
    @PATCH("v40/users/{userId}/subscriptions/{transactionId}")
    suspend fun updateSubscription(
        @Path("userId") userId: String,
        @Path("transactionId") transactionId: String,
        @Body body: Map<String, String>
    ): Response<String>

    @GET("v40/reference/user")
    suspend fun getUsersReference()
        : Response<UserReferenceResponse>

    @POST("v40/users/reset_password")
    suspend fun resetPassword(@Body body: UserResetPasswordQuery)
        : Response<UserResetPasswordResponse>

    /**
     * The HTTP annotation with hasBody = true lets this DELETE carry DeleteUserQuery, as in
     * deleteFavorite. Unlike deleteFavorite, this call returns a Response, so a failed status can
     * be inspected.
     */
    @HTTP(method = "DELETE", path = "v40/users/{id}", hasBody = true)
    suspend fun deleteUser(@Path("id") id: String, @Body body: DeleteUserQuery)
        : Response<DeleteUserResponse>

    @GET("v40/videos")
    suspend fun getVideos()
        : Response<VideosResponse>

    @GET("v40/locations/{entityType}/{entityId}/tides")
    suspend fun getTides(
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: Long,
        @Query("day") day: String?,
        @Query("limit") limit: Int
    ): Response<TidesResponse>

    /**
     * The comparator legend takes no parameters.
     */
    @GET("v40/bulletins/comparator")
    suspend fun getComparatorLegend()
            : Response<LegendResponse>

    /**
     * Both flags are required Booleans and are sent as true or false.
     */
    @GET("v40/bulletins/hourly")
    suspend fun getHourlyBulletinLegend(
        @Query("has_swell") hasSwell: Boolean,
        @Query("subscriber") isSubscriber: Boolean
    ): Response<LegendResponse>
}
