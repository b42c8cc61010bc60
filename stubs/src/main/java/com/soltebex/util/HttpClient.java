/* Stand-in for the BlueStack (MNG) ad engine's HTTP client, which talks to the ad engine's configuration and
 * analytics servers. Those servers can't be had: every call fails with an IOException, as an unreachable server does,
 * so the callers take their failure paths (no configuration, the tracking requests stay stored). */
package com.soltebex.util;

import java.io.IOException;
import java.util.Map;

public final class HttpClient {
    private HttpClient() {}

    public static HttpResponse get(String url, Map<String, String> headers) throws IOException {
        throw new IOException("BlueStack server not available: " + url);
    }

    /** Posts body; the answer's headerValue is the value of the header named headerName. */
    public static HttpResponse post(String url, Map<String, String> headers, String body, String headerName) throws IOException {
        throw new IOException("BlueStack server not available: " + url);
    }
}
