package com.zenvitix.marine.core.cache;

import java.util.Map;
import java.util.TreeMap;

/**
 * A cached web service payload: its key and the JSON text it holds. The key of a request is
 * computed from its endpoint name and its parameters, so that the same call always gets the same
 * key whatever the order the parameters were put in.
 */
public class CacheDataContainer {

    private String id;
    private String contentData;

    public CacheDataContainer() {
    }

    public CacheDataContainer(String id, String contentData) {
        this.id = id;
        this.contentData = contentData;
    }

    /**
     * "endpoint" followed by "_name=value" for each parameter in name order; a null map gives the
     * endpoint alone.
     */
    public static String computePrimaryKey(String endpoint, Map<String, String> params) {
        StringBuilder key = new StringBuilder(endpoint);
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                key.append('_').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return key.toString();
    }

    public String getId() {
        return id;
    }

    public String getContentData() {
        return contentData;
    }
}
