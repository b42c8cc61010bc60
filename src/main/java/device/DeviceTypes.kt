package device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object DeviceTypes {
    /**
     * The device's UI mode type, one of Configuration.UI_MODE_TYPE_* (NORMAL, TELEVISION, WATCH,
     * CAR, DESK, APPLIANCE...), read from the UiModeManager, else from the configuration.
     */
    @JvmStatic
    fun uiModeType(context: Context): Int {
        val manager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return manager?.currentModeType
            ?: (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK)
    }
}
