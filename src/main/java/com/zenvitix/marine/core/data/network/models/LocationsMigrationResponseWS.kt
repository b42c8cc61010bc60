/*
 * Gson target for a locations-migration reply: a nullable map from string keys to a new location's
 * id and type.
 */
package com.zenvitix.marine.core.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class LocationsMigrationResponseWS {
  @SerializedName("new_locations") var locations: HashMap<String, NewLocationWS>? = null
  class NewLocationWS {
    @SerializedName("id") var id: Int = 0
    @SerializedName("type") var type: Int = 0
  }
}
