package com.solsafen.bkdroid.webservices.request;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.Map;

/**
 * The XML based RequestFactory is the default way to create a Request, it uses the XML data located in each Web
 * Service package.<br>
 * Here is what the XML file should contain in order to work properly since it has strict tag names :<br>
 * 
 * <pre>
 * &lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;
 * &lt;resources xmlns:tools=&quot;http://schemas.android.com/tools&quot; tools:ignore=&quot;MissingTranslation&quot;&gt;
 *     &lt;!-- The first string-array is your Request definition --&gt;
 *     &lt;string-array name=&quot;my_method&quot;&gt;
 *         &lt;!-- URL to the service, note that you need to add your base service URL to every service URL call --&gt;
 *         &lt;item&gt;/Home/Details&lt;/item&gt;
 *         &lt;!-- Fully qualified class name of the Query implementation to use --&gt;
 *         &lt;item&gt;com.example.search.GetHomeDetails&lt;/item&gt;
 *         &lt;!-- Fully qualified class name of the WebservicePOJO class to use --&gt;
 *         &lt;item&gt;com.example.search.HomeDetails&lt;/item&gt;
 *         &lt;!-- Fully qualified class name of the JsonErrorResponse implementation to use --&gt;
 *         &lt;item&gt;com.example.search.ErrorResponse&lt;/item&gt;
 *     &lt;/string-array&gt;
 *     &lt;!-- Add &lt;string-array&gt; tags as you need, with a different name for each --&gt;
 * &lt;/resources&gt;
 * </pre>
 */
public class XmlRequestFactory implements RequestFactory
{
    private static final String TAG = "XmlRequestFactory";

    private Context             mContext;
    private String              mBaseUrl;

    public XmlRequestFactory(Context context, String baseUrl)
    {
        // The application context is kept, so the factory does not hold a short-lived context.
        mContext = context.getApplicationContext();
        mBaseUrl = baseUrl;
    }

    @SuppressWarnings({ "rawtypes", "unchecked", "hiding" })
    @Override
    public Request create(String methodName, Map<String, Object> parameters)
    {
        Request request;

        if (mContext == null)
            throw new IllegalStateException("A context must be set before any attempt to create a Request with XmlRequestFactory.");

        if (mBaseUrl == null)
            throw new IllegalStateException("A baseUrl must be set before any attempt to create a Request with XmlRequestFactory.");

        Resources resources = mContext.getResources();

        // Get the string-array resource named after the method name
        // we got 4 objects
        // arrayInfo[0] = the url path to the servlet
        // arrayInfo[1] = the class name to instantiate the request object
        // arrayInfo[2] = the class name to instantiate a WebService POJO object
        // arrayInfo[3] = the class name to instantiate the error response object

        int requestResourceKey = resources.getIdentifier(methodName, "array", mContext.getPackageName());
        // getIdentifier returns 0 when no array is named after methodName. obtainTypedArray then
        // throws Resources.NotFoundException.
        TypedArray arrayInfo = mContext.getResources().obtainTypedArray(requestResourceKey);

        // Item order is fixed: path, request class, response class, error response class, as in
        // the XML shown above.
        String requestPath = arrayInfo.getString(0);
        String requestClassName = arrayInfo.getString(1);
        String responseClassName = arrayInfo.getString(2);

        String errorResponseClassName = arrayInfo.getString(3);

        // Recycled as soon as the four strings are read, before class loading can throw.
        arrayInfo.recycle();

        // we got the info, we can now use them to create a Request object
        String url = String.format("%s%s", mBaseUrl, requestPath);

        // The URL is plain concatenation with no separator added: a base ending in "/api" and the
        // path "/Home/Details" give ".../api/Home/Details".
        try
        {
            Class requestClass;
            Class responsePojoClass;
            Class errorResponsePojoClass;
            // All three classes must be resolvable by name. Any wrong name aborts creation with
            // the RuntimeException below.
            requestClass = Class.forName(requestClassName);
            responsePojoClass = Class.forName(responseClassName);
            errorResponsePojoClass = Class.forName(errorResponseClassName);

            request = new Request.Builder(url, methodName, requestClass, responsePojoClass, errorResponsePojoClass)
                .setParameters(parameters)
                .create();
        }
        catch(ClassNotFoundException cnfe)
        {
            // Unchecked, so a misconfigured array fails loudly in createRequest instead of
            // returning null.
            throw new RuntimeException("Unable to create request (the class name you specified may be wrong).", cnfe);
        }

        return request;
    }
}
