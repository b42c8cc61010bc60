package coroutine

import app.dispatch.ClickLambdaLarge
import app.useragent.UserAgentInterceptor
import bv.h0_2
import bv.i0_2
import com.google.gson.j_2
import wi.o_2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MapDataClient(
    baseUrl: String,
    userAgent: String
) {
    val api: MapApi

    init {
        // Gson is built lazily, on first read when the converter is registered.
        val gson = lazy(ClickLambdaLarge(22))
        val builder = o_2(14)
        builder.d(baseUrl)
        val httpBuilder = h0_2()
        val unit = TimeUnit.SECONDS
        // The client's timeout settings below all use 60 seconds.
        httpBuilder.d(60L, unit)
        httpBuilder.c(60L, unit)
        httpBuilder.w = dv.b_2.b("timeout", 60L, unit)
        httpBuilder.e(60L)
        val logging = qv.b_2()
        logging.c = 4
        httpBuilder.a(logging)
        httpBuilder.a(UserAgentInterceptor(userAgent, 0))
        builder.b = i0_2(httpBuilder)
        (builder.d as ArrayList<Any?>).add(kw.a_2(gson.value as j_2))
        api = builder.f().b(MapApi::class.java)
    }

    /**
     * A thrown error is reported and a null response has no content, so callers get null in both
     * cases.
     */
    suspend fun fetchParameters() = try {
        api.getParameters()?.content
    } catch (e: Throwable) {
        sh.b_2.a().c(e)
        null
    }

    suspend fun fetchLegends() = try {
        api.getLegends()?.content
    } catch (e: Throwable) {
        sh.b_2.a().c(e)
        null
    }
}
