/* Stand-in for the BlueStack (MNG) ad engine's HTTP answer: the status, the body and the value of the one header the
 * caller asked for (Expires for the configuration, the resync interval for the analytics). */
package com.soltebex.util;

public final class HttpResponse {
    public final int statusCode;
    public final String body;
    public final String headerValue;

    public HttpResponse(int statusCode, String body, String headerValue) {
        this.statusCode = statusCode;
        this.body = body;
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        return "HttpResponse{statusCode=" + statusCode + ", headerValue=" + headerValue + ", body=" + body + "}";
    }
}
