package com.solsafen.bkdroid.network;

import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * Singleton engine built on HttpURLConnection. The private constructor and the holder class keep
 * it to one instance.
 */
public class HttpUrlConnectionEngine extends AbstractHttp {
	private HttpUrlConnectionEngine() {
	}

	/**
	 * The holder class is loaded only on the first getInstance call, so the instance is created
	 * lazily, and JVM class initialization makes that creation thread safe.
	 */
	private static class HttpUrlConnectionEngineHolder {
		static final HttpUrlConnectionEngine INSTANCE = new HttpUrlConnectionEngine();
	}

	public static HttpUrlConnectionEngine getInstance() {
		return HttpUrlConnectionEngineHolder.INSTANCE;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloning always throws, so the singleton cannot be duplicated through clone().
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Creates a new thread to perform a GET call to a given url and doesn't care about the response.
	 * @param url The url to use for the GET call.
	 * @param headersParams The headers to apply to the GET call.
	 */
	@Override
	public void performFireAndForgetGet(final String url, final Map<String, String> headersParams) {
		// Each call starts a new thread. Checked exceptions are swallowed and the response is
		// dropped, so the caller never learns the outcome.
		new Thread(new Runnable() {
			public void run() {
				try {
					performGet(url, headersParams);
				} catch (ClientProtocolException e) {
					// We don't care.
				} catch (IOException e) {
					// We don't care.
				}
			}
		}).start();
	}
	
	/**
	 * Performs a GET call on a given url and handle the returned response.
	 * 
	 * @param uri
	 *            The url to use for the GET call.
	 * @param headersParams
	 *            The headers to apply to the GET call.
	 * @return The response of the GET call.
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performGet(final String uri, final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		return performRequest(uri, headersParams, "GET");
	}

	@Override
	public Response performHead(final String uri, final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		return performRequest(uri, headersParams, "HEAD");
	}
	
	/**
	 * Performs a POST call on a given url and handle the returned response.
	 * 
	 * @param uri
	 *            The url to use for the POST call.
	 * @param nameValuePairs
	 *            The parameters to pass to the POST call.
	 * @param headersParams
	 *            The headers to apply to the POST call.
	 * @return The response of the POST call.
	 * @throws ClientProtocolException
	 * @throws IOException
	 */	
	@Override
	public Response performPost(final String uri, final List<NameValuePair> nameValuePairs, final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		// Builds "name=value" pairs, the value URL encoded as UTF-8, joined by "&". For example, [(a,1),(b,2)]
		// gives "a=1&b=2". A null or empty list gives "", and an empty body is still posted.
		StringBuilder postData = new StringBuilder();
        if(nameValuePairs != null) {
            for (int i = 0; i < nameValuePairs.size(); i++) {
                postData.append(nameValuePairs.get(i).getName());
                postData.append("=");
                postData.append(URLEncoder.encode(nameValuePairs.get(i).getValue(), "UTF-8"));

                // The separator is skipped after the last pair, so there is no trailing "&".
                if (i != nameValuePairs.size() - 1) {
                    postData.append("&");
                }
            }
        }

        return performPost(uri, postData.toString(), headersParams);
	}

	@Override
	public Response performPost(final String uri, final String postData, final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		return performRequestWithBody(uri, postData, headersParams, "POST");
	}

	/** Sends postData as the body of a POST or PUT. */
	private Response performRequestWithBody(final String uri, final String postData, final Map<String, String> headersParams,
			String method) throws IOException {
		URL url = new URL(uri);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        // Headers must be added before the connection is opened by getOutputStream. A null header
        // map throws NullPointerException.
        setHeaders(connection, headersParams);

        try {
            // With output enabled and no method set, HttpURLConnection sends the request as POST.
            connection.setDoOutput(true);
            OutputStream out = new BufferedOutputStream(connection.getOutputStream());

            // The body is encoded with the platform default charset. It must be written and closed
            // before the input stream is read.
            out.write(postData.getBytes());
            out.close();

            // HttpURLConnection throws IOException here for 4xx and 5xx statuses, so those reach
            // the caller as exceptions rather than as a Response.
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            Response response = buildResponse(inputStream, uri, connection);
            return response;
        } finally {
            // The connection is released even when writing or reading fails.
            connection.disconnect();
        }
	}

	@Override
	public Response performPut(final String uri, final String putData,
			final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		return performRequestWithBody(uri, putData, headersParams, "PUT");
	}
	
	/**
	 * Performs a DELETE call on a given url and handle the returned response.
	 * 
	 * @param uri
	 *            The url to use for the DELETE call.
	 * @param headersParams
	 *            The headers to apply to the DELETE call.
	 * @return The result of the DELETE call.
	 * @throws ClientProtocolException
	 * @throws IOException
	 */	
	@Override
	public Response performDelete(final String uri, final Map<String, String> headersParams)
			throws ClientProtocolException, IOException {
		return performRequest(uri, headersParams, "DELETE");
	}

    private Response performRequest(String uri, Map<String, String> headersParams, String method) throws MalformedURLException, IOException {
        URL url = new URL(uri);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The method must be set before getInputStream connects.
        connection.setRequestMethod(method);
        setHeaders(connection, headersParams);

        InputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(connection.getInputStream());
            Response response = buildResponse(inputStream, uri, connection);
            return response;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
        }
    }

    private Response buildResponse(InputStream inputStream, String url, HttpURLConnection connection) throws IllegalStateException, IOException{
        // The whole body is read into memory first. The headers, status code and phrase are read
        // from the same connection afterwards.
        byte[] bytesResponse = StreamUtils.getBytesFromInputStream(inputStream);
        return new Response(
                url,
                connection.getHeaderFields(),
                connection.getResponseCode(),
                connection.getResponseMessage(),
                bytesResponse);
    }

    /**
     * headersParams must not be null. addRequestProperty adds to any values already set for the
     * same key rather than replacing them.
     */
    private void setHeaders(URLConnection connection, Map<String, String> headersParams) {
        Set<Map.Entry<String, String>> setHeaders = headersParams.entrySet();
        for (Map.Entry<String, String> HeaderEntry : setHeaders) {
            connection.addRequestProperty(HeaderEntry.getKey(), HeaderEntry.getValue());
        }
    }
}
