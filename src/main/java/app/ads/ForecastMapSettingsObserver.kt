package app.ads

import android.view.View
import androidx.lifecycle.Observer
import com.zenvitix.marine.InteractiveMapSettings

/**
 * The role R8 merged into app.ui.ChangeObserver as mode 5 (ChangeObserver waits in src/pending): the interactive map
 * settings show the fragment's forecast map link when the map is enabled and hide it (GONE) otherwise.
 */
class ForecastMapSettingsObserver(val fragment: SemaphoreForecastFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.forecastMapLayout.visibility = if ((value as InteractiveMapSettings).isEnable) View.VISIBLE else View.GONE
    }
}
