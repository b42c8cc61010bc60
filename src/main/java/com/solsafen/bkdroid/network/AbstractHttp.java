package com.solsafen.bkdroid.network;

import com.solsafen.bkdroid.response.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * Class safe to use to generate new http clients If {@code clazz} is {@code Http.class} then it is used to instanciate the
 * Http instance. If {@code clazz} is {@code HttpUrlConnectionEngine.class} then it is used to instanciate the HttpUrlConnectionEngine
 * instance. Else you get a {@code null} instance
 *
 */
public abstract class AbstractHttp {

	private static final String TAG = "AbstractHttp";

	/**
	 * Class protected constructor to avoid instanciation
	 */
	protected AbstractHttp() {

	}

	/**
	 * Return an Http instance of the selected Http Client
	 * 
	 * @param clazz
	 *            if {@code clazz} is {@code Http.class} then it is used to instanciate the Http instance. If {@code clazz}
	 *            is {@code HttpUrlConnectionEngine.class} then it is used to instanciate the HttpUrlConnectionEngine
	 *            instance. Else you get a {@code null} instance
	 * @return an Http instance of the selected Http Client
	 */
	public static AbstractHttp getInstance(Class<? extends AbstractHttp> clazz) {
		if (clazz != Http.class && clazz != null) {
			if (clazz == HttpUrlConnectionEngine.class) {
				return HttpUrlConnectionEngine.getInstance();
			} else if (clazz == HttpMostSuitable.class) {
				return HttpMostSuitable.getInstance();
			}
			return null;
		}
		return Http.getInstance();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Performs GET request
	 * 
	 * @param url
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public abstract Response performGet(String url, Map<String, String> headers) throws ClientProtocolException, IOException;

	/**
	 * Performs GET request. Response content is not read, just ignored
	 * 
	 * @param url
	 * @param headers
	 */
	public abstract void performFireAndForgetGet(String url, Map<String, String> headers);

	/**
	 * Peforms HEAD request
	 * 
	 * @param url
	 * @param headers
	 * @return HTTPResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public abstract Response performHead(String url, Map<String, String> headers) throws ClientProtocolException, IOException;

	/**
	 * Performs POST request
	 * 
	 * @param url
	 * @param params
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public abstract Response performPost(String url, List<NameValuePair> params, Map<String, String> headers)
			throws ClientProtocolException, IOException;

	/**
	 * Performs POST request
	 * 
	 * @param url
	 * @param body
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */

	public abstract Response performPost(String url, String body, Map<String, String> headers) throws ClientProtocolException,
			IOException;

	/**
	 * Performs PUT request
	 * 
	 * @param url
	 * @param body
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public abstract Response performPut(String url, String body, Map<String, String> headers) throws ClientProtocolException,
			IOException;

	/**
	 * Performs DELETE request
	 * 
	 * @param url
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public abstract Response performDelete(String url, Map<String, String> headers) throws ClientProtocolException, IOException;

}
