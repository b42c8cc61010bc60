package com.solsafen.bkdroid.network;

import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * Http Client to use to perform HTTP requests, mostly ApacheHttpClient, managing gzip compression
 *
 */

public class Http extends AbstractHttp {

	/**
	 * Log TAG
	 */
	private static final String TAG = "Http";

	/**
	 * Client used to perform requests
	 */
	private HttpClient mHttpClient;
	/**
	 * RedirectHandler used to handle redirection
	 */
	private AbstractRedirectHandler mRedirectHandler;
	/**
	 * Charset
	 */
	private String mEncoding = "ISO-8859-1";

	/**
	 * Static variable set by {@link #setAllowUntrustSSLCertificate(boolean)}; the https socket factory checks the
	 * certificate and host name either way
	 */
	private static boolean sAllowUntrustSSLCertificate;

	/**
	 * Configurable wanted socket timeout for connections
	 */
	private static int sSocketTimeOut = 60000;

	/**
	 * Configurable connection timeout for connections
	 */
	private static int sConnectionTimeOut = 60000;

	/**
	 * Configurable max number of connections for the client
	 */
	private static int sMaxConnections = -1;

	/**
	 * Configurable max number of connections(of any type) by route, for the client route
	 */
	private static int sMaxConnectionByRoute = -1;

	/**
	 * Configurable keep-alive time for connections
	 */
	private static long sKeepAliveDuration = -1;

	/**
	 * Singleton instance once it has been built, null before
	 */
	private static volatile Http sCreated;

	/**
	 * Creates Http Client and initialize default connection parameters Set content-encoding to {@code ISO-8859-1}
	 */
	private Http() {
		mHttpClient = createHttpClient();
		sCreated = this;
	}

