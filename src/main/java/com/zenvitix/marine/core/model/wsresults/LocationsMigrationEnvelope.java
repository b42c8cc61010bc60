/*
 * Jackson target for a "new_locations" object whose string keys map to an id and type pair; the
 * fields are public and filled directly.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

// locations id & type

public class LocationsMigrationEnvelope {

    @JsonProperty("new_locations")
    public HashMap<String, NewLocations> locations;

    public static class NewLocations
    {
        public NewLocations() { }

        @JsonProperty("id")
        public int id;

        @JsonProperty("type")
        public int type;
}
}
