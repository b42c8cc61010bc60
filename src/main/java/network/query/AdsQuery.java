/*
 * Retrofit interface whose getAds sends a GET to pub.php with five query parameters, sending the
 * VIP flag as subscriber.
 */
package network.query;

import network.result.AdsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdsQuery {

    @GET("pub.php")
    Call<AdsResult> getAds(
            @Query("appv") String appVersion,
            @Query("consent") int consent,
            @Query("launches") int launches,
            @Query("subscriber") boolean isVip,
            @Query("test") String test);
}