	/**
	 * Builds the https socket factory matching {@link #sAllowUntrustSSLCertificate}
	 * 
	 * @return SSLSocketFactory
	 */
	private static SSLSocketFactory createSslSocketFactory() {
		if (sAllowUntrustSSLCertificate) {
			try {
				final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);
				final SSLSocketFactory factory = new SSLSocketFactory((KeyStore) null);
				factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
				return factory;
			} catch (Exception ce) {
				// falls back to the default socket factory below
			}
		}
		return SSLSocketFactory.getSocketFactory();
	}

	/**
	 * Singleton instance
	 * 
	 * @return Http
	 */
	public static Http getInstance() {
		return HttpHolder.INSTANCE;
	}

	/**
	 * @throws CloneNotSupportedException
	 *             to achieve singleton
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Creates a thread-safe http client, which behaviour is customized with {@link Http}'s parameters.
	 * 
	 * @return ThreadSafeClient based on httpclient
	 */
	private HttpClient createHttpClient() {
		final HttpParams params = new BasicHttpParams();
		setDefaultHttpParams(params);

		SchemeRegistry schemeRegistry = null;
		SSLSocketFactory untrustSslSocketFactory = null;
		try {
			final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			untrustSslSocketFactory = new SSLSocketFactory((KeyStore) null);
			untrustSslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		} catch (Exception ce) {
			// falls back to the default socket factory below
		}

		final SSLSocketFactory finalSslSocketFactory;
		if (sAllowUntrustSSLCertificate && untrustSslSocketFactory != null) {
			finalSslSocketFactory = untrustSslSocketFactory;
		} else {
			finalSslSocketFactory = SSLSocketFactory.getSocketFactory();
		}

		schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("https", finalSslSocketFactory, 443));
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		final ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        final DefaultHttpClient apiClient = new DefaultHttpClient(manager, params);

		apiClient.setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
			@Override
			public boolean retryRequest(final IOException exception, final int executionCount, final HttpContext context) {
				return executionCount <= 1;
			}
		});
		if (sKeepAliveDuration != -1) {
			apiClient.setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {

				@Override
				public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
					return sKeepAliveDuration;
				}
			});
		}
		addTransparentGzipCompression(apiClient);
		return apiClient;
	}

	/**
	 * Set default connection/socket parameters for wanted http client
	 * 
	 * @param params
	 *            client's parameters to configure
	 */
	private void setDefaultHttpParams(HttpParams params) {

		HttpConnectionParams.setSoTimeout(params, sSocketTimeOut);
		HttpConnectionParams.setConnectionTimeout(params, sConnectionTimeOut);
		
		HttpProtocolParams.setContentCharset(params, mEncoding);
		HttpProtocolParams.setHttpElementCharset(params, mEncoding);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		if (sMaxConnections != -1) {
			ConnManagerParams.setMaxTotalConnections(params, sMaxConnections);
		}
		if (sMaxConnectionByRoute != -1) {
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(sMaxConnectionByRoute));
		}

	}

	/**
	 * This function adds automatic gzip decompression to the http library.
	 * 
	 * @param httpClient
	 *            to configure
	 */
	private void addTransparentGzipCompression(DefaultHttpClient httpClient) {

		// add a request interceptor
		httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
			@Override
			public void process(final HttpRequest request, final HttpContext context) throws HttpException, IOException {
				if (!request.containsHeader("Accept-Encoding")) {
					request.addHeader("Accept-Encoding", "gzip");
				}
			}
		});

		// add a response interceptor
		httpClient.addResponseInterceptor(new HttpResponseInterceptor() {
			@Override
			public void process(final HttpResponse response, final HttpContext context) throws HttpException, IOException {

				final HttpEntity entity = response.getEntity();
				if (entity != null) {
					final Header ceheader = entity.getContentEncoding();
					if (ceheader != null) {
						final HeaderElement[] codecs = ceheader.getElements();
						for (int i = 0; i < codecs.length; i++) {
							if (codecs[i].getName().equalsIgnoreCase("gzip")) {
								response.setEntity(new GzipDecompressingEntity(entity));
								return;
							}
						}
					}
				}
			}
		});
	}

	/**
	 * @return mHttpClient
	 */
	public HttpClient getHttpClient() {
		return mHttpClient;
	}

	/**
	 * set {@link Credentials} to use to authenticate client passed in parameters.
	 * 
	 * @param scope
	 * @param credentials
	 */
	public void setCredentials(AuthScope scope, Credentials credentials) {
		((AbstractHttpClient) mHttpClient).getCredentialsProvider().setCredentials(scope, credentials);
	}

	/**
	 * Perform GET request. Response content is not read, just ignored
	 * 
	 * @param url
	 */
	public void performFireAndForgetGet(final String url) {
		performFireAndForgetGet(url, null);
	}

	/**
	 * Runs performGet(final String, final Map<String, String>) in a new thread. It can throw Network Exception if unable to
	 * connection to host, but exception is not propagated Use only when any signal can be send after action is finished.
	 */
	@Override
	public void performFireAndForgetGet(final String url, final Map<String, String> headers) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					performGet(url, headers);
				} catch (ClientProtocolException e) {
					// ignored
				} catch (IOException e) {
					// ignored
				}

			}
		}).start();
	}

	/**
	 * Performs a get request to retrieve resource at {@code url}
	 * 
	 * @param url
	 * @param headers
	 * @return {@link Response}
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performGet(final String url, final Map<String, String> headers) throws ClientProtocolException, IOException {
		final HttpGet get = new HttpGet(url);
		setHeadersInRequest(get, headers);
		final HttpResponse response = mHttpClient.execute(get);

		return buildResponse(response, url);
	}

	/**
	 * Performs a {@code head} request. given the resources at {@code url}
	 * 
	 * @param url
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performHead(final String url, final Map<String, String> headers) throws ClientProtocolException, IOException {
		final HttpHead head = new HttpHead(url);
		setHeadersInRequest(head, headers);
		final HttpResponse response = mHttpClient.execute(head);

		return buildResponse(response, url);
	}

	/**
	 * Performs a {@code post} request to the given http endPoint, posting given {@code params}
	 * 
	 * @param url
	 * @param params
	 * @param headers
	 * @return httpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performPost(final String url, final List<NameValuePair> params, final Map<String, String> headers)
			throws ClientProtocolException, IOException {
		final HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, mEncoding));
		setHeadersInRequest(post, headers);
		HttpProtocolParams.setUseExpectContinue(mHttpClient.getParams(), false);
		final HttpResponse response = mHttpClient.execute(post);

		return buildResponse(response, url);
	}

	/**
	 * Performs a post request to the given http endPoint, posting given {@code body}
	 * 
	 * @param url
	 * @param body
	 * @param headers
	 * @return HttpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performPost(final String url, final String body, final Map<String, String> headers)
			throws ClientProtocolException, IOException {
		final HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(body, mEncoding));
		setHeadersInRequest(post, headers);

		HttpProtocolParams.setUseExpectContinue(mHttpClient.getParams(), false);
		final HttpResponse response = mHttpClient.execute(post);

		return buildResponse(response, url);
	}

	/**
	 * Performs {@code put} request. Set request header to specified headers
	 * 
	 * @param url
	 * @param body
	 * @param headers
	 * @return HttpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performPut(final String url, final String body, final Map<String, String> headers) throws ClientProtocolException,
			IOException {
		final HttpPut put = new HttpPut(url);
		put.setEntity(new StringEntity(body, mEncoding));
		setHeadersInRequest(put, headers);

		final HttpResponse response = mHttpClient.execute(put);

		return buildResponse(response, url);
	}

	/**
	 * Perform {@code delete} request Set request header to headers specified in headers
	 * 
	 * @param url
	 * @param headers
	 * @return HttpResponse
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@Override
	public Response performDelete(final String url, final Map<String, String> headers) throws ClientProtocolException, IOException {
		final HttpDelete delete = new HttpDelete(url);
		setHeadersInRequest(delete, headers);
		final HttpResponse response = mHttpClient.execute(delete);

		return buildResponse(response, url);
	}

	/**
	 * Sets new headers to given request. Default charset is added by default, with key "charset"
	 * 
	 * @param request
	 * @param headers
	 */
	private void setHeadersInRequest(final HttpUriRequest request, final Map<String, String> headers) {
		request.setHeader("charset", mEncoding);
		if (headers != null) {
			final Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();
			Entry<String, String> element = null;

			while (iterator.hasNext()) {
				element = iterator.next();
				request.setHeader(element.getKey(), element.getValue());
			}
		}
	}

	/**
	 * Extract content from {@code httpResponse} to return an {@link Response}
	 * 
	 * @param httpResponse
	 * @param url
	 *            the url associated with this response.
	 * @return {@link Response} representing {@code httpResponse}
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	private Response buildResponse(final HttpResponse httpResponse, final String url) throws IllegalStateException, IOException {
		byte[] content;
		if (httpResponse.getEntity() != null) {
			content = StreamUtils.getBytesFromInputStream(httpResponse.getEntity().getContent());
		} else {
			content = null;
		}
		final Header[] headers = httpResponse.getAllHeaders();
		final Map<String, List<String>> mapHeaders = new HashMap<String, List<String>>();
		if (headers != null) {
			for (int headerNumber = 0; headerNumber < headers.length; headerNumber++) {
				final Header header = headers[headerNumber];
				final String[] headerValues = header.getValue().split("\n");

				List<String> values = mapHeaders.get(header.getName());
				if (values == null) {
					values = new ArrayList<String>();
					mapHeaders.put(header.getName(), values);
				}

				for (int valueNumber = 0; valueNumber < headerValues.length; valueNumber++) {
					values.add(headerValues[valueNumber]);
				}

			}
		}
		return new Response(url, mapHeaders, httpResponse.getStatusLine().getStatusCode(), httpResponse.getStatusLine()
				.getReasonPhrase(), content);
	}

	/**
	 * Sets the maximum number of connections that the http client can open.
	 * 
	 * @param maxConnTotal
	 */
	public static void setMaximumConnectionsTotal(final int maxConnTotal) {
		sMaxConnections = maxConnTotal;
		if (sCreated != null) {
			ConnManagerParams.setMaxTotalConnections(sCreated.mHttpClient.getParams(), maxConnTotal);
		}
	}

	/**
	 * Sets the maximum number of connections that the http client can open to the same host.
	 * 
	 * @param maxConnPerHost
	 */
	public static void setMaximumConnectionsByRoute(final int maxConnPerHost) {
		sMaxConnectionByRoute = maxConnPerHost;
		if (sCreated != null) {
			ConnManagerParams.setMaxConnectionsPerRoute(sCreated.mHttpClient.getParams(), new ConnPerRouteBean(maxConnPerHost));
		}
	}

	/**
	 * Sets current encoding used to perform http requests
	 * 
	 * @param encoding
	 */
	public void setEncoding(final String encoding) {
		mEncoding = encoding;
		if (mHttpClient != null) {
			HttpProtocolParams.setHttpElementCharset(mHttpClient.getParams(), mEncoding);
			HttpProtocolParams.setContentCharset(mHttpClient.getParams(), mEncoding);
		}
	}

	/**
	 * @return current encoding used to perform requests
	 */
	public String getEncoding() {
		return mEncoding;
	}

	/**
	 * {@link #sAllowUntrustSSLCertificate}
	 * 
	 * @return {@link #sAllowUntrustSSLCertificate}
	 */
	public static boolean isAllowUntrustSSLCertificate() {
		return sAllowUntrustSSLCertificate;
	}

	/**
	 * Set to true to use SSL with its own socket factory; certificate and host name are still checked
	 * 
	 * @param allowUntrustSSLSelfSignedCertificate
	 */
	public static void setAllowUntrustSSLCertificate(boolean allowUntrustSSLSelfSignedCertificate) {
		Http.sAllowUntrustSSLCertificate = allowUntrustSSLSelfSignedCertificate;
		if (sCreated != null) {
			sCreated.mHttpClient.getConnectionManager().getSchemeRegistry()
					.register(new Scheme("https", createSslSocketFactory(), 443));
		}
	}

	/**
	 * @return {@link #mRedirectHandler}
	 */
	public AbstractRedirectHandler getRedirectHandler() {
		return mRedirectHandler;
	}

	/**
	 * Custom redirect Handler to use to perform redirections
	 * 
	 * @param redirectHandler
	 *            {@link AbstractRedirectHandler}
	 */
	public void setRedirectHandler(AbstractRedirectHandler redirectHandler) {
		if (mHttpClient != null) {
			this.mRedirectHandler = redirectHandler;
			((DefaultHttpClient) mHttpClient).setRedirectHandler(redirectHandler);
		}
	}

	/**
	 * Set new value for SocketTimeOut parameters in httpclient, expressed in milliseconds.
	 * 
	 * @param socketTimeOut
	 *            new socket-timeout value
	 */
	public static void setSocketTimeout(int socketTimeOut) {
		sSocketTimeOut = socketTimeOut;
		if (sCreated != null) {
			HttpConnectionParams.setSoTimeout(sCreated.mHttpClient.getParams(), socketTimeOut);
		}
	}

	/**
	 * Set new value for ConnectionTimeOut parameters in httpclient, expressed in milliseconds.
	 * 
	 * @param connectionTimeOut
	 *            new connection-timeout value, which is a timeout until the connection is established
	 */
	public static void setConnectionTimeout(int connectionTimeOut) {
		sConnectionTimeOut = connectionTimeOut;
		if (sCreated != null) {
			HttpConnectionParams.setConnectionTimeout(sCreated.mHttpClient.getParams(), connectionTimeOut);
		}
	}

	/**
	 * Set new value for KeepAliveDuration connection parameter, expressed in milliseconds.
	 * 
	 * @param keepAliveDuration
	 *            new keep-alive duration
	 */
	public static void setKeepAliveDuration(long keepAliveDuration) {
		Http.sKeepAliveDuration = keepAliveDuration;
	}

	/**
	 * Wrapper for HttpEntity, used to easily decompress response we get
	 * 
	 * 
	 */
	private static class GzipDecompressingEntity extends HttpEntityWrapper {

		/**
		 * {@inheritDoc} Constructor
		 */
		public GzipDecompressingEntity(final HttpEntity entity) {
			super(entity);
		}

		@Override
		public InputStream getContent() throws IOException, IllegalStateException {
			// The wrapped entity's getContent() decides about repeatability
			final InputStream wrappedin = wrappedEntity.getContent();
			return new GZIPInputStream(wrappedin);
		}

		@Override
		public long getContentLength() {
			// length of ungzipped content is not known
			return -1;
		}
	}

	/**
	 * Singleton holder, to allow singleton internal overriding
	 * 
	 * 
	 */
	private static class HttpHolder {
		static final Http INSTANCE = new Http();
	}
}
