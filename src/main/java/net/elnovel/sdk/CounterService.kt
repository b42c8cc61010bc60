/*
 * Declares one Retrofit call that fetches images/{account}/compteur.php with a Referer header and
 * a long list of query parameters. The response body is discarded as Unit, so callers can read
 * only the status and headers from the returned Response.
 */
package net.elnovel.sdk

import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface  CounterService {
    /**
     * The account value fills the path segment and Retrofit URL-encodes it; each query parameter
     * is sent under the name in its annotation, with Int values written as decimal text.
     */
    @HTTP(method = "GET", path = "images/{account}/compteur.php")
    suspend fun requestCounter(
        @Path("account") account: String,
        @Header("Referer") referer: String,
        @Query("nom") name: String,
        @Query("tps") time: String,
        @Query("ecran") widthSize: String,
        @Query("origine") origine: String,
        @Query("origine_force") origine_force: String,
        @Query("frame") frame: String,
        @Query("ParaElnovel") counterSpecial: String,
        @Query("CompteurExtranet") counterExtranet: String,
        @Query("ParaPage") page: String,
        @Query("ParaProfiling") profil: String,
        @Query("ParaCompte") paraAccount: String,
        @Query("ParaRoi") roi: String,
        @Query("ojd_version") ojdVersion: Int,
        @Query("cookie") cookie: Int,
        @Query("deja_cookie") dejaCookie: Int,
        @Query("version") version: Int,
        @Query("id") idCookie: String,
        @Query("id_int") idCookieInt: String,
        @Query("compteur_mois") counterMonth: Int,
        @Query("compteur_jour") counterDay: Int,
        @Query("deja_id") dejaId: Int,
        @Query("vu_diff_jour") vuDiffJour: Int,
        @Query("vu_time_prec") vuTimePrec: String,
        @Query("page_js") urlWebSite: String,
        @Query("timestamp") timestamp: String,
        @Query("SubAccount") subAccount: String
    ): Response<Unit>
}
