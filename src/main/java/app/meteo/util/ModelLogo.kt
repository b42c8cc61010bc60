package app.meteo.util

import android.content.Context
import com.eldetra.component.map.data.network.model.parameters.Flag
import com.eldetra.component.map.data.network.model.parameters.Logo
import weather.Model2

/**
 * The logo drawn beside a forecast model in the bulletin's tables: the flag of the model's country code (as the map
 * component reads the same codes), else the app's own model logo.
 */
fun logoSource(model: Model2, context: Context): Int {
    val flag = Flag.entries.firstOrNull { it.name.equals(model.flag, ignoreCase = true) }
    return flag?.drawableId ?: Logo.MC.drawableId
}
