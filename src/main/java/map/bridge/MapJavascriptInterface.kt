/*
 * Relays calls from the map page's JavaScript to the Kotlin listeners given to the constructor.
 * Once the object is added to a WebView, each @JavascriptInterface method can be called by name
 * from JavaScript. WebView runs these calls on its background bridge thread, so the listeners run
 * there too.
 */
package map.bridge

import android.util.Log
import android.webkit.JavascriptInterface
import com.eldetra.component.map.utils.recordException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.eldetra.component.map.data.model.picker.PickerDataDto
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.model.picker.MapPickerData
import java.lang.reflect.Type

class MapJavascriptInterface(
    private val onMapReadyListener: () -> Unit,
    private val onModelChangeListener: (String, String, Int) -> Unit,
    private val onMapMoveListener: (LatLng, Float) -> Unit,
    private val onPickerValueListener: ((MapPickerData?) -> Unit)?
) {

    /**
     * Gson with an integer adapter that coerces doubles to ints.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.javaObjectType, object : JsonDeserializer<Int> {
            // JavaScript numbers reach Gson as doubles, and this truncates toward zero, so 3.0 and
            // 3.9 both become 3.
            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): Int = json.asDouble.toInt()
        })
        .create()

    @JavascriptInterface
    fun onMapReady() {
        onMapReadyListener.invoke()
    }

    @JavascriptInterface
    fun onModelChange(id: String, newModel: String, index: Int) {
        onModelChangeListener.invoke(id, newModel, index)
    }

    @JavascriptInterface
    fun onProcessStart() {
    }

    @JavascriptInterface
    fun onProcessEnd() {
    }

    @JavascriptInterface
    fun onClick(latitude: Double, longitude: Double, zoom: Float) {
        // Clicks are reported through the same path as moves, so the listener cannot tell them
        // apart.
        onMapMove(latitude, longitude, zoom)
    }

    @JavascriptInterface
    fun onLog(info: String, data: String) {
    }

    @JavascriptInterface
    fun onError(code: Int, content: String) {
        recordException(code, content)
    }

    @JavascriptInterface
    fun onWarning(code: Int, content: String) {
        // Warnings go to the same recorder as errors, with identical arguments.
        recordException(code, content)
    }

    @JavascriptInterface
    fun onMapMove(latitude: Double, longitude: Double, zoom: Float) {
        val latLng = LatLng(latitude, longitude)
        onMapMoveListener.invoke(latLng, zoom)
    }

    /**
     * Handle picker value changes from JavaScript.
     * Parses the JSON string to MapPickerData and invokes callback.
     *
     * @param jsonValue JSON string containing picker data
     */
    @JavascriptInterface
    fun onPickerValueChange(jsonValue: String) {
        // Absent values that JavaScript turns into strings are forwarded as null without parsing.
        if (jsonValue.isBlank() || jsonValue == "null" || jsonValue == "undefined") {
            onPickerValueListener?.invoke(null)
            return
        }

        // Logs the whole raw payload at debug level.
        android.util.Log.d("MapJavascriptInterface", "Picker value received: $jsonValue")

        // Malformed JSON makes fromJson throw, so the listener is not called. Parsing runs even
        // when no listener is set.
        val pickerData = gson.fromJson(
            jsonValue,
            PickerDataDto::class.java
        ).toPickerData()
        onPickerValueListener?.invoke(pickerData)
    }
}
