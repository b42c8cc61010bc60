/*
 * Loads a table of request templates from a JSON asset and turns them into Request objects on
 * demand. The constructor reads the whole asset once and parses it with the shared Jackson parser
 * into a map from method name to Request.Builder. Later, create looks up the builder by name,
 * fills in the base URL, method name and parameters, and builds the Request. If the asset can't be
 * read or parsed, the constructor throws a RuntimeException, so no factory is returned.
 */
package com.solsafen.bkdroid.webservices.request;

import android.content.Context;
import android.content.res.AssetManager;

import com.solsafen.bkdroid.util.StreamUtils;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.parser.ParserJackson;
import com.solsafen.bkdroid.webservices.parser.Parsers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class JacksonRequestFactory implements RequestFactory {

   private static final String TAG = JacksonRequestFactory.class.getSimpleName();

   private static final String DEFAULT_REQUEST_FILENAME = "requests.json";

   private Context mContext;
   private String mBaseUrl;
   private String mRequestFileName;
   private HashMap<String, Request.Builder> mRequestBuilderMap;
   private ParserJackson<RequestsWrapper> mParser;

   public JacksonRequestFactory(Context context, String baseUrl, String fileName) {
      // Holds the application context rather than the given one, so the factory does not keep a
      // shorter-lived context alive.
      mContext = context.getApplicationContext();
      mBaseUrl = baseUrl;
      mParser = (ParserJackson<RequestsWrapper>) Parsers.getSharedParser(ParserJackson.class);
      // A null file name falls back to the asset "requests.json".
      mRequestFileName = (fileName != null) ? fileName : DEFAULT_REQUEST_FILENAME;

      try {
         String jsonConstants =
                  StreamUtils.inputStreamToString(mContext.getAssets().open(mRequestFileName, AssetManager.ACCESS_BUFFER));
         // The JSON's top-level "requests" object becomes the name-to-builder map through
         // RequestsWrapper's setter.
         mRequestBuilderMap = mParser.parse(RequestsWrapper.class, jsonConstants).getRequestBuilders();
      } catch (ParsingException e) {
         throw new RuntimeException("Unable to parse requests", e);
      } catch (IOException e) {
         throw new RuntimeException("Unable to parse requests", e);
      }
   }

   @Override
   public Request create(String methodName, Map<String, Object> paramsMap) {
      // The key is the name used in the JSON "requests" object, and the builder found here is
      // shared. Every change below stays on it for later calls with the same name.
      Request.Builder requestBuilder = mRequestBuilderMap.get(methodName);

      // Override all the mandatory fields
      if (requestBuilder.getBaseUrl() == null) {
         // A baseUrl given in the JSON wins, and the factory URL only fills a missing one. Once
         // set, it stays on the shared builder.
         requestBuilder.setBaseUrl(mBaseUrl);
      }
      requestBuilder.setMethodName(methodName);
      requestBuilder.setParameters(paramsMap);

      // Create the request
      Request request = requestBuilder.create();
      return request;
   }

   /**
    * Jackson target for the asset's root object; only its "requests" property is mapped.
    */
   public static class RequestsWrapper {

      private HashMap<String, Request.Builder> mRequestBuilderMap;

      @JsonProperty("requests")
      public void setRequestBuilders(HashMap<String, Request.Builder> requestBuilders) {
         mRequestBuilderMap = requestBuilders;
      }

      public HashMap<String, Request.Builder> getRequestBuilders() {
         return mRequestBuilderMap;
      }
   }
}
