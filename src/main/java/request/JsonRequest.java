package request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zenvitix.marine.core.requests.JacksonJsonRequest;

import java.util.Map;

import network.ResponseCallback;

/**
 * Jackson-parsed Volley request of the web-service calls: a GET without parameters, or a POST
 * whose form parameters are given. The parsed object goes to the ResponseCallback.
 */
public class JsonRequest<T> extends JacksonJsonRequest<T> {

    public JsonRequest(String url, Response.ErrorListener errorListener, ResponseCallback listener, TypeReference<T> typeReference) {
        super(Request.Method.GET, url, errorListener, listener::onResponse, typeReference);
    }

    public JsonRequest(String url, Map<String, String> postParameters, Response.ErrorListener errorListener, ResponseCallback listener, TypeReference<T> typeReference) {
        super(Request.Method.POST, url, postParameters, errorListener, listener::onResponse, typeReference);
    }
}
