/*
 * Builds a web service proxy whose responses are parsed as XML with dom4j. Each proxy gets its own
 * HTTP GET caller and a ParserDom4j wrapping the given initializer, which fills a fresh instance
 * of the business class from the parsed Document.
 */
package com.solsafen.bkdroid.webservices.proxy;

import com.solsafen.bkdroid.core.BaseApplication;
import com.solsafen.bkdroid.webservices.caller.BaseHttpGetWebServiceCaller;
import com.solsafen.bkdroid.webservices.initializer.Initializer;
import com.solsafen.bkdroid.webservices.parser.ParserDom4j;

import org.dom4j.Document;

public class SimpleDom4jWebServiceProxy<TBusinessObject, TInitializer extends Initializer<TBusinessObject, Document>>
        extends WebServiceProxy<TBusinessObject> {

    private static final String TAG = SimpleDom4jWebServiceProxy.class.getSimpleName();

    public SimpleDom4jWebServiceProxy(BaseApplication application, Class<TBusinessObject> business, TInitializer initializer) {
        this(application, "com.solsafen.bkdroid.core.BaseApplication.configCacheDefaultKey", business, initializer);
    }

    public SimpleDom4jWebServiceProxy(BaseApplication application, String configCacheKey, Class<TBusinessObject> business, TInitializer initializer) {
        // The business class needs an accessible no-argument constructor, because the parser
        // creates each result with newInstance.
        super(application, configCacheKey, new BaseHttpGetWebServiceCaller(), new ParserDom4j<TBusinessObject>(initializer), business);
    }
}
