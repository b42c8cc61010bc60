package com.zenvitix.marine.core.helpers;

import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers of the app. The codehaus (Jackson 1.9) mapper serializes the cached contents and
 * parses what is read with an org.codehaus TypeReference (models annotated with
 * org.codehaus.jackson); {@link #OBJECT_MAPPER}, a Jackson 2 mapper, parses what is read with a
 * com.fasterxml TypeReference (models annotated with com.fasterxml.jackson). Both ignore unknown
 * JSON properties.
 */
public final class ParserJacksonHelper {

    private static final String TAG = "ParserJacksonHelper";

    /** Jackson 2 mapper, for the models annotated with com.fasterxml.jackson. */
    public static final com.fasterxml.jackson.databind.ObjectMapper OBJECT_MAPPER =
            new com.fasterxml.jackson.databind.ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Jackson 1.9 mapper, for the models annotated with org.codehaus.jackson. */
    private static final ObjectMapper CODEHAUS_MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);

    private ParserJacksonHelper() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /** The object as UTF-8 JSON bytes, or null when it cannot be serialized. */
    public static <T> byte[] serializeObject(T object) {
        try {
            return CODEHAUS_MAPPER.writeValueAsBytes(object);
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /** Parses JSON text with Jackson 1.9; null when the text is null or not valid for the type. */
    public static <T> T parse(org.codehaus.jackson.type.TypeReference<T> typeReference, String json) {
        if (json == null) {
            return null;
        }
        try {
            return CODEHAUS_MAPPER.readValue(json, typeReference);
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /** Parses JSON text with Jackson 2; null when the text is null or not valid for the type. */
    public static <T> T parse(com.fasterxml.jackson.core.type.TypeReference<T> typeReference, String json) {
        if (json == null) {
            return null;
        }
        try {
            return OBJECT_MAPPER.readValue(json, typeReference);
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /** Parses a JSON stream with Jackson 2 and closes it. */
    public static <T> T parse(com.fasterxml.jackson.core.type.TypeReference<T> typeReference, InputStream stream)
            throws IOException {
        try {
            return OBJECT_MAPPER.readValue(stream, typeReference);
        } finally {
            stream.close();
        }
    }

    /**
     * Converts each element of a JSON array node to the element type. Elements that cannot be
     * converted are logged and left out; a node that is not an array gives an empty list.
     */
    public static <T> List<T> parseListNode(com.fasterxml.jackson.core.type.TypeReference<T> elementType, JsonNode arrayNode) {
        List<T> result = new ArrayList<T>();
        if (arrayNode == null || !arrayNode.isArray()) {
            return result;
        }
        JavaType javaType = OBJECT_MAPPER.getTypeFactory().constructType(elementType);
        for (JsonNode element : arrayNode) {
            try {
                T value = OBJECT_MAPPER.convertValue(element, javaType);
                result.add(value);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, e);
            }
        }
        return result;
    }
}
