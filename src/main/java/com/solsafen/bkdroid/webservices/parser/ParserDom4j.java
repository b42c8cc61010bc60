package com.solsafen.bkdroid.webservices.parser;

import android.util.Log;

import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.initializer.Initializer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.StringReader;

/**
 * An implementation of {@link InitializableParser} with a dom4j parser.
 * <p>
 * The DOM Document goes with the business object to the {@link Initializer} for initialize the business object.
 * 
 * @param <TBusinessObject>
 *            type of the business Object that will be parsed (e.g: a Station)
 */
public class ParserDom4j<TBusinessObject> implements InitializableParser<TBusinessObject> {

    private final static String TAG = "ParserDom4j";

    /**
     * The Initializer that is passed to the InitializableParser
     */
    private Initializer<TBusinessObject, Document> mInitializer;

    /**
     * Default constructor : the initializer for the ParserDom4j must be set using
     * {@link #setInitializer(Class)} before parse()
     */
    public ParserDom4j() {
    }

    /**
     * Constructor that delegate the initialisation of businessObject to initializer
     */
    public ParserDom4j(final Initializer<TBusinessObject, Document> initializer) {
        this.mInitializer = initializer;
    }

    /**
     * The business class needs an accessible no-arg constructor. Reflection failures are rethrown
     * unchecked, so only XML errors surface as ParsingException. An initializer must be set first,
     * or this throws NullPointerException.
     */
    @Override
    public TBusinessObject parse(final Class<TBusinessObject> businessObjectClass, final String stringSource)
            throws ParsingException {

        TBusinessObject businessObject;
        try {
            final Document document = parse(stringSource);
            // Initialization of the business object with the factory
            businessObject = businessObjectClass.newInstance();
            mInitializer.initBusinessObject(businessObject, document);
        } catch (final IllegalAccessException e) {
            Log.w(TAG, e);
            throw new RuntimeException(e);
        } catch (final InstantiationException e) {
            Log.w(TAG, e);
            throw new RuntimeException(e);
        }
        return businessObject;
    }

    public Document parse(final String source) throws ParsingException {
        // Leading whitespace before an XML declaration makes the document invalid, so it is
        // trimmed. A null source throws NullPointerException here.
        final String fixedSource = source.trim();

        try {
            final SAXReader reader = new SAXReader();
            // Never resolve external entities
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            final Document document = reader.read(new StringReader(fixedSource));
            // Merges adjacent text nodes, so each element's text is read as one node by
            // initializers.
            document.normalize();
            return document;
        } catch (final DocumentException e) {
            throw new ParsingException(e);
        }
    }

    @Override
    public void setInitializer(final Class<?> initializerClassName) {
        try {
            this.mInitializer = (Initializer<TBusinessObject, Document>) initializerClassName.newInstance();
        } catch (final InstantiationException e) {
            Log.e(TAG, String.format(
                    "Unable to create instance of %s (the constructor threw an Exception: not enough memory)",
                    initializerClassName), e);
            throw new RuntimeException("Unable to create instance of " + initializerClassName, e);
        } catch (final IllegalAccessException e) {
            Log.e(TAG,
                    String.format("Unable to create instance of %s (default constructor not accessible)",
                            initializerClassName), e);
            throw new RuntimeException("Unable to create instance of " + initializerClassName, e);
        }
    }

}
