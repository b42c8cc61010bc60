/*
 * Turns a JSON answer into an instance of the requested class using one shared Jackson mapper. Any
 * failure, including a null source, surfaces as ParsingException, so callers handle a single
 * exception type.
 */
package com.solsafen.bkdroid.webservices.parser;

import com.solsafen.bkdroid.webservices.ParsingException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;

/**
 * JSON parser over Jackson 1.9 (org.codehaus.jackson). Properties of the JSON that the business
 * object does not declare are ignored.
 */
public class ParserJackson<TBusinessObject> implements Parser<TBusinessObject> {

    /**
     * The mapper is configured once and shared by all instances and threads. A configured
     * ObjectMapper can be used concurrently for reading.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public TBusinessObject parse(Class<TBusinessObject> businessObjectClass, String stringSource) throws ParsingException {
        // Without this check, readValue would fail on null with an exception that is not a
        // ParsingException.
        if (stringSource == null) {
            throw new ParsingException("Nothing to parse.");
        }
        try {
            return MAPPER.readValue(stringSource, businessObjectClass);
        } catch (IOException e) {
            // Jackson 1.x parse and mapping errors are IOExceptions. The message shows the target
            // class, for example "Unable to parse class com.x.Foo".
            throw new ParsingException("Unable to parse " + businessObjectClass, e);
        }
    }
}
