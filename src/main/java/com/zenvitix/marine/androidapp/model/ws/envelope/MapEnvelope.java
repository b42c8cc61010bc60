/*
 * Holds map records parsed from the "map" key. setMapType stamps one type value on every map, and
 * save writes the list with a caller-chosen flag. Callers set the type before saving if the stored
 * rows should carry it.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.ws.Map;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MapEnvelope {

    private static final String TAG = MapEnvelope.class.getSimpleName();

    private java.util.List<Map> mListMaps;

    @JsonProperty("map")
    public void setMaps(List<Map> maps) {
        this.mListMaps = maps;
    }

    /**
     * Goes through getListMap, so on an envelope with no maps it only creates an empty list and
     * changes nothing.
     */
    public void setMapType(int mapType) {
        for (Map map: getListMap()) {
            map.setMapType(mapType);
        }
    }

    public List<Map> getListMap() {
        if (mListMaps == null)  {
            mListMaps = new ArrayList<Map>();
        }
        return mListMaps;
    }


    public void save(boolean clean) {
        DatabaseHelper.save(Map.class, mListMaps, clean);
    }
}
