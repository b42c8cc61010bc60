package interstitial;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sets the User-Agent header on every outgoing request to the value given at construction.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;


    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Chain userAgentHeaderValue) throws IOException {
        String userAgentHeaderValueString = this.userAgent;
        try {
            Request.Builder newMessageFactory = userAgentHeaderValue.request().newBuilder();
            newMessageFactory.header("User-Agent", userAgentHeaderValueString);
            Request value = newMessageFactory.build();
            return userAgentHeaderValue.proceed(value);
        } catch (Exception exception) {
            // on failure, report the request; a runtime error is answered with a synthetic 999 response
            Request create = userAgentHeaderValue.request();
            // Logs the request headers, then host plus path, then the exception.
            FirebaseCrashlytics.getInstance().log(create.headers().toString());
            FirebaseCrashlytics.getInstance().log(create.url().host() + create.url().encodedPath());
            FirebaseCrashlytics.getInstance().recordException(exception);
            // A network failure (timeout, cancellation, unreachable host) goes on to the caller.
            if (exception instanceof IOException) throw (IOException) exception;
            ArrayList arrayList = new ArrayList(20);
            String message = exception.getMessage();
            ResponseBody create2 = ResponseBody.create("{" + exception + "}", null);
            // Any other Exception from the chain ends here. The caller gets code 999, no headers, the
            // message or "" as the reason, and a body such as {java.lang.IllegalStateException: ...}.
            return new Response(create, Protocol.HTTP_2, message != null ? message : "", 999, null, Headers.of((String[]) arrayList.toArray(new String[0])), create2, null, null, null, 0L, 0L, null);
        }
    }
}
