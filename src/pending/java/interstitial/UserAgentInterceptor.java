package interstitial;

import http.Chain;
import http.Headers;
import http.Interceptor;
import http.Protocol;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBodies;
import http.ResponseBody;
import httpchain.ColumnSpec;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
    public final Response intercept(Chain userAgentHeaderValue) {
        String userAgentHeaderValueString = this.userAgent;
        try {
            RequestBuilder newMessageFactory = ((Request) ((ColumnSpec) userAgentHeaderValue).request).newBuilder();
            newMessageFactory.header("User-Agent", userAgentHeaderValueString);
            Request value = newMessageFactory.build();
            return ((ColumnSpec) userAgentHeaderValue).proceed(value);
        } catch (Exception exception) {
            // on failure, report the request and answer with a synthetic 999 response
            Request create = (Request) ((ColumnSpec) userAgentHeaderValue).request;
            // Logs the request headers, then host plus path, then the exception.
            FirebaseCrashlytics.getInstance().log(create.headers.toString());
            FirebaseCrashlytics.getInstance().log(create.url.host + create.url.path());
            FirebaseCrashlytics.getInstance().recordException(exception);
            ArrayList arrayList = new ArrayList(20);
            String message = exception.getMessage();
            ResponseBody create2 = ResponseBodies.create("{" + exception + "}");
            // Any Exception from the chain ends here. The caller gets code 999, no headers, the
            // message or "" as the reason, and a body such as {java.io.IOException: timeout}.
            return new Response(create, Protocol.HTTP_2, message != null ? message : "", 999, null, new Headers((String[]) arrayList.toArray(new String[0])), create2, null, null, null, 0L, 0L, null);
        }
    }
}
