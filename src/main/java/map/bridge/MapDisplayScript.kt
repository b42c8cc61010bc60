/*
 * Builds one map.display JavaScript call from the display entries, with a local time sent as UTC.
 */
package map.bridge

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class MapDisplayScript(
    private val displayDataList: ArrayList<MapDisplayData>,
    private val date: LocalDateTime
) : MapScript() {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    override fun toScript(): String {
        var datas = "    datas:["
        displayDataList.forEach {
            // Kotlin's list toString renders the overlays as ['a', 'b'], and an empty list leaves
            // out the overlay key.
            val overlays = if (it.overlays.isNotEmpty()) {
                "overlay:" + it.overlays.map { overlay ->
                    "'${overlay.param}'"
                }
            } else {
                ""
            }
            datas += "        {            id:'${it.providerParam}',            model:'${it.modelName}',            $overlays         }" + ","
        }
        datas += "    ],"
        // The time is read in the device's zone and then shifted to UTC, so 12:00 at UTC+2 becomes
        // 10:00:00.
        val dateTime = date.atZone(ZoneId.systemDefault()).withZoneSameInstant((ZoneOffset.UTC))
        val dateText = formatter.format(dateTime)
        return "map.display({$datas    dateTime:'$dateText'});"
    }
}
